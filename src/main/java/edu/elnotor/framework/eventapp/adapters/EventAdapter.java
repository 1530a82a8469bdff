/*
 * Feeds the Welcome screen's expandable list from one Event and the stored sponsors. setEvent
 * keeps the event and regroups the sponsors into level categories in first-seen order; the
 * sponsors are read sorted by order id. Each SponsorAdapter made in getSponsorsView receives these
 * same list and map objects. The group, child and view methods map a group position p above 0 to
 * heading p-1, and position 0 is the header drawn from the event. A null event leaves the header
 * blank and gives no group a child.
 */
package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Welcome screen's list. Group 0 is the event header (image, title, subtitle, date, location)
 * and has no children; group i+1 is heading i with one child: the registration link, the
 * description, the details, or the sponsors (any other heading) through SponsorAdapter.
 */
public class EventAdapter extends BaseExpandableListAdapter {

    /**
     * Used to open the database in setEvent, to build views and the browser intent, and handed on
     * to SponsorAdapter.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final List<String> headings;
    private Event event;
    /**
     * Sponsor levels in order of first appearance, and the sponsors of each.
     */
    private final List<String> categories = new ArrayList<>();
    /**
     * Both collections are final, so setEvent clears and refills them in place, and
     * getSponsorsView passes these same objects to each new SponsorAdapter.
     */
    private final HashMap<String, List<Sponsor>> sponsors = new HashMap<>();

    /**
     * @param context Must be a MainAppActivity: SponsorAdapter opens the sponsor through it
     */
    public EventAdapter(Context context, List<String> headings, Event event) {
        this.context = context;
        this.headings = headings;
        inflater = LayoutInflater.from(context);
        setEvent(event);
    }

    /**
     * Also reads the sponsors again. The caller calls notifyDataSetChanged.
     */
    public void setEvent(Event event) {
        this.event = event;
        categories.clear();
        sponsors.clear();
        DatabaseHandler db = new DatabaseHandler(context);
        for (Sponsor sponsor : db.readSponsorsSortedByOrderId()) {
            // The first sponsor of a level adds that level to categories, so the order follows the
            // sorted read: levels Gold, Silver, Gold give categories [Gold, Silver], with two
            // sponsors under Gold.
            if (!sponsors.containsKey(sponsor.getLevel())) {
                categories.add(sponsor.getLevel());
                sponsors.put(sponsor.getLevel(), new ArrayList<>());
            }
            sponsors.get(sponsor.getLevel()).add(sponsor);
        }
        db.close();
    }

    @Override
    public int getGroupCount() {
        // One extra group for the header at position 0, so four headings give five groups.
        return headings.size() + 1;
    }

    /**
     * Without an event (empty database) no heading has content.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return groupPosition == 0 || event == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Position 0 yields the Event itself, which may be null; other positions yield the heading
        // text.
        return groupPosition == 0 ? event : headings.get(groupPosition - 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return headings.get(groupPosition - 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and shift when the headings change; hasStableIds reports false to
        // match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is never reused; every call inflates a fresh heading or header row.
        if (groupPosition > 0) {
            TextView heading = (TextView) inflater.inflate(R.layout.event_adapter_group, parent, false);
            heading.setText(headings.get(groupPosition - 1));
            return heading;
        }
        View view = inflater.inflate(R.layout.event_adapter_header, parent, false);
        // Without an event the header layout is returned as inflated, with no text or image set.
        if (event == null) return view;
        // The image URL is Settings.imageBaseUrl followed by the event's path; a null or empty
        // path leaves the image view as inflated.
        if (event.getWelcomeImage() != null && event.getWelcomeImage().length() > 0)
            Picasso.get().load(Settings.imageBaseUrl + event.getWelcomeImage())
                    .into((ImageView) view.findViewById(R.id.ivEventImage));
        ((TextView) view.findViewById(R.id.tvEventTitle)).setText(event.getTitle());
        ((TextView) view.findViewById(R.id.tvEventInfo)).setText(event.getSubTitle() + "\n"
                + event.getEventDate() + "\n" + event.getLocation());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only groups above 0 have a child, and only while the event is non-null, so the heading
        // index and the event reads below are valid here.
        String heading = headings.get(groupPosition - 1);
        // Any heading equal to none of the three Settings headings shows the sponsor list, so a
        // new kind of heading falls through to sponsors unless it is added here.
        if (!heading.equals(Settings.eventRegistrationHeading) && !heading.equals(Settings.eventDescriptionHeading)
                && !heading.equals(Settings.eventDetailHeading)) {
            return getSponsorsView();
        }
        TextView text = (TextView) inflater.inflate(R.layout.event_adapter_child, parent, false);
        if (heading.equals(Settings.eventRegistrationHeading)) {
            text.setText(event.getRegistrationUrl());
            // The lambda reads the event field at tap time, so it follows a later setEvent.
            text.setOnClickListener(v -> IntentManager.openBrowser(context, event.getRegistrationUrl()));
        } else {
            text.setText(Html.fromHtml(heading.equals(Settings.eventDescriptionHeading)
                    ? event.getDescription() : event.getDetails()));
        }
        return text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * A sponsor list that is as tall as all its rows, so it shows in full inside this row.
     */
    private View getSponsorsView() {
        ExpandableListView list = new ExpandableListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, and AT_MOST with
                // it lets the list measure every row instead of a height limited by its parent, so
                // the nested list never has to scroll.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        // Hides the expand arrow on the sponsor level rows.
        list.setGroupIndicator(null);
        list.setAdapter(new SponsorAdapter(context, categories, sponsors));
        return list;
    }
}
