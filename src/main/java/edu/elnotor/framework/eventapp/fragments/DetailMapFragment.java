/*
 * Shows one map's image in a zoomable network image view that fills the fragment's layout. The
 * static factory stores the map in a field. onSaveInstanceState writes it to the bundle as a
 * Serializable, and onCreateView reads it back when the fragment is recreated without it.
 * onCreateView then builds the view, adds the zoom view and loads the image through
 * VolleySingleton's image loader.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.NetworkImageViewZoom;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.VolleySingleton;

import java.util.List;

public class DetailMapFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    private FirebaseAnalytics mFirebaseAnalytics;

    private Map map;

    private NetworkImageViewZoom netImgViewZoom;

    /**
     * Use this factory rather than the BasicFragment ones, which return null here.
     */
    public static DetailMapFragment newInstance(Map map) {
        DetailMapFragment myFragment = new DetailMapFragment();
        // The map is kept in a field, not in the fragment arguments, so a recreated fragment
        // starts with it null and takes it from the saved state.
        myFragment.map = map;

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();

        View view = inflater.inflate(R.layout.map_detail_fragment, container, false);

        setupLayout(view);

        // The restore has to happen here because onViewStateRestored runs after onCreateView,
        // which would be too late for the URL on the next line.
        if (savedInstanceState != null && map == null) {
            map = (Map) savedInstanceState.getSerializable(getActivity().getResources().getString(R.string.PARCELABLE_MAP));
        }

        // Needs map to be non-null and setupLayout to have run already, since setupLayout fills
        // netImgViewZoom. Example: base "img/" and map image "floor1.png" load "img/floor1.png".
        netImgViewZoom.setImageUrl(Settings.imageBaseUrl + map.getMapImageUrl(), VolleySingleton.getInstance().getImageLoader());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same string-resource key that both restore blocks read.
        outState.putSerializable(getString(R.string.PARCELABLE_MAP), map);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Only fills map when it is still null, so a map already set by newInstance or
        // onCreateView is kept.
        if (savedInstanceState != null && map == null) {
            map = (Map) savedInstanceState.getSerializable(getActivity().getResources().getString(R.string.PARCELABLE_MAP));
        }
    }

    @Override
    public Fragment newInstance() {
        return null;
    }

    @Override
    public Fragment newInstance(List<MenuItem> bottomBarMenuItemsAvailableList) {
        return null;
    }

    @Override
    public void refreshData() {

    }

    private void setupLayout(View view) {
        RelativeLayout relativeLayout = view.findViewById(R.id.map_detail_relative_layout);

        relativeLayout.addView(createNetImgViewZoom(view));
    }

    /**
     * Also stores the new view in netImgViewZoom, which onCreateView uses to load the image.
     * MATCH_PARENT in both directions makes it fill the RelativeLayout.
     */
    private NetworkImageViewZoom createNetImgViewZoom(View view) {
        netImgViewZoom = new NetworkImageViewZoom(view.getContext());
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        netImgViewZoom.setLayoutParams(p);

        return netImgViewZoom;
    }

    /**
     * Initializes GAs (not the same as actually logging an event, just the first initial call (firebase))
     */
    private void setupFirebaseAnalytics() {
        // logEvent relies on this call having set mFirebaseAnalytics under the same condition, so
        // this must run first.
        if (Settings.firebaseLogging && getActivity() != null)
            // Obtain the GA instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    /**
     * Actually logs this screen.
     */
    private void logEvent() {
        // Log this fragment as the current screen.
        if (Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
    }
}
