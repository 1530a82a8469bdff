package edu.elnotor.framework.eventapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.List;

public class AboutFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * Read once when the class loads; later changes to Settings.debug are not seen here.
     */
    private static boolean DEBUG = Settings.debug;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public Fragment newInstance() {

        return new AboutFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a host activity there is no context for the database or Picasso, so no view is
        // made.
        if (getActivity() == null) return null;

        // Must run before logEvent, which uses mFirebaseAnalytics. Both check the same condition,
        // so the field is set whenever logEvent uses it.
        setupFirebaseAnalytics();
        logEvent();

        View view = inflater.inflate(R.layout.about_fragment, container, false);

        setupAboutFragment(view, getActivity());

        return view;
    }

    /**
     * Passes this fragment's view, activity and tag to FragResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    /**
     * Sets up the About fragment
     */
    private void setupAboutFragment(View view, Context context) {
        setUtdLogo(view);
        setEventAboutBanner(view, context);
        setupVersionTextView(view);
        setupCopyrightTextView(view);
    }

    /**
     * Sets the UT Dallas logo
     * @param view The specified view
     */
    private void setUtdLogo(View view) {
        ImageView utdLogoImgView = view.findViewById(R.id.about_utd_logo_imageview);
        utdLogoImgView.setImageResource(Settings.getUtdLogoResourceId());
    }

    /**
     * Sets the About banner image.
     * @param view View to get views from
     * @param context Context to access local files
     */
    private void setEventAboutBanner(View view, Context context) {
        // With no stored event, the banner ImageView keeps whatever the layout gives it.
        Event event = getEvent(context);
        if (event != null) {
            ImageView eventAboutBannerImgView = view.findViewById(R.id.about_event_banner_imageview);
            // Reads the event from the database a second time.
            String imagePath = getImagePath(context);
            if (imagePath != null) // Deciding to load the remote image, else load the local
                Picasso.get()
                    .load(imagePath)
                    .into(eventAboutBannerImgView);
            else
                Picasso.get()
                    .load(getLocalAboutImageSource())
                    .into(eventAboutBannerImgView);
        }
    }

    /**
     *
     * @return Web path of the image of the event. Will return null if remote image is not to be used.
     */
    @Nullable
    private String getImagePath(Context context) {
        String imagePath = null;
        Event event = getEvent(context);

        if (event != null && event.getWelcomeImage() != null && event.getWelcomeImage().length() > 0) {
            // Only an event with a welcome image gives a path. Example: "img/" + "banner.png"
            // gives "img/banner.png".
            imagePath = Settings.getImageBaseUrl() + event.getWelcomeImage();
        }

        // Remote is used only when the local override is off and the remote override is on.
        // (false, true) gives remote; (false, false) and (true, either) give local.
        if (Settings.getLocalAboutImageOverridesRemote() || imagePath == null || !Settings.getRemoteImageOverridesLocal())
            imagePath = null;
        return imagePath;
    }

    /**
     * @return Resource id of the local About banner image
     */
    private int getLocalAboutImageSource() {
        return Settings.getAboutBannerResourceId();
    }

    /**
     * Sets the version showing on About fragment
     * @param view View to access the views
     */
    private void setupVersionTextView(View view) {
        TextView textView = view.findViewById(R.id.about_version_textview);
        textView.setText(Settings.getVersionLine());
    }

    /**
     * Sets the copyright notice
     * @param view View to access the views
     */
    private void setupCopyrightTextView(View view) {
        TextView copyrightTextView = view.findViewById(R.id.copyright_notice_textview);
        copyrightTextView.setText(Settings.getCopyrightLine());
    }


    /**
     * Reads the first stored event from the database.
     * @param context Context to open the database
     * @return The event, or null if it could not be read
     */
    private Event getEvent(Context context) {
        DatabaseHandler db;
        Event event = null;
        db = new DatabaseHandler(context);

        try {
            List<Event> eventsList = db.readEvents();
            // An empty list makes get(0) throw. The catch below turns that, or any other failure,
            // into a null return.
            event = eventsList.get(0);
        } catch (Exception exception) {
            if (DEBUG)
                Local.log(TAG, "getEvent(Context context) – Exception occurred: " + exception.getMessage());
        }

        // Reached on both the success and the exception path, because the catch swallows every
        // Exception.
        db.close();

        return event;
    }

    /**
     * Initializes GAs (not the same as actually logging an event, just the first initial call (firebase))
     */
    private void setupFirebaseAnalytics() {
        // The analytics instance exists only when firebaseLogging is on.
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
