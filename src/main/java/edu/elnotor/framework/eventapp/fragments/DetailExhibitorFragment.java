/*
 * Displays one Exhibitor on a detail screen. newInstance sets the exhibitor field,
 * onSaveInstanceState writes it as a Serializable under KEY, and onCreateView reads it back before
 * filling six text views through setText. setText hides any line whose value is empty. The phone
 * and email lines hand their values to AppCaller on tap.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.AppCaller;

/**
 * Shows one exhibitor. A tap on the phone or email starts a call or a mail. Instances are built
 * with newInstance(Exhibitor).
 */
public class DetailExhibitorFragment extends Fragment {
    /**
     * The runtime class's simple name, sent to FragResume in both of its string arguments.
     */
    private final String TAG = getClass().getSimpleName();

    private Exhibitor exhibitor;
    private static final String KEY = "exhibitor";

    /**
     * The exhibitor is kept in a field, not in the fragment arguments; onSaveInstanceState keeps it
     * in the saved state.
     */
    public static DetailExhibitorFragment newInstance(Exhibitor exhibitor) {
        DetailExhibitorFragment fragment = new DetailExhibitorFragment();
        // A fragment the framework recreates goes through its no-argument constructor, not this
        // method, so the exhibitor then comes only from the saved state.
        fragment.exhibitor = exhibitor;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the field is read below; with saved state present it replaces the
        // exhibitor set by newInstance.
        if (savedInstanceState != null)
            exhibitor = (Exhibitor) savedInstanceState.getSerializable(KEY);
        View view = inflater.inflate(R.layout.detail_exhibitor_fragment, container, false);
        setText(view, R.id.tvExhibitorCompany, exhibitor.getCompany());
        setText(view, R.id.tvExhibitorRoom, exhibitor.getRoom());
        setText(view, R.id.tvExhibitorDescription, exhibitor.getDescription());
        setText(view, R.id.tvExhibitorContact, exhibitor.getContact());
        // The listener reads the exhibitor when tapped; an empty phone hides the line, so there is
        // nothing to tap.
        setText(view, R.id.tvExhibitorPhone, exhibitor.getPhone())
                .setOnClickListener(v -> AppCaller.dialer(v.getContext(), exhibitor.getPhone()));
        setText(view, R.id.tvExhibitorEmail, exhibitor.getEmail())
                .setOnClickListener(v -> AppCaller.email(v.getContext(), exhibitor.getEmail()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY, exhibitor);
    }

    /**
     * An empty value removes its line.
     */
    private TextView setText(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        // TextUtils.isEmpty counts both null and "" as empty, and GONE frees the line's space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return textView;
    }
}
