/*
 * Builds the maps screen from the maps read in order-column order. The first map heading collects
 * the maps with coordinates, and the second collects those with a floor plan, so a map with both
 * appears under both. The data goes to MapRecyclerAdapter as index lists into maps, plus the
 * heading names. refreshData does nothing, so a new list appears only when onCreateView runs
 * again.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.MapRecyclerAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the maps under the map menu headings: first the maps with coordinates (directions), then
 * those with a floor plan image.
 */
public class MapFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    @Override
    public Fragment newInstance() {
        return new MapFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    @Override
    public void refreshData() {
    }

    /**
     * The lists are rebuilt here, because the More menu adds the same instance again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_fragment, container, false);

        // Fills the default headings, which the adapter reads from the field.
        List<String> headings = Settings.getMapMenuHeadings();
        DatabaseHandler db = new DatabaseHandler(getActivity());
        List<Map> maps = db.readMapsByOrderCol();
        db.close();

        List<String> groupList = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        HashMap<String, List<Integer>> mapList = new HashMap<>();
        // Only the first two headings are used; with fewer, the loop stops early and the missing
        // group is not built.
        for (int h = 0; h < 2 && h < headings.size(); h++) {
            List<Integer> indexes = new ArrayList<>();
            for (int i = 0; i < maps.size(); i++) {
                if (h == 0 ? maps.get(i).hasCoordinates() : maps.get(i).hasFloorPlan()) {
                    indexes.add(i);
                    // groupList gets the heading once per matching map. For example, map A with
                    // coordinates, B with both and C with a floor plan give groupList [H0, H0, H1,
                    // H1] and groups [H0, H1], with index lists [0, 1] and [1, 2].
                    groupList.add(headings.get(h));
                }
            }
            // A heading with no matching maps is left out of groups and mapList.
            if (!indexes.isEmpty()) {
                groups.add(headings.get(h));
                mapList.put(headings.get(h), indexes);
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.map_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MapRecyclerAdapter(getActivity(), groupList, groups, mapList, maps));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }
}
