package edu.elnotor.framework.eventapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.DetailExhibitorFragment;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.List;

/**
 * Template design for the list view for the exhibitor session
 */
public class ExhibitorAdapter extends ArrayAdapter<Exhibitor> {

    private final String TAG = this.getClass().getSimpleName();
    private LayoutInflater inflater;
    private List<Exhibitor> exhibitorList;

    Context context;

    /**
     * ExhibitorAdapter Class constructor
     *
     * @param context       System environment
     * @param exhibitorList List of exhibitors to convert to list_rows
     */
    public ExhibitorAdapter(Context context, List<Exhibitor> exhibitorList) {
        // The same list goes to the superclass, so getCount and the rows built here match.
        super(context, R.layout.exhibitor_lv, exhibitorList);
        this.context = context;
        this.exhibitorList = exhibitorList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Populates each list_row with the exhibitor's data
     *
     * @param pos         Current position of the view
     * @param convertView List row
     * @param parent      Parent of this view
     * @return View after inflation of the new xml list_row added
     */
    @SuppressLint("WrongConstant")
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View view = inflater.inflate(R.layout.exhibitor_lv, parent, false);
        TextView tvExhibitorTitle = view.findViewById(R.id.tvTitleExhibitors);
        TextView tvExhibitorLocation = view.findViewById(R.id.tvLocationExhibitors);

        final Exhibitor exhibitor = exhibitorList.get(pos);
        tvExhibitorTitle.setText(exhibitor.getCompany());
        // getRoom must not return null; an empty room removes the location line instead of leaving
        // a blank gap.
        if (!exhibitor.getRoom().isEmpty()) {
            tvExhibitorLocation.setText(exhibitor.getRoom());
        } else {
            tvExhibitorLocation.setVisibility(View.GONE);
        }

        // The context must be a MainAppActivity, otherwise the cast in this click handler throws.
        view.setOnClickListener(view1 -> {
            Utils.hideKeyboard(view);
            Utils.reportEvent(context, "Open Exhibitor", exhibitor.getCompany());
            ((MainAppActivity) context)
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame, DetailExhibitorFragment.newInstance(exhibitor), context.getResources().getString(R.string.KEY_EXHIBITOR_DETAIL))
                    .addToBackStack(context.getResources().getString(R.string.KEY_EXHIBITOR_DETAIL))
                    .commit();
        });
        return view;
    }

}
