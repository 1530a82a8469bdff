/*
 * Builds and sends a feedback form for one session. Question definitions are read from the local
 * database, and each star or text question becomes a table row, while feedSequence records each
 * row's type at the row's table index. On send, the rows are walked by that index, and each
 * answered row becomes a Feedback item. Each item is posted as its own request to the URL held in
 * the first stored config, and each successful request records the session in the database and
 * counts toward a single success message. The session comes from the static newInstance and is
 * kept across recreation through the saved state; without it the fragment navigates back.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * Rebuilt on each send from the rows that have an answer; its size is the number of successes
     * needed for the success message.
     */
    private ArrayList<Feedback> feedbackItems;
    private Handler feedbackUpdatedHandler;
    private FeedbackUpdater feedbackUpdater;
    private TextView sessionTitle;
    private TextView ratePresenter;
    private TextView cancelTextView;
    private TextView sendTextView;
    /**
     * Set when at least one row is answered during a send, and reset after the requests are
     * started.
     */
    private boolean isFeedbackGiven = false;
    private String sessionResponseUrl = "";
    private String userid = "";

    private View.OnClickListener backClickListener, sendClickListener;
    /**
     * Row types in table order: entry i holds the type of table child i, as STAR or TEXT.
     */
    private String[] feedSequence;
    private TableLayout tableLayout;
    private int width;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TableLayout.LayoutParams layoutParams;
    private List<Feedback> feedbacks = new ArrayList<>();
    private Session session;
    private SharedPreferences sharedPrefs;
    /**
     * Count of successful requests in the current send, compared with feedbackItems.size() to
     * detect completion.
     */
    private int numFeedbackSent;
    private static final String KEY_SESSION = "session";

    /**
     * The session is kept in a field, not in the fragment arguments; onSaveInstanceState keeps it
     * in the saved state.
     */
    public static FeedbackFragment newInstance(Session session ) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.session = session;
        return fragment;
    }

    /**
     * The fragment returned here has no session, so init sends the user back to the previous
     * fragment.
     */
    @Override
    public Fragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    @Override
    public void refreshData() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();
        View view = inflater.inflate( R.layout.feedback_fragment_v2, container, false);
        // The field set by the static newInstance takes priority; the saved state is used only
        // when the system recreated the fragment without it.
        if ( session == null && savedInstanceState != null )
            session = (Session) savedInstanceState.getSerializable( KEY_SESSION );
        init(view, container);
        return view;
    }

    private void init( View view, ViewGroup container ) {
        if ( session == null ) {
            // Posting defers the navigation until after onCreateView has returned, and the early
            // return leaves every other view and listener unset.
            view.post( () -> FragManager.goToPreviousFragment( view.getContext() ) );
            return;
        }
        // the views must be found before their layout params are set
        setupViewComponents( view );
        setupLayoutParams( view, container );
        // The listeners must exist before setComponentProperties attaches them to cancel and send,
        // or null listeners would be attached.
        setupClickListeners( view.getContext() );
        setComponentProperties( session );
        setupFeedbackItems( view );
        setupFeedbackUpdater();
        setupSharedPreferences( view.getContext() );
    }

    private void setupLayoutParams( View view, ViewGroup container ) {
        layoutParams = new TableLayout.LayoutParams(
                view.getLayoutParams().width, view.getLayoutParams().height );
        tableLayout.setLayoutParams( layoutParams );
        // The container's parent must be a LinearLayout, or this cast throws ClassCastException.
        width = ( (LinearLayout)container.getParent() ).getWidth();
    }

    private void setupViewComponents( View feedbackView ) {
        tableLayout = feedbackView.findViewById(R.id.feedback_table);
        sessionTitle = feedbackView.findViewById( R.id.session_title );
        ratePresenter = feedbackView.findViewById( R.id.rate_presenter );
        cancelTextView = feedbackView.findViewById( R.id.tv_cancel );
        sendTextView = feedbackView.findViewById( R.id.bt_send );
    }

    private void setComponentProperties( Session session ) {
        sessionTitle.setText( session.getTitle() );
        // Removing the transformation method shows the send label as written instead of
        // transformed, for example to all caps.
        sendTextView.setTransformationMethod( null );
        cancelTextView.setActivated( true );
        sendTextView.setActivated( false );
        cancelTextView.setOnClickListener( backClickListener );
        sendTextView.setOnClickListener( sendClickListener );
    }

    private void setupFeedbackItems( View feedbackView ) {
        feedbackItems = new ArrayList<>();

        // get feedbacks from database
        readFeedbackFromDatabase();

        if ( feedbacks != null ) {
            // Sized to all questions, but only STAR and TEXT questions fill an entry and add a
            // row, both in the same order, so index k matches the table child index; other types
            // leave trailing null entries.
            feedSequence = new String[ feedbacks.size() ] ;
            int k = 0;

            // set each feebacks from database by populating the column and add it to a tablelayout
            for ( final Feedback feedback : feedbacks ) {
                if ( feedback.getQuestionType().equalsIgnoreCase( Constants.STAR )) {

                    final TableRow ratingRow = new TableRow( getActivity() );
                    View.inflate( getActivity(), R.layout.feedback_star_row, ratingRow );

                    ((TextView) ratingRow.findViewById(R.id.rate_presenter) ).setText( feedback.getQuestion() );

                    tableLayout.addView( ratingRow );

                    feedSequence[k++] = Constants.STAR;

                } else if ( feedback.getQuestionType().equalsIgnoreCase( Constants.TEXT ))  {

                    final TableRow commentRow = new TableRow( getActivity() );

                    // The same params go on the inflated row content and on the row itself, so
                    // text rows take the fragment view's width and height.
                    View.inflate( getActivity(), R.layout.feedback_text_row, commentRow ).setLayoutParams( layoutParams );

                    ((TextView) commentRow.findViewById( R.id.additional_comment) ).setText( feedback.getQuestion() );

                    commentRow.setLayoutParams( layoutParams );
                    tableLayout.addView( commentRow );

                    feedSequence[ k++ ] = Constants.TEXT;
                }
            }
        }
    }

    private void setupFeedbackUpdater() {
        // Bound to the main looper, so FeedbackUpdater can show its dialog from this handler.
        feedbackUpdatedHandler = new Handler( Looper.getMainLooper() );
        feedbackUpdater = new FeedbackUpdater();
    }

    private void setupSharedPreferences(Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void setupClickListeners(Context context) {
        setupBackClickListener();
        setupSendClickListener( context );
    }

    private void setupBackClickListener() {
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard( view );
                getFragmentManager().popBackStackImmediate();
            }
        };
    }

    private void setupSendClickListener( final Context context ) {
        sendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard( v );
                // Clearing first keeps a second press from sending the answers of an earlier press
                // again.
                feedbackItems.clear();
                for ( int i = 0; i < tableLayout.getChildCount(); i++ ) {
                    View view = tableLayout.getChildAt( i );

                    if (view instanceof TableRow ) {
                        // This lookup relies on the table holding only the rows added in
                        // setupFeedbackItems, in order; child i is read with feedSequence[i].
                        if ( feedSequence[i].equalsIgnoreCase(Constants.STAR) ) {
                            String question = ((TextView) view.findViewById( R.id.rate_presenter)).getText().toString();
                            // The rating is truncated to an int, so 3.5 stars becomes 3 and a half
                            // star becomes 0, which the check below skips.
                            int rating = (int)((RatingBar)view.findViewById(R.id.rating_bar)).getRating();

                            if ( rating > 0 ) {
                                // Row position goes in twice as text; for example the third row, i
                                // = 2, produces "3" and "2".
                                feedbackItems.add( new Feedback(
                                        Integer.toString(i+1), question, Constants.STAR, Constants.NOT_MANDATORY,
                                        Integer.toString(i), "", rating ));
                                isFeedbackGiven = true;
                            }

                        } else if (feedSequence[i].equalsIgnoreCase(Constants.TEXT)) {
                            String question = ((TextView) view.findViewById( R.id.additional_comment ) ).getText().toString();
                            String body = ((TextView) view.findViewById( R.id.edittext_feedback_body ) ).getText().toString();

                            if ( !body.isEmpty() ) {
                                feedbackItems.add(new Feedback(
                                        Integer.toString(i + 1), question, Constants.TEXT, Constants.NOT_MANDATORY,
                                        Integer.toString(i), body, 0));
                                isFeedbackGiven = true;
                            }
                        }
                    }
                }
                if ( isFeedbackGiven ) {

                    // Falls back to an empty string when no user id is stored; the id is only sent
                    // when attendance is enabled.
                    userid = sharedPrefs.getString("userid", "");
                    // Each send counts its own successes.
                    numFeedbackSent = 0;

                    for (final Feedback feedbackItem: feedbackItems) {
                        Map<String, String> postFeedbackParams;

                        if ( Settings.hasAttendance() )
                            postFeedbackParams = feedbackItem.getFeedbackPost(session.getId(), userid);
                        else
                            postFeedbackParams = feedbackItem.getFeedbackPost(session.getId());

                        // Each answered item is posted in its own request, and the post URL is
                        // read from the database again for every item.
                        new DataSender(Settings.baseUrl, getPostFeedbackUrl(), Settings.authToken,
                                postFeedbackParams, HttpService.Post.FEEDBACK, new AsyncResponse() {
                            @Override
                            public void processFinish( boolean success ) {
                                // A fresh database handle is opened for each response and closed
                                // at the end of this callback.
                                DatabaseHandler db = new DatabaseHandler(context);
                                if ( ! success )
                                    Utils.showFeedbackSubmissionError( context );
                                else if ( !db.hasConfig() )
                                    Utils.showDatabaseError( context );
                                else
                                    WriteSessionIdToDatabase(feedbackItem.getSessionId());
                                db.close();
                            }

                            private void WriteSessionIdToDatabase(int sessionId) {
                                writeToDatabase( Integer.valueOf( session.getId() ) );

                                // Only successes are counted; with three items, the third success
                                // shows the message, but if one request fails the count stops at
                                // two and only the failure dialog appears.
                                numFeedbackSent++;
                                if ( numFeedbackSent == feedbackItems.size()) {
                                    Utils.showFeedbackSubmissionSuccess( context );
                                }
                            }

                            @Override
                            public void processFinish( String output, String status) {}

                            @Override
                            public void processFinish( String output ) {}
                        }).execute();
                    }
                    // Send returns to inactive and the flag is cleared, so the next press judges
                    // the rows again from scratch.
                    sendTextView.setActivated( false );
                    isFeedbackGiven = false;

                } else {
                    // No answered row leads to a short toast and no requests.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.MandatoryMessage),
                            Toast.LENGTH_SHORT).show();
                    if (sendTextView.isActivated())
                        sendTextView.setActivated(false);
                }
            }

            // Prints the error, shows a submit-failed toast, then shows the network connection
            // error through the activity's static context.
            private void processError(Context context, Throwable e) {
                e.printStackTrace();
                Toast.makeText(context, getActivity().getResources().getString(R.string.SubmitFailed), Toast.LENGTH_SHORT).show();

                Utils.showNetworkConnectionError(MainAppActivity.context);
                return;
            }
        };
    }

    private String getPostFeedbackUrl() {
        DatabaseHandler db = new DatabaseHandler( getContext() );
        List<Config> configs = db.readConfigs();
        // Expects at least one stored config; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        sessionResponseUrl = configs.get( 0 ).getSessionResponseUrl();
        db.close();
        return sessionResponseUrl;
    }

    private List<Feedback> readFeedbackFromDatabase() {
        // Clearing before the read keeps repeated calls from adding the same questions twice.
        feedbacks.clear();

        DatabaseHandler db = new DatabaseHandler( getContext() );
        ArrayList<Feedback> feedFromDb = db.readFeebacks();
        feedbacks.addAll( feedFromDb );

        db.close();

        return feedbacks;
    }

    private void writeToDatabase( int sessionId ) {
        DatabaseHandler db = new DatabaseHandler( getContext() );
        try {
            // Only the session id is set on the stored record; any exception from the insert is
            // printed and swallowed, and the handle is closed afterwards.
            Feedback feedback = new Feedback();
            feedback.setSessionId( sessionId );

            // write to database
            db.insertSessionFeedback( feedback );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        db.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( Settings.debug )
            Log.d(TAG, "onResume()");

        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Stored under the key that onCreateView reads when the session field is empty after
        // recreation.
        outState.putSerializable( KEY_SESSION, session );
    }

    @Override
    public void onStop() {
        // Assumes the host activity is a MainAppActivity with a support action bar, which is shown
        // again when the fragment stops.
        super.onStop();
        ( (MainAppActivity) getActivity() ).getSupportActionBar().show();
    }

    private void setupFirebaseAnalytics() {
        if ( Settings.firebaseLogging && getActivity() != null )
            mFirebaseAnalytics = FirebaseAnalytics.getInstance( getActivity() );
    }

    private void logEvent() {
        if ( Settings.firebaseLogging && getActivity() != null )
            mFirebaseAnalytics.setCurrentScreen( getActivity(), TAG, TAG );
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the runnable once the fragment is destroyed.
        feedbackUpdater = null;
    }

    private boolean isValid( float rate ) { return rate != 0; }

    /**
     * Shows a non-cancelable alert whose OK button presses back on the activity, so
     * MainAppActivity.context must be a FragmentActivity.
     */
    private class FeedbackUpdater implements Runnable {
        @Override public void run() {
            AlertDialog.Builder builder = new AlertDialog.Builder( MainAppActivity.context );
            builder.setTitle(R.string.FeedbackTitle);

            builder.setMessage( R.string.FeedbackAlertMsg)
                    .setCancelable(false)
                    .setPositiveButton( R.string.Ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ( (FragmentActivity)MainAppActivity.context).onBackPressed();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();

        }
    }
}
