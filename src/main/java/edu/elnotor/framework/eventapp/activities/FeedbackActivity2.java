/*
 * Builds a feedback form for one session and posts the answers. onCreate reads the session id from
 * the intent extras, loads that session and the stored questions from the database, and adds one
 * table row per question. The row layout is star, text or slider by question type, and the type is
 * recorded in feedSequence in the order rows are added. Pressing send walks the rows in that same
 * order, keeps only answered ones and posts each through its own DataSender. Each successful post
 * stores the session as reviewed, and the success message appears when the success count reaches
 * the item count.
 */
package edu.elnotor.framework.eventapp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackActivity2 extends AppCompatActivity {

    /**
     * The runtime simple class name, used as the log tag and as the screen name passed to
     * analytics and FragResume.
     */
    private final String TAG = this.getClass().getSimpleName();

    public static boolean debug = Settings.debug;
    public static boolean verbose = Settings.verbose;

    private Session session;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set by the send loop when any answered row is found, and reset to false after the posts are
     * dispatched, so each press must find answers anew.
     */
    private boolean isFeedbackGiven = false;

    private String sessionResponseUrl = "";

    private int width;

    private int numFeedbackSent;

    /**
     * Bundle.getInt yields 0 when the key is missing. The session stays null when the database
     * returns none, and init closes the activity in that case.
     */
    public void setSession(Bundle b) {
        if (verbose) {
            Local.log("setSession(...)", "getting session");
        }
        DatabaseHandler dh = new DatabaseHandler(this);
        int sessionId = b.getInt(Constants.SESSION_ID_STR);
        if (verbose) {
            Local.log("setSession(...)", "sessionId: " + sessionId);
        }
        session = dh.readSession(sessionId);
        dh.close();
        if (session != null) {
            if (debug) {
                Local.log(TAG, "session: " + session.getId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before logEvent, which uses mFirebaseAnalytics whenever firebaseLogging is on.
        setupFirebaseAnalytics();
        logEvent();

        setContentView(R.layout.feedback_fragment_v2);
        // The decor view's root is used as the lookup root for every findViewById below, and the
        // intent extras carry the session id.
        init(getWindow().getDecorView().getRootView(), getIntent().getExtras());
    }

    private TableLayout tableLayout;
    private List<Feedback> feedbacks = new ArrayList<>();
    private ArrayList<Feedback> feedbackItems;
    private TextView sessionTitle, ratePresenter, cancelTextView, sendTextView;
    private LinearLayoutCompat.LayoutParams layoutParams;
    private SharedPreferences sharedPrefs;
    private View.OnClickListener backClickListener, sendClickListener;
    private FeedbackUpdater feedbackUpdater;
    private Handler feedbackUpdatedHandler;
    private String userid = "";
    /**
     * One question type per added row, read back by the send listener to decide which child views
     * of row i to read.
     */
    private String[] feedSequence;

    private void init(View v, Bundle b) {
        setSession(b);
        // Finishing and returning here keeps every later step from dereferencing a null session.
        if (session == null) {
            if (Settings.debug) {
                Local.log(TAG, "init(View view) - session is null; closing activity");
            }
            finish();
            return;
        }
        setupViewComponents(v);
        // Must come before setComponentProperties, which attaches backClickListener and
        // sendClickListener; otherwise those fields would still be null when attached.
        setupClickListeners(this);
        setComponentProperties(session);
        // Rows need tableLayout, which setupViewComponents has already looked up.
        setupFeedbackItems(v);
        setupFeedbackUpdater();
        setupSharedPreferences(v.getContext());
    }

    private void setupViewComponents(View v) {
        tableLayout = v.findViewById(R.id.feedback_table);
        sessionTitle = v.findViewById(R.id.session_title);
        ratePresenter = v.findViewById(R.id.rate_presenter);
        cancelTextView = v.findViewById(R.id.tv_cancel);
        sendTextView = v.findViewById(R.id.bt_send);
    }

    private void setComponentProperties(Session s) {
        sessionTitle.setText(s.getTitle());
        // With no transformation method the send label is shown exactly as written, without the
        // all-caps transformation that buttons usually apply.
        sendTextView.setTransformationMethod(null);
        cancelTextView.setActivated(true);
        sendTextView.setActivated(false);
        cancelTextView.setOnClickListener(backClickListener);
        sendTextView.setOnClickListener(sendClickListener);
    }

    private void setupFeedbackItems(View v) {
        feedbackItems = new ArrayList<>();
        readFeedbackFromDatabase();
        layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tableLayout.setLayoutParams(layoutParams);

        // feedSequence is sized to all questions. Index advances only for rows actually added, so
        // a question of an unknown type leaves a null slot at the end instead of a gap.
        if (feedbacks != null) {
            feedSequence = new String[feedbacks.size()];
            int index = 0;
            for (Feedback f : feedbacks) {
                if (f.getQuestionType().equalsIgnoreCase(Constants.STAR)) {
                    TableRow tableRow = new TableRow(this);
                    // View.inflate with a parent attaches the layout to tableRow and returns
                    // tableRow itself. The view added to the table is therefore the TableRow,
                    // which the send loop's instanceof check relies on.
                    View feedbackRowStar = View.inflate(this, R.layout.feedback_star_row, tableRow);
                    tableRow.getChildAt(0);
                    TextView tv = tableRow.findViewById(R.id.rate_presenter);
                    tv.setText(f.getQuestion());
                    tableLayout.addView(feedbackRowStar);
                    feedSequence[index++] = Constants.STAR;
                } else if (f.getQuestionType().equalsIgnoreCase(Constants.TEXT)) {
                    TableRow tableRow = new TableRow(this);
                    View feedbackRowText = View.inflate(this, R.layout.feedback_text_row, tableRow);
                    TextView tv = feedbackRowText.findViewById(R.id.additional_comment);
                    tv.setText(f.getQuestion());
                    tableLayout.addView(feedbackRowText);
                    feedSequence[index++] = Constants.TEXT;
                } else if (f.getQuestionType().equalsIgnoreCase(Constants.SLIDER)) {
                    TableRow tableRow = new TableRow(this);
                    View feedbackRowSlider = View.inflate(this, R.layout.feedback_slider_row, tableRow);
                    setTextInTextView(feedbackRowSlider, R.id.slider_description, f.getQuestion());
                    // Connects the slider to its label so that the label holds the value the send
                    // loop later parses.
                    setSeekBarListener(feedbackRowSlider, R.id.seek_bar, R.id.seek_progress_textview);
                    tableLayout.addView(feedbackRowSlider);
                    feedSequence[index++] = Constants.SLIDER;
                }

            }
        }
    }

    private void setTextInTextView(View v, int viewId, String s) {
        TextView tv = v.findViewById(viewId);
        if (tv != null) {
            tv.setText(s);
        }
    }

    private void setSeekBarListener(View v, int seekBarId, final int textViewId) {
        SeekBar seekBar = v.findViewById(seekBarId);
        final TextView textView = v.findViewById(textViewId);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (debug) {
                                Local.log(TAG, "SeekBar Progress: " + progress);
                            }
                            if (textView != null) {
                                // Shows progress plus one, so a bar at 0 reads 1 and a bar at 4
                                // reads 5.
                                textView.setText(String.valueOf(progress + 1));
                            }
                        }
                    });
        } else {
            if (debug) {
                Local.log(TAG, "setSeekBarListener(...) - seekBar is null");
            }
        }
    }

    private void setupFeedbackUpdater() {
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        feedbackUpdatedHandler = new Handler(Looper.getMainLooper());
        feedbackUpdater = new FeedbackUpdater();
    }

    private void setupSharedPreferences(Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    private void setupClickListeners(final Context context) {
        setupBackClickListener();
        setupSendClickListener(context);
    }

    private void setupBackClickListener() {
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                Utils.hideKeyboard(v);
                finish();
            }
        };
    }

    private void setupSendClickListener(final Context context) {
        final FeedbackActivity2 activity = this;
        sendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(v);
                // Cleared on each press so that a repeated send does not post answers from the
                // previous press again, and its successes are counted anew.
                feedbackItems.clear();
                numFeedbackSent = 0;

                // Child i corresponds to feedSequence[i] because rows were appended in the same
                // order that feedSequence was filled.
                for (int i = 0; i < tableLayout.getChildCount(); i++) {
                    View rowView = tableLayout.getChildAt(i);
                    if (rowView instanceof TableRow) {
                        if (feedSequence[i].equalsIgnoreCase(Constants.STAR)) {
                            String question = ((TextView) rowView.findViewById(R.id.rate_presenter)).getText().toString();
                            RatingBar ratingBar = rowView.findViewById(R.id.rating_bar);
                            // The cast truncates a fractional rating, so 3.5 stars becomes 3. A
                            // rating of 0 counts as unanswered and is skipped.
                            int rating = (int) ratingBar.getRating();

                            if (rating > 0) {
                                // The first two string arguments come from the row position: row 0
                                // passes "1" and "0", and row 2 passes "3" and "2".
                                feedbackItems.add(new Feedback(Integer.toString(i + 1), question, Constants.STAR, Constants.NOT_MANDATORY, Integer.toString(i), "", rating));
                                isFeedbackGiven = true;
                            }
                        } else if (feedSequence[i].equalsIgnoreCase(Constants.TEXT)) {
                            String question = ((TextView) rowView.findViewById(R.id.additional_comment)).getText().toString();
                            String freeText = ((TextView) rowView.findViewById(R.id.edittext_feedback_body)).getText().toString();

                            // An empty comment is not sent; any other text, even whitespace,
                            // counts as an answer.
                            if (!freeText.isEmpty()) {
                                feedbackItems.add(new Feedback(Integer.toString(i + 1), question, Constants.TEXT, Constants.NOT_MANDATORY, Integer.toString(i), freeText, 0));
                                isFeedbackGiven = true;
                            }
                        } else if (feedSequence[i].equalsIgnoreCase(Constants.SLIDER)) {
                            String question = ((TextView) rowView.findViewById(R.id.slider_description)).getText().toString();
                            // Parses the label written by the seek bar listener; Integer.valueOf
                            // throws NumberFormatException if that label is not a whole number.
                            int value = Integer.valueOf(((TextView) rowView.findViewById(R.id.seek_progress_textview)).getText().toString());

                            if (value > 0) {
                                feedbackItems.add(new Feedback(Integer.toString(i + 1), question, Constants.SLIDER, Constants.NOT_MANDATORY, Integer.toString(i), "", value));
                                isFeedbackGiven = true;
                            }
                        }
                    }
                }

                // No request is sent unless at least one row was answered in this press.
                if (isFeedbackGiven) {
                    userid = sharedPrefs.getString("userid", "");
                    for (final Feedback feedbackItem : feedbackItems) {
                        Map<String, String> params;
                        // With attendance enabled the post parameters also carry the stored user
                        // id, which is an empty string when none was saved.
                        if (Settings.hasAttendance()) {
                            params = feedbackItem.getFeedbackPost(session.getId(), userid);
                        } else {
                            params = feedbackItem.getFeedbackPost(session.getId());
                        }

                        // Each item gets its own request, and results arrive independently through
                        // processFinish(boolean), in any order.
                        DataSender dataSender = new DataSender(Settings.baseUrl, getPostFeedbackUrl(), Settings.authToken, params,
                                HttpService.Post.FEEDBACK, new AsyncResponse() {
                            @Override
                            public void processFinish(boolean isSubmittedSuccessfully) {
                                // context is the activity passed to setupClickListeners, so the
                                // dialogs below are shown on this screen.
                                DatabaseHandler dbHandler = new DatabaseHandler(context);
                                if (!isSubmittedSuccessfully) {
                                    Utils.showFeedbackSubmissionError(context);
                                } else {
                                    // A successful post is counted only when a config row exists;
                                    // otherwise a database error is shown and the success message
                                    // never appears for this press.
                                    if (!dbHandler.hasConfig()) {
                                        Utils.showDatabaseError(context);
                                    } else {
                                        int sessionId = feedbackItem.getSessionId();
                                        WriteSessionIdToDatabase(sessionId);

                                    }
                                }
                                dbHandler.close();
                            }

                            @Override
                            public void processFinish(String output) {

                            }

                            @Override
                            public void processFinish(String output, String details) {

                            }
                        });
                        dataSender.execute();
                    }

                    // The send view is deactivated as soon as requests are dispatched, before any
                    // result arrives.
                    sendTextView.setActivated(false);
                    isFeedbackGiven = false;
                } else {
                    // Nothing was answered, so a short toast with MandatoryMessage is shown
                    // instead of posting.
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.MandatoryMessage),
                            Toast.LENGTH_SHORT).show();

                    if (sendTextView.isActivated()) {
                        sendTextView.setActivated(false);
                    }
                }
            }

            /**
             * Stores the current session as reviewed and shows the success message once every
             * feedback item has been sent.
             */
            private void WriteSessionIdToDatabase(int sessionId) {
                writeToDatabase(Integer.valueOf(session.getId()));
                // numFeedbackSent counts the successes of the current press. The success message
                // shows only when it exactly equals the current item count, e.g. on the third
                // success for three items.
                numFeedbackSent++;
                if (numFeedbackSent == feedbackItems.size()) {
                    Utils.showFeedbackSubmissionSuccess(activity);
                }
            }

            private void processError(Context context, Throwable error) {
                error.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.SubmitFailed), Toast.LENGTH_SHORT).show();
                Utils.showNetworkConnectionError(MainAppActivity.context);
            }
        };
    }

    /**
     * Reads the first stored config on every call and also keeps the URL in sessionResponseUrl;
     * get(0) throws if no config is stored.
     */
    private String getPostFeedbackUrl() {
        DatabaseHandler dh = new DatabaseHandler(this);
        ArrayList<Config> configs = dh.readConfigs();
        sessionResponseUrl = configs.get(0).getSessionResponseUrl();
        dh.close();
        return sessionResponseUrl;
    }

    private List<Feedback> readFeedbackFromDatabase() {
        // Clearing first means repeated calls replace the question list instead of appending
        // duplicates.
        feedbacks.clear();
        DatabaseHandler dh = new DatabaseHandler(this);
        ArrayList<Feedback> feedbackList = dh.readFeebacks();
        feedbacks.addAll(feedbackList);
        dh.close();
        return feedbacks;
    }

    /**
     * Stores a Feedback that has only its session id set. Any exception from the insert is printed
     * and swallowed, and the handler is closed in either case.
     */
    private void writeToDatabase(int sessionId) {
        DatabaseHandler dh = new DatabaseHandler(this);
        try {
            Feedback fb = new Feedback();
            fb.setSessionId(sessionId);
            dh.insertSessionFeedback(fb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dh.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (Settings.debug) {
            Log.d(TAG, "onResume()");
        }
        // TAG is passed twice; FragResume receives the root view and this activity on each resume.
        FragResume.execute(getWindow().getDecorView().getRootView(), this, TAG, TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the dialog runnable when the activity is destroyed.
        feedbackUpdater = null;
    }

    /**
     * Shows a non-cancelable alert on MainAppActivity.context. Its OK button calls onBackPressed
     * on that context cast to FragmentActivity, so the context must be one when this runs.
     */
    private class FeedbackUpdater implements Runnable {

        @Override
        public void run() {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(MainAppActivity.context);
            dlgAlert.setTitle(R.string.FeedbackTitle);
            dlgAlert.setMessage(R.string.FeedbackAlertMsg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.Ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    ((FragmentActivity) MainAppActivity.context).onBackPressed();
                                }
                            });
            AlertDialog alert = dlgAlert.create();
            alert.show();
        }
    }

    private void setupFirebaseAnalytics() {
        // Analytics is created only when firebaseLogging is on, and logEvent checks the same flag
        // before using it.
        if (Settings.firebaseLogging) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    private void logEvent() {
        if (Settings.firebaseLogging) {
            mFirebaseAnalytics.setCurrentScreen(this, TAG, TAG);
        }
    }

    /**
     * Returns true for any nonzero value, including negative ones.
     */
    private boolean isValid(float value) {
        return value != 0;
    }

}
