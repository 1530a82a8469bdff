/*
 * Shows one event as an expandable list of heading groups and sets up a sign-in label in the host
 * activity's toolbar. onCreateView runs the setup in a fixed order: it logs analytics, asks for
 * notification permission and picks a sign-in mode. It then opens a database, fills the shared
 * event from the constructor argument or else from the first stored event, builds the headings and
 * adapter, and closes the database. The adapter and event are static, so updateEvents and
 * refreshData act on whatever the most recently created view set up. refreshData repeats the event
 * lookup and tells the adapter to redraw.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.EventAdapter;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeFragment extends Fragment implements BasicFragment
{
    /**
     * Instance field built from the runtime class, so a subclass would log under its own simple
     * name; logEvent also uses it as both analytics arguments.
     */
    private final String TAG = getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;
    private static final boolean VERBOSE = Settings.verbose;

    /**
     * Shared by every instance and replaced on each onCreateView; updateEvents and refreshData do
     * nothing while it is null, that is, before any view has been created.
     */
    private static EventAdapter adapter;

    private FirebaseAnalytics mFirebaseAnalytics;
    private DatabaseHandler db;

    private ExpandableListView expandableListView;
    /**
     * Filled by getGroupHeadings; its order fixes the group positions that the expansion step and
     * the label checks look up.
     */
    private List<String> headings;

    /**
     * Static, so updateEvents and setupMainEvent on any instance change the event every instance
     * sees.
     */
    private static Events mainEvent;
    /**
     * The event given to the constructor; setupMainEvent starts from it instead of an empty one.
     */
    private Events givenEvent;
    private TextView tvSignIn;

    /**
     * Set only through newInstance(); onCreateView uses this flag and the next one to pick a
     * sign-in mode, and the alternate mode wins when both are true.
     */
    private boolean attendance = false;
    private boolean alternateSignIn = false;

    // Prefixed Size of List before Heading can be expanded
    private int listPreSize = 0;

    /**
     * Leaves givenEvent null, so setupMainEvent starts from an empty Events.
     */
    public WelcomeFragment() { }

    public WelcomeFragment(Events mainEvent) {
        this.givenEvent = mainEvent;
    }

    /**
     * Copies both sign-in flags from Settings; fragments made by the constructors or by
     * newInstance(Event) keep both flags false and so take the branch that hides the toolbar
     * label.
     */
    @Override
    public Fragment newInstance()
    {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        welcomeFragment.setAttendance(Settings.attendanceFeature);
        welcomeFragment.setAlternateSignIn(Settings.hasAlternateSignInFeature());

        return welcomeFragment;
    }

    public Fragment newInstance(Event event)
    {
        return new WelcomeFragment(new Events(event));
    }

    /**
     * Does nothing when the event is null or no adapter exists yet. Headings are not rebuilt, so
     * group titles stay as computed when the view was created.
     */
    public void updateEvents(Events event)
    {
        if(event != null && adapter != null)
        {
            this.mainEvent = event;
            adapter.setEvent(event.getEvent());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "onCreateView(...)"); }

        setupFirebaseAnalytics();
        logEvent();

        // Runs before inflation and needs the fragment to be attached, because it uses
        // getContext() and getActivity().
        checkNotificationPermissions();

        View rootView = inflater.inflate(R.layout.event, container, false);

        if(includesAlternateSignIn())
        {
            setupAlternateSignIn(rootView);
        }
        else if(includesAttendance())
        {
            setupSignIn(rootView);
        }
        else
        {
            setSignInToGone();
        }

        setupVariables();
        setupExpandableListView(rootView);

        // The database is opened only for the event lookup and is closed again once the adapter
        // holds the event.
        initDatabase(getContext());

        setupMainEvent();
        setMainEventData();

        // Runs before the headings are built, so a non-empty sponsor title from the event also
        // becomes the Settings fallback title for the sponsors group.
        updateEventSettings(mainEvent.getEvent());

        setupAdapter(getGroupHeadings(mainEvent.getEvent()),mainEvent.getEvent());

        closeDatabase();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(Settings.debug) { Log.d(TAG,"onResume()"); }

        FragResume.execute(getView(),getActivity(),TAG,TAG);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // closeDatabase only checks for null, so it is called again here even though onCreateView
        // already closed the handler.
        closeDatabase();
    }

    @Override
    public void refreshData()
    {
        if(DEBUG) { Local.log(TAG, "refreshFragment()"); }

        if(adapter != null)
        {
            updateAdapterData();

            adapter.notifyDataSetChanged();
            if(DEBUG) { Local.log(TAG, "Adapter refreshed."); }
        }
        else
        {
            if(DEBUG) { Local.log(TAG, "Adapter is null."); }
        }
    }

    private void initDatabase(Context context)
    {
        // Any earlier handler is closed before a new one is made, so a repeated onCreateView does
        // not leave one open.
        if(db != null)
        {
            db.close();
            db = null;
        }

        db = new DatabaseHandler(context);
    }

    private void closeDatabase()
    {
        if(db != null)
        {
            db.close();
        }
    }

    private void setupVariables()
    {
        listPreSize = 0;
        // Counts the groups placed before the description heading; it is reset first so repeated
        // view creation does not keep adding to it.
        if(Settings.doesIncludeEventRegistrationHeading())
        {
            listPreSize++;
        }
    }

    /**********************************************************************************************
     *
     * Setup
     *
     *********************************************************************************************/

    private void setupExpandableListView(View rootView)
    {
        expandableListView = rootView.findViewById(R.id.event_listview);
    }

    private void setupMainEvent()
    {
        this.mainEvent = givenEvent != null ? givenEvent : new Events();
    }

    private void setMainEventData()
    {
        // Falls back to storage only when the held event is empty and the database has events; it
        // takes the first one, so with stored events [A, B] and no given event, A is shown.
        if(!mainEvent.hasEvent() && db.hasEvents())
        {
            List<Event> events = db.readEvents();
            mainEvent.setEvent(events.get(0));
        }
    }

    private void updateEventSettings(Event event)
    {
        // A null or empty title leaves the Settings values as they were; these are global, so
        // later fragments see the change too.
        if(event != null && event.getSponsorsTitle() != null && event.getSponsorsTitle().length() > 0)
        {
            Settings.sponsors = event.getSponsorsTitle();
            Settings.eventSponsorsHeading = Settings.sponsors;
        }
    }

    private void setupAdapter(List<String> headings, Event event)
    {
        // A new adapter is made on every view creation and stored statically, replacing the one
        // any other instance was using.
        adapter = new EventAdapter(getActivity(), headings, event);

        expandableListView.setAdapter(adapter);

        expandListItemsBasedOnSettings();
    }

    private void updateAdapterData()
    {
        // The held event is dropped, so the stored one (or the given one) is read again after a
        // re-sync.
        setupMainEvent();
        setMainEventData();
        adapter.setEvent(mainEvent.getEvent());
    }

    private void expandListItemsBasedOnSettings()
    {
        // Each expansion below first checks that the list is long enough to hold a heading at the
        // position it tests and that the label there matches, so a disabled heading is never
        // expanded by position alone.
        int size = getHeadingGroupSize();

        if(Settings.expandEventDescriptionHeading)
        {
            if(size > listPreSize && isEventDescriptionHeading(listPreSize))
            {
                expandableListView.expandGroup(listPreSize + 1);
            }
        }

        if(Settings.expandEventDetailHeading)
        {
            if(size > (listPreSize + 1) && isEventDetailHeading(listPreSize + 1))
            {
                expandableListView.expandGroup(listPreSize + 2);
            }
        }

        if(Settings.expandEventSponsorHeading)
        {
            if(size > (listPreSize + 2) && isEventSponsorHeading(listPreSize + 2))
            {
                expandableListView.expandGroup(listPreSize + 3);
            }
        }
    }


    /**********************************************************************************************
     *
     * Heading Label and Groups
     *
     *********************************************************************************************/

    private List<String> getGroupHeadings(Event event)
    {
        // Rebuilt on every call and kept in the field. Example: all headings enabled but the event
        // has an empty registration URL gives [description, detail, sponsors], size 3.
        headings = new ArrayList<>();

        if(Settings.includeEventRegistrationHeading && event != null && event.getRegistrationUrl() != null && event.getRegistrationUrl().length() > 0)
        {
            headings.add(Settings.eventRegistrationHeading);
        }

        if(Settings.includeEventDescriptionHeading)
        {
            headings.add(Settings.eventDescriptionHeading);
        }

        if(Settings.includeEventDetailHeading)
        {
            headings.add(Settings.eventDetailHeading);
        }

        if(Settings.includeEventSponsorsHeading)
        {
            // The sponsors group uses the event's own title when it has one, otherwise the
            // Settings default.
            if(event != null && event.hasSponsorsTitle())
            {
                headings.add(event.getSponsorsTitle());
            }
            else
            {
                headings.add(Settings.eventSponsorsHeading);
            }
        }

        return headings;
    }

    private boolean isEventDescriptionHeading(int groupPosition)
    {
        // Groups are identified by label text, so two headings with the same text would both
        // match.
        return getGroupHeadingLabel(groupPosition).equals(Settings.getEventDescriptionHeading());
    }

    private boolean isEventDetailHeading(int groupPosition)
    {
        return getGroupHeadingLabel(groupPosition).equals(Settings.getEventDetailHeading());
    }

    private boolean isEventSponsorHeading(int groupPosition)
    {
        return getGroupHeadingLabel(groupPosition).equals(Settings.getEventSponsorsHeading());
    }

    private boolean isEventRegistrationHeading(int groupPosition)
    {
        return getGroupHeadingLabel(groupPosition).equals(Settings.getEventRegistrationHeading());
    }


    private int getHeadingGroupSize()
    {
        // Returns 0 until getGroupHeadings has run at least once.
        if(headings != null)
        {
            return headings.size();
        }

        return 0;
    }

    private String getGroupHeadingLabel(int groupPosition)
    {
        if(headings != null)
        {
            return headings.get(groupPosition);
        }

        return null;
    }

    private void setupSignIn(final View view)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setupSignIn(View view)"); }

        // The toolbar label is looked up and configured once per instance; later calls keep the
        // existing text and listener.
        if(tvSignIn == null)
        {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            tvSignIn = toolbar.findViewById(R.id.tv_sign_in);
            tvSignIn.setVisibility(View.VISIBLE);

            // The text reflects the sign-in state at setup time only; the click handler checks the
            // state again on each tap.
            if(Utils.isSignedIn(view.getContext()))
            {
                tvSignIn.setText(getActivity().getResources().getString(R.string.sign_out));
            }
            else
            {
                tvSignIn.setText(getActivity().getResources().getString(R.string.sign_in));
            }

            setupSignInListener(view);
        }
    }

    private void setupAlternateSignIn(View view)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setupAlternateSignIn(View view)"); }

        if(tvSignIn == null)
        {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            tvSignIn = toolbar.findViewById(R.id.tv_sign_in);
            tvSignIn.setVisibility(View.VISIBLE);
            setupAlternateSignInListener(view);
        }
    }

    private void setSignInToGone()
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setSignInToGone()"); }
        if(tvSignIn == null)
        {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            tvSignIn = toolbar.findViewById(R.id.tv_sign_in);
            // GONE both hides the label and removes its space from the toolbar layout.
            tvSignIn.setVisibility(View.GONE);
        }
    }

    private void setupSignInListener(final View view)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setupSignInListener(View view)"); }

        View.OnClickListener onClickSignIn = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The state is read at click time, so the action follows the current sign-in state
                // even when the label text is out of date.
                if(Utils.isSignedIn(v.getContext()))
                {
                    IntentManager.signOut(view.getContext());
                }
                else
                {
                    IntentManager.signIn(view.getContext());
                }
            }
        };

        tvSignIn.setOnClickListener(onClickSignIn);
    }

    private void setupAlternateSignInListener(final View view)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setupAlternateSignInListener(View view)"); }

        View.OnClickListener onClickAlternateSignIn = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Always opens the same flow, with no check of the sign-in state.
                IntentManager.alternateSignIn(view.getContext());
            }
        };

        tvSignIn.setOnClickListener(onClickAlternateSignIn);
    }

    public void setAttendance(boolean attendance)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setAttendance(boolean attendance)"); }
        this.attendance = attendance;
    }

    public void setAlternateSignIn(boolean alternateSignIn)
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "setAlternateSignIn(boolean alternateLogin)"); }
        this.alternateSignIn = alternateSignIn;
    }

    public boolean includesAttendance()
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "includesAttendance()"); }
        return attendance;
    }

    public boolean includesAlternateSignIn()
    {
        if(VERBOSE) { Local.log(getClass().getSimpleName(), "includesAlternateSignIn()"); }
        return alternateSignIn;
    }

    private void setupFirebaseAnalytics()
    {
        // The instance is fetched only when logging is on and the fragment is attached; otherwise
        // the field stays null.
        if(Settings.firebaseLogging)
        {
            // Obtain the Firebase Analytics instance.
            if(getActivity() != null)
            {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            }
        }
    }

    private void checkNotificationPermissions()
    {
        // Notification permission is only requested at runtime on API 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The result of this request is delivered to the host activity's permission
                // callback, not to this fragment.
                ActivityCompat.requestPermissions(this.getActivity(), new String[] { Manifest.permission.POST_NOTIFICATIONS }, 101);
            }
        }
    }

    private void logEvent()
    {
        if(Settings.firebaseLogging)
        {
            // Skipped while the fragment is detached, because the analytics call needs an
            // activity.
            if(getActivity() != null)
            {
                Analytics.logEvent(getActivity(), TAG, TAG);
            }
        }
    }

    @Override
    public Fragment newInstance(List<MenuItem> list)
    {
        return null;
    }
}
