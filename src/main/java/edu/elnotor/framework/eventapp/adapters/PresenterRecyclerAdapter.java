/*
 * Feeds a RecyclerView of presenters split into headed groups keyed by a character. groups holds
 * one character per row in row order, and presenterMap holds each group's presenters. setGroupMap
 * turns every row position into an index within its group, and onBindViewHolder uses that index to
 * fetch the presenter, show a heading on a group's first row and hide the divider on its last.
 * Whether rows show images is decided once, in the constructor, from the flat presenters list.
 */
package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.viewholders.PresenterViewHolder;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;

import java.util.HashMap;
import java.util.List;

public class PresenterRecyclerAdapter extends RecyclerView.Adapter<PresenterViewHolder> {

    private Context context;
    private List<Character> groups;
    private HashMap<Character, List<Presenter>> presenterMap;
    private HashMap<Integer, Integer> groupMap;
    private List<Presenter> presenters;
    private boolean showPresenterImages;

    public PresenterRecyclerAdapter(Context context, List<Character> groups, HashMap<Character, List<Presenter>> presenterMap, List<Presenter> presenters){
        this.context = context;
        this.groups = groups;
        this.presenterMap = presenterMap;
        this.presenters = presenters;
        // groupMap must be built here before the first getItemCount or bind, since both read it.
        setGroupMap();
        initValues();
    }

    @Override
    public PresenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.presenter_item, parent, false);
        PresenterViewHolder holder = new PresenterViewHolder(view);

        // Every holder gets the flag computed at construction, so holders are never created
        // without it.
        holder.setShowPresenterImages(showPresenterImages);

        return holder;
    }

    @Override
    public void onBindViewHolder(PresenterViewHolder holder, int position) {
        Presenter p = getPresenter(position);

        // Only a group's first row carries the heading letter, which produces one header per
        // group.
        if(isFirstItemInGroup(position))
            holder.setHeading(getGroupAt(position));
        else
            holder.setHeadingToGone();


        holder.setValues(p);
        holder.setItemListener(holder.itemView, p);
        // The divider is hidden on a group's last row, so no line is drawn just above the next
        // group's heading.
        holder.setLineVisibility(!isLastItemInGroup(position));
    }

    @Override
    public int getItemCount(){
        // groupMap has exactly one key for each index of groups, so this equals groups.size().
        return groupMap.size();
    }

    private void setGroupMap(){ setGroupMap(groups); }

    private void initValues(){
        showPresenterImages = hasPresenterImages();
    }

    /**
     * Creates a group map integer type. This allows us to easily convert items in the recycler view
     * position to its corresponding map group and position within group. There should be the same amount
     * as data entires of groups.
     */
    private void setGroupMap(List<Character> groups){
        // The map is created lazily and then cleared, so update() can rebuild it in place without
        // leaving keys from a longer list.
        if(groupMap == null)
            groupMap = new HashMap<>();

        groupMap.clear();

        // prevGroup starts as char 0, so the first row normally starts a new group at index 0.
        char prevGroup = 0;
        int positionWithinGroup = 0;


        // For example, groups [A, A, B, C, C] gives the within-group indexes 0, 1, 0, 0, 1. The
        // rows of one group must be adjacent and in the same order as that group's list in
        // presenterMap, because a letter that comes back later restarts its count at 0.
        for(int position = 0; position < groups.size(); position++){
            char group = groups.get(position);

            if(group == prevGroup) {
                positionWithinGroup++;
            }
            else {
                prevGroup = group;
                positionWithinGroup = 0;
            }

            groupMap.put(position, positionWithinGroup);
        }
    }

    public List<Character> getGroups(){ return groups; }

    public HashMap<Character, List<Presenter>> getPresenterMap(){ return presenterMap; }

    public HashMap<Integer, Integer> getGroupMap(){ return groupMap; }

    private Presenter getPresenter(int position){
        Character group = getGroupAt(position);
        int groupPosition = getPositionWithinGroup(position);

        // Each character in groups must be a key in presenterMap, and that group's list must be
        // longer than the computed index.
        return presenterMap.get(group).get(groupPosition);
    }

    private char getGroupAt(int position){
        return groups.get(position);
    }

    private int getPositionWithinGroup(int position){
        return groupMap.get(position);
    }

    private boolean isFirstItemInGroup(int position){
        return getPositionWithinGroup(position) == 0;
    }

    private boolean isLastItemInGroup(int position){
        int positionWithinGroup = getPositionWithinGroup(position);
        // For example, row 1 of [A, A, B] has index 1 in group A, and if A holds 2 presenters then
        // 1 == 2-1, so it is the last row.
        int size = presenterMap.get(getGroupAt(position)).size();

        return positionWithinGroup == size-1;
    }

    /**
     * groups has no setter, so callers change the same list objects first. The map is then rebuilt
     * and all rows are rebound, while showPresenterImages keeps its constructor value.
     */
    public void update(){
        setGroupMap();
        notifyDataSetChanged();
    }

    /**
     * Returns true at the first presenter with a non-empty image URL, and false for an empty list.
     */
    public boolean hasPresenterImages(){
        for(int i = 0; i < presenters.size(); i++){
            if (presenters.get(i).getImageUrl().length() > 0) {
                return true;
            }
        }

        return false;
    }
}
