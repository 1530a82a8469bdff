/*
 * Shows sponsors grouped by category in an ExpandableListView: the categories list sets the order
 * of the groups, and the map gives each category's sponsors as its children. Each group expands
 * itself as its header is drawn, so every drawn group is shown open. Each child row picks a layout
 * with or without a logo. Logos load through the Volley image loader taken at construction.
 * Tapping a row swaps the main frame for that sponsor's detail fragment.
 */
package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.DetailSponsorFragment;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.ImageCacheHandler;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter used to map the datasource of Sponsor data (sponsors), grouped by
 * category, to an 'ExpandableListView'.
 */
public class SponsorAdapter extends BaseExpandableListAdapter {

    private final String TAG = getClass().getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Group order comes from this list, and each entry must be a key in sponsors. A missing key
     * makes getChildrenCount, getChild and getChildView throw a NullPointerException.
     */
    private List<String> categories = new ArrayList<>();
    private HashMap<String, List<Sponsor>> sponsors = new HashMap<>();
    /**
     * Fetches logo images for the NetworkImageView in child rows that have a logo URL.
     */
    private ImageLoader loader;

    /**
     * Keeps the caller's list and map by reference rather than copying them. Later changes to them
     * show up in the list once the view refreshes.
     */
    public SponsorAdapter(Context context, List<String> categories, HashMap<String, List<Sponsor>> sponsors) {
        this.context = context;
        this.categories = categories;
        this.sponsors = sponsors;
        inflater = LayoutInflater.from(context);
        loader = ImageCacheHandler.getInstance(context).getImageLoader();
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sponsors.get(categories.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the sponsor's name, not the Sponsor object itself.
        return sponsors.get(categories.get(groupPosition)).get(childPosition).getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id depends only on the child position, so child 0 of every group shares id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, and a new header view is inflated on every call.
        View v = inflater.inflate(R.layout.sponsor_elv_group, parent, false);
        TextView tv = v.findViewById(R.id.sponsor_group_textview);
        // The title is set only when setCategoryTitle allows it. The group is then expanded, which
        // keeps its sponsors visible without a tap.
        setCategoryTitle(tv, categories.get(groupPosition));
        ((ExpandableListView) parent).expandGroup(groupPosition);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Sponsor sponsor = sponsors.get(categories.get(groupPosition)).get(childPosition);
        View v;
        // A non-empty logo path selects the layout with an image. An empty one selects the
        // text-only layout. Both layouts must contain tvChildSponsor, rlSponsors and divider.
        if (sponsor.getLogoUrl().length() > 0) {

            v = inflater.inflate(R.layout.sponsor_elv_child, parent, false);

            NetworkImageView logo = v.findViewById(R.id.ivLogoSponsor);
            // The stored logo path is relative, so it is appended to the base URL. For example,
            // base "B/" plus "a.png" loads "B/a.png".
            logo.setImageUrl(Settings.imageBaseUrl + sponsor.getLogoUrl(), loader);
        } else {
            v = inflater.inflate(R.layout.sponsor_elv_child_no_img, parent, false);
        }

        TextView tvChild = v.findViewById(R.id.tvChildSponsor);
        tvChild.setText(sponsor.getName());

        RelativeLayout layout = v.findViewById(R.id.rlSponsors);
        layout.setOnClickListener(view -> {
            // The context must be a MainAppActivity, or this cast throws a ClassCastException. The
            // sponsor name serves as both the fragment tag and the back-stack name, so Back
            // returns to this list.
            Utils.hideKeyboard(view);
            //Show the DetailSponsorFragment for this sponsor
            ((MainAppActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, DetailSponsorFragment.newInstance(sponsor), sponsor.getName())
                    .addToBackStack(sponsor.getName())
                    .commit();
        });

        //Hide divider for the last item of each group except the final group
        View itemDivider = v.findViewById(R.id.divider);
        // For example, with three groups of three sponsors, child 2 of group 0 hides its divider,
        // but child 2 of group 2 keeps it, because that is the final group.
        if (sponsors.get(categories.get(groupPosition)).size() - 1 == childPosition
                && groupPosition != categories.size() - 1) {
            itemDivider.setVisibility(View.GONE);
        } else {
            itemDivider.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; taps are handled by the click listener on
        // rlSponsors instead.
        return false;
    }

    /* HELPER METHODS */
    private void setCategoryTitle(TextView tv, String title) {
        // The title shows only when the settings flag is on and the title is neither empty nor
        // contains Constants.BLANK. Otherwise the TextView keeps whatever text its layout defines.
        if (Settings.sponsorListHasCategoryTitles && !title.contains(Constants.BLANK) && !title.isEmpty()) {
            tv.setText(title);
        }
    }
}
