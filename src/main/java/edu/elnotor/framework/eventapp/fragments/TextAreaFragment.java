/*
 * Shows the HTML text area of either a MoreMenuItem or a More entry in one TextView with clickable
 * links. A static factory stores the item and sets the flag for its kind, and onCreateView picks
 * its branch by that flag. Within a branch the item is taken from the field, then from the saved
 * state bundle, then from the database. onResume sets the action bar title from the same item.
 * onSaveInstanceState writes the item under its kind's key, so a recreated fragment, which starts
 * with both flags false, gets its kind back from whichever key is present.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the text area of a More or MoreMenuItem entry.
 * The content is chosen through the {@link #newInstance} factory methods.
 */

public class TextAreaFragment extends Fragment implements BasicFragment {

    /**
     * The simple class name, used as both screen name and screen class for analytics and passed to
     * FragResume.
     */
    private final String TAG = getClass().getSimpleName();
    private static boolean DEBUG = Settings.debug;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set by the static factories, not through fragment arguments. onSaveInstanceState keeps the
     * item under the key of its kind, and onCreateView takes the flag and the item back from it.
     */
    MoreMenuItem menuItem;
    More more;
    MainAppActivity activity;
    /**
     * Each check tests isMoreMenuItem before isMore, so the MoreMenuItem branch wins if both were
     * ever true.
     */
    boolean isMore = false;
    boolean isMoreMenuItem = false;

    public TextAreaFragment() {
        // Required empty public constructor
    }

    /**
     * The flag is stored as given, so passing false leaves both flags false; onCreateView then
     * sets no text unless saved state holds one of the keys.
     */
    public static TextAreaFragment newInstance(MoreMenuItem moreMenuItem, boolean isMoreMenu){
        TextAreaFragment fragment = new TextAreaFragment();
        fragment.menuItem = moreMenuItem;
        fragment.isMoreMenuItem = isMoreMenu;
        return fragment;
    }

    public static TextAreaFragment newInstance(More moreItem, boolean isMore){
        TextAreaFragment fragment = new TextAreaFragment();
        fragment.more = moreItem;
        fragment.isMore = isMore;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs a MainAppActivity host; any other activity makes it throw
        // ClassCastException.
        this.activity = (MainAppActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();
        DatabaseHandler db = new DatabaseHandler(getContext());

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.textarea_fragment, container, false);
        TextView textView = view.findViewById(R.id.tvTextArea);

        if (savedInstanceState != null) {
            // The |= operator only turns a flag on. After recreation the factory-set fields are
            // back at their defaults, so the presence of a key is what restores the kind.
            isMoreMenuItem |= savedInstanceState.containsKey(getString(R.string.TAG_MOREMENU));
            isMore |= savedInstanceState.containsKey(getString(R.string.TAG_MOREITEMS));
        }
        if(isMoreMenuItem) {
            // Saved state is the second source and is read only when the field is empty. The key
            // matches the one onSaveInstanceState writes for this kind.
            if (menuItem == null && savedInstanceState != null) {
                menuItem = (MoreMenuItem) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREMENU));
            }

            if (menuItem == null) {
                // The database is the last source. The loop has no break, so among items with an
                // empty web module URL the last one is kept.
                List<MoreMenuItem> moreItems = db.readMoreMenuItems();
                if (moreItems != null) {
                    for (MoreMenuItem item : moreItems) {
                        if (item.getWebModuleUrl().length() == 0) {
                            menuItem = item;
                        }
                    }
                }

                if (menuItem == null) {
                    // No source gave an item: a network error toast is shown and the text view
                    // stays empty.
                    Utils.toastNetworkConnectionError(getActivity());
                }
            }

            if (menuItem != null) {
                textView.setText(Html.fromHtml(menuItem.getTextArea()));
            }
        } else if(isMore) {
            if (more == null && savedInstanceState != null) {
                more = (More) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREITEMS));
            }

            if (more == null) {
                ArrayList<More> moreItems = db.readMores();
                if (moreItems != null) {
                    for (More item : moreItems) {
                        if (item.getWebModuleUrl().length() == 0) {
                            more = item;
                        }
                    }
                }

                if (more == null) {
                    Utils.toastNetworkConnectionError(getActivity());
                }
            }

            if (more != null) {
                textView.setText(Html.fromHtml(more.getTextArea()));
            }
        }

        // Set whether or not text was set, so links inside the HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();

        FragResume.execute(getView(), getActivity(), TAG, TAG);
        // Uses the same flag order as onCreateView, so the title comes from the item whose text is
        // shown.
        if(isMoreMenuItem){
            if (menuItem != null) {
                ((MainAppActivity)getActivity()).getSupportActionBar().setTitle(menuItem.getTitle());
            }
        }
        else if(isMore){
            if (more != null) {
                ((MainAppActivity)getActivity()).getSupportActionBar().setTitle(more.getTitle());
            }
        }
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the active kind's item is stored, under that kind's key, which the containsKey
        // checks in onCreateView use to restore the flag.
        if (isMoreMenuItem)
            outState.putSerializable(getString(R.string.TAG_MOREMENU), menuItem);
        else if (isMore)
            outState.putSerializable(getString(R.string.TAG_MOREITEMS), more);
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

    /**
     * The bottom bar adds this result (Prizes, Registration); entries come from the two static
     * factories.
     */
    @Override
    public Fragment newInstance() {
        return new TextAreaFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> menuItems) {
        return null;
    }
}
