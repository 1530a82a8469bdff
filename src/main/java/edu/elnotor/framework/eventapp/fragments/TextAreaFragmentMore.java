/*
 * Shows the HTML text area of one More entry in a TextView with clickable links. The item comes
 * from a factory, otherwise from the saved state bundle, otherwise from the first database entry
 * with an empty web module URL. If every source fails, a toast asks the user to check the
 * connection. onActivityCreated puts the item's title in the action bar, and onSaveInstanceState
 * stores the item so a recreated fragment can read it back.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class TextAreaFragmentMore extends Fragment implements BasicFragment {

    private final String TAG = getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set by the factories rather than through fragment arguments, so after recreation it is null
     * until onCreateView reads it back from saved state.
     */
    More moreItem;

    AppCompatActivity activity;
    public TextAreaFragmentMore() {
        // Required empty public constructor
    }

    /**
     * Builds the same fragment as newInstance(More), but needs no existing instance to call it on.
     */
    public static TextAreaFragmentMore newInstanceStatically(More moreItem) {
        TextAreaFragmentMore fragment = new TextAreaFragmentMore();
        fragment.moreItem = moreItem;
        return fragment;
    }

    public Fragment newInstance(More moreItem) {
        TextAreaFragmentMore fragment = new TextAreaFragmentMore();
        fragment.moreItem = moreItem;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs an AppCompatActivity host; any other activity makes it throw
        // ClassCastException.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.textarea_fragment, container, false);

        if (moreItem == null && savedInstanceState != null) {
            // Reads the key onSaveInstanceState writes, which in this class is TAG_MOREMENU even
            // though the item is a More.
            moreItem = (More) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREMENU));
        }

        if (moreItem == null) {
            DatabaseHandler db = new DatabaseHandler(getContext());
            ArrayList<More> moreItems = db.readMores();

            if (moreItems != null) {
                // The loop stops at the first item whose web module URL is empty; later matches
                // are ignored.
                for (int i = 0; i < moreItems.size(); i++) {
                    if (moreItems.get(i).getWebModuleUrl().length() == 0) {
                        moreItem = moreItems.get(i);
                        break;
                    }
                }
            }

            if (moreItem == null) {
                // Shown only when the factory, saved state and database all gave nothing. The text
                // view is then left empty.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.CHECK_INTERNET_CONNECTION), Toast.LENGTH_SHORT).show();
            }
        }

        TextView textView = view.findViewById(R.id.tvTextArea);
        if (moreItem != null) {
            textView.setText(Html.fromHtml(moreItem.getTextArea()));
        }

        // Link handling is enabled even when no text was set, so links in the HTML respond to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();

        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // onCreateView has already run at this point, so moreItem also holds any item restored
        // from state or read from the database.
        if (moreItem != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(moreItem.getTitle());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when moreItem is null; onCreateView then finds null under the key and falls
        // back to the database lookup.
        outState.putSerializable(getString(R.string.TAG_MOREMENU), moreItem);
    }

    @Override
    public void refreshData() {
    }

    private void setupFirebaseAnalytics(){
        if(Settings.firebaseLogging){
            if(getActivity()!=null){
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            }
        }
    }

    private void logEvent(){
        if(Settings.firebaseLogging){
            if(getActivity()!=null){
                mFirebaseAnalytics.setCurrentScreen((getActivity()), TAG, TAG);
            }
        }
    }

    @Override
    public Fragment newInstance() {
        // Returns null, so a usable fragment comes only from newInstanceStatically or
        // newInstance(More).
        return null;
    }

    @Override
    public Fragment newInstance(List<MenuItem> menuItems) {
        return null;
    }
}
