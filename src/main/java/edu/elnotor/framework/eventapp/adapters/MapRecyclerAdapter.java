package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.viewholders.MapViewHolder;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.HashMap;
import java.util.List;

/**
 * Lists map entries in a RecyclerView, grouped under headings. groupList holds one group name per
 * row, mapList maps each name to indices into maps, and groupMap, built from groupList, gives each
 * row its place within its group, so a row's Map is maps[mapList[name][place]]. A heading shows
 * only on a group's first row, and the group's position in the map menu headings picks whether a
 * tap opens directions or a floor plan. update rebuilds groupMap after the shared lists change.
 */
public class MapRecyclerAdapter extends RecyclerView.Adapter<MapViewHolder> {
    private Context context;
    private List<String> groups;
    private List<String> groupList;
    private HashMap<String, List<Integer>> mapList;
    private List<Map> maps;
    private HashMap<Integer, Integer> groupMap;

    public MapRecyclerAdapter(Context context, List<String> groupList, List<String> groups,  HashMap<String, List<Integer>> mapList, List<Map> maps) {
        this.context = context;
        this.groupList = groupList;
        this.groups = groups;
        this.mapList = mapList;
        this.maps = maps;
        setGroupMap(groups);
    }

    @NonNull
    @Override
    public MapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_item, parent, false);
        return new MapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MapViewHolder holder, int position) {
        final Map map = getMap(position);
        // Later rows of the same run hide the heading, so each group shows its title once.
        if(isFirstItemInGroup(position)) holder.setHeading(getGroupAt(position));
        else holder.setHeadingToGone();

        holder.setValues(map);

        // A group whose name is neither the first nor the second menu heading gets no item
        // listener here.
        if(getGroupIndex(position) == 0) {
            holder.setItemListener(holder.itemView, map, MapViewHolder.HEADING.DIRECTION);
        } else if (getGroupIndex(position) == 1) {
            holder.setItemListener(holder.itemView, map, MapViewHolder.HEADING.FLOOR_PLAN);
        }
    }

    @Override
    public int getItemCount() {
        // groupMap has one entry per row of groupList, so this equals the number of rows.
        return groupMap.size();
    }

    private void setGroupMap() {
        setGroupMap(this.groups);
    }

    // Maps each list position to its index within its group
    private void setGroupMap(List<String> groups) {
        if(groupMap == null) groupMap = new HashMap<>();
        groupMap.clear();
        String previous = "";
        int index = 0;
        // The index counts up within a run of equal adjacent names and restarts at 0 on a new
        // name; for example ["A","A","B"] gives {0:0, 1:1, 2:0}. A group's rows must be adjacent,
        // or its index restarts and its heading shows again.
        for(int i = 0; i < groupList.size(); i++) {
            String current = groupList.get(i);
            if(current.equals(previous)) index++;
            else {
                previous = current;
                index = 0;
            }
            groupMap.put(i, index);

        }
    }

    public List<String> getGroups() {
        return groups;
    }

    public HashMap<String, List<Integer>> getMapList() {
        return mapList;
    }

    public HashMap<Integer, Integer> getGroupMap() {
        return groupMap;
    }


    private Map getMap(int pos) {
        // For row 2 in the example above this reads maps.get(mapList.get("B").get(0)).
        return maps.get(mapList.get(getGroupAt(pos)).get(getPositionWithinGroup(pos)));
    }

    private String getGroupAt(int pos) {
        return groupList.get(pos);
    }

    private int getGroupIndex(int pos) {
        return Settings.mapMenuHeadings.indexOf(getGroupAt(pos));
    }

    private int getPositionWithinGroup(int pos) {
        return groupMap.get(pos);
    }

    private boolean isFirstItemInGroup(int pos) {
        return getPositionWithinGroup(pos) == 0;
    }

    private boolean isLastItemInGroup(int pos) {
        return getPositionWithinGroup(pos) == (mapList.get(getGroupAt(pos)).size() - 1);
    }

    enum types {
        DIRECTIONS,
        FLOOR_PLANS
    }

    // Rebuilds the group map and refreshes the list
    public void update() {
        // This must run before notifyDataSetChanged so that item count and binding read the new
        // positions.
        setGroupMap();
        notifyDataSetChanged();
    }
}
