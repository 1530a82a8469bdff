/*
 * Binds one row of a map list: an optional heading and the map's title. setItemListener attaches a
 * click action chosen by HEADING. FLOOR_PLAN logs an event and adds a DetailMapFragment over the
 * main frame. DIRECTION logs an event and opens Google Maps at the map's coordinates. The
 * floor-plan path casts the static MainAppActivity.context, which must hold a MainAppActivity.
 */
package edu.elnotor.framework.eventapp.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.DetailMapFragment;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.utils.AppCaller;
import edu.elnotor.framework.eventapp.utils.Utils;

public class MapViewHolder extends RecyclerView.ViewHolder {

    LinearLayoutCompat headingLayout;
    TextView headingTitle;
    TextView title;

    public MapViewHolder(View itemView) {
        super(itemView);
        initComponents(itemView);
    }

    private void initComponents(View itemView) {
        headingLayout = itemView.findViewById(R.id.map_group_heading);
        headingTitle = itemView.findViewById(R.id.map_heading_title);
        title = itemView.findViewById(R.id.map_item_title);
    }

    /**
     * Holders are reused by RecyclerView, so each bind must either hide or set the heading, or an
     * old heading would stay visible.
     */
    public void setHeadingToGone() {
        headingLayout.setVisibility(View.GONE);
    }

    public void setHeading(String letter) {
        headingLayout.setVisibility(View.VISIBLE);
        headingTitle.setText(letter);
    }

    public void setValues(Map map) {
        setTitle(map.getTitle());
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * The listener goes on the given view, which may differ from itemView. A HEADING value without
     * a case here leaves the view without a listener.
     */
    public void setItemListener(final View view, final Map map, final HEADING h) {

        switch (h) {
            case FLOOR_PLAN:
                // add, rather than replace, keeps the list fragment beneath the detail. The
                // KEY_MAP_DETAIL string serves as both the tag and the back-stack name.
                view.setOnClickListener(view1 -> {
                    Utils.hideKeyboard(view1);
                    Utils.reportEvent(MainAppActivity.context, "Open floor plan", map.getTitle());
                    ((MainAppActivity) MainAppActivity.context).getSupportFragmentManager().beginTransaction()
                            .add(R.id.frame, DetailMapFragment.newInstance(map), MainAppActivity.context.getResources().getString(R.string.KEY_MAP_DETAIL))
                            .addToBackStack(MainAppActivity.context.getResources().getString(R.string.KEY_MAP_DETAIL))
                            .commit();
                });
                break;

            case DIRECTION:
                view.setOnClickListener(view1 -> {
                    Utils.hideKeyboard(view1);
                    Utils.reportEvent(MainAppActivity.context, "Open direction (Google Maps)", map.getTitle());
                    // Uses the clicked view's own context, unlike the floor-plan branch, which
                    // uses the static activity context.
                    AppCaller.openGoogleMapsWithCoordinates(view.getContext(), map.getLatitude(), map.getLongitude());
                });
                break;
        }
    }

    /**
     * Picks which click action setItemListener attaches.
     */
    public enum HEADING {
        DIRECTION,
        FLOOR_PLAN;
    }

}
