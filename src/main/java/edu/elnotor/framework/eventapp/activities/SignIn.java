/*
 * Collects a user's first name, last name, email and PMI value, validates them as they are typed,
 * and posts them to the configured login URL. onCreate wires the layout, listeners and text
 * watchers in a fixed order, then fills the fields from shared preferences so the watchers
 * validate the stored values. Validation shares the okay flag across checkFieldContents,
 * showRequired and showInvalidEmailAddress, and its result decides whether the sign-in label is
 * clickable. On a non-empty login response the user id and entered fields are saved to
 * preferences, the schedule fragment and toolbar are refreshed, and a success dialog closes the
 * activity.
 */
package edu.elnotor.framework.eventapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.fragments.SessionFragment;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.parsers.ResponseParser;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.LoginHelper;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.Map;

public class SignIn extends Activity{

    private final String TAG = getClass().getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final boolean DEBUG = Settings.debug;
    private EditText et_lastName;
    private EditText et_firstName;
    private EditText et_email;
    private EditText et_pmi;
    private TextView tv_lastName;
    private TextView tv_firstName;
    private TextView tv_email;
    private TextView tv_pmi;
    private TextView tv_signIn;
    private RelativeLayout rl_back;

    /**
     * Label colors resolved in initColors; red and black mark field labels as failing or passing,
     * blue and grey mark the sign-in label as clickable or not.
     */
    int red;
    int black;
    int grey;
    int blue;

    /**
     * Built in setupBackClickListener and setupSignInListener; they must exist before
     * setComponentTextWatchers and setSignInEnabled attach them.
     */
    private View.OnClickListener backClickListener;
    private View.OnClickListener signInListener;

    private AsyncHttpClient client;
    /**
     * Obtained in initObjects and asked to fetch attended-session data after a successful sign-in.
     */
    private SessionGetAttendedItem sessionGetAttendedItem;

    /**
     * The order matters for checkFieldContents: a PMI check falls through to email, then last
     * name, then first name.
     */
    private enum Field{
        FIRSTNAME,
        LASTNAME,
        EMAIL,
        PMI
    }

    private final String authtoken = Settings.authToken;

    /**
     * Shared validation result: reset to true at the start of checkFieldContents and cleared by
     * any failing showRequired or showInvalidEmailAddress call.
     */
    boolean okay = true;

    private String baseUrl = Settings.baseUrl;

    /**
     * Set from the login response and stored under "userid".
     */
    private String loginid = "";

    //these variables will come from the login dialog
    private String email = "";
    /**
     * Copied from the text fields at sign-in time so the response callback saves the same values
     * that were sent.
     */
    private String firstname = "";
    private String lastname = "";
    private String pmi = "";

    private TextWatcher tw_firstName;
    private TextWatcher tw_lastName;
    private TextWatcher tw_email;
    private TextWatcher tw_pmi;

    /**
     * Read from the stored Config in onCreate and again on each sign-in attempt; a null or empty
     * value stops the request from being sent.
     */
    private String logInUrl = "";


    /**
     * Builds an instance outside the Android lifecycle and only prepares sessionGetAttendedItem;
     * the framework does not call onCreate for it, so no views or listeners are set up.
     */
    public static SignIn newInstance(Context context){
        SignIn signIn = new SignIn();
        signIn.initObjects(context);
        return signIn;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        //Analytics reporting
        setupFirebaseAnalytics();

        //Set view and components
        setContentView(R.layout.login_fragment);
        // Colors must be read before setSignInEnabled uses them, and both listeners must be built
        // before setComponentTextWatchers attaches them.
        initColors();
        initObjects(this);
        setupBackClickListener(this);
        setupSignInListener(this);
        initUiComponents();

        //Set dynamic behavior of components
        setSignInEnabled(false);
        // Watchers are attached before setComponentValues so that filling in stored values runs
        // checkFieldContents and updates the labels and the sign-in state.
        initTextWatchers();
        setComponentTextWatchers();
        setComponentValues();
        initAsyncHttpClient();
        // Loads the login URL through the main activity context returned by
        // MainAppActivity.getAppContext().
        getLoginUrl(getMainActivity());
    }


    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so returning to this screen logs another event.
        logEvent();
    }

    private void initColors(){
        red = getResources().getColor(R.color.red);
        black = getResources().getColor(R.color.black);
        grey = getResources().getColor(R.color.dark_grey);
        blue = getResources().getColor(R.color.cancel);
    }


    /**
     * Marks the user signed in through Utils, updates the toolbar button, refreshes the schedule
     * fragment and goes back one fragment, all on the main activity.
     */
    private void signIn(){
        SharedPreferences.Editor editor = Utils.getEditor(getActivity());
        handleData(editor, Constants.ATTENDED_KEY, Constants.IS_LOGGED_IN);
        handleUiComponents(getActivity(), R.string.sign_in, R.string.sign_out);
    }


    private void handleData(SharedPreferences.Editor editor, String attendedKey, String loggedInKey){
        Utils.saveSignInState(editor, true);
    };

    private void handleUiComponents(Activity activity, int signInText, int signOutText){
        ToolbarManager.manageSignInButtonState(activity, signInText, signOutText);
        handleSessionFragment(getActivity());
        goToPreviousFragment(getActivity());
    }


    private void handleSessionFragment(Activity activity){
        // The fragment found under Settings.schedule is cast and used without a null check, so it
        // must be present when this runs.
        SessionFragment fragment = (SessionFragment)FragManager.getFragment(activity, Settings.schedule);
        fragment.init(activity);
        fragment.refreshAttendedSessions();
    }

    private void goToPreviousFragment(Activity activity){
        FragManager.goToPreviousFragment(activity);
    }

    private void closeActivity(){
        finish();
    }

    private Activity getActivity(){
        // Returns the app-wide context from MainAppActivity cast to Activity, not this activity;
        // the cast requires that context to be an Activity.
        return (Activity)MainAppActivity.getAppContext();
    }

    /**
     * Initializes the current instances that are needed for
     * the SignIn class
     * @param context Initialized here because the sessionGetAttendedItem needs context
     */
    private void initObjects(Context context){
        sessionGetAttendedItem = SessionGetAttendedItem.getInstance(context);
    }


    /**
     * Initializes all Java UI components needed for the SignIn class
     */
    private void initUiComponents(){
        et_firstName = (EditText) findViewById(R.id.etFirstName);
        et_lastName = (EditText) findViewById(R.id.etLastName);
        et_email = (EditText) findViewById(R.id.etEmail);
        et_pmi = (EditText) findViewById(R.id.etPMI);
        tv_firstName = (TextView) findViewById(R.id.tvFirstName);
        tv_lastName = (TextView) findViewById(R.id.tvLastName);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_pmi = (TextView) findViewById(R.id.tvPMI);
        tv_signIn = (TextView) findViewById(R.id.tvLogin);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
    }


    /**
     * Helper method to set up the text watchers for text fields
     */
    private void initTextWatchers(){
        tw_firstName = new CustomTextWatcher(Field.FIRSTNAME, tv_firstName);
        tw_lastName = new CustomTextWatcher(Field.LASTNAME, tv_lastName);
        tw_email = new CustomTextWatcher(Field.EMAIL, tv_email);
        tw_pmi = new CustomTextWatcher(Field.PMI, tv_pmi);
    }


    /**
     * Helper method to set up the text watchers for specific components.
     * Other components on screen have their own listeners. <br/>
     * These listeners include: <br/>
     *      - Watching for text changes on the EditText fields <br/>
     *      - Listening for clicks on the back and sign-in buttons <br/>
     */
    private void setComponentTextWatchers(){
        et_firstName.addTextChangedListener(tw_firstName);
        et_lastName.addTextChangedListener(tw_lastName);
        et_email.addTextChangedListener(tw_email);
        et_pmi.addTextChangedListener(tw_pmi);
        rl_back.setOnClickListener(backClickListener);
        tv_signIn.setOnClickListener(signInListener);
    }


    /**
     * Sets the values for EditText items we gather from user input
     */
    private void setComponentValues(){
        // Counts how many of the four stored values exist; each setText has already run its
        // watcher, and only when all four are present is sign-in enabled here. With first name,
        // last name and email stored but no PMI value, count ends at 3 and the state left by the
        // last watcher stands.
        int count = 0;
        Map prefEntries = Utils.getAllPrefEntries(this);
        if(prefEntries.get("firstname") != null) {
            et_firstName.setText((String)prefEntries.get("firstname"));
            ++count;
        }
        if(prefEntries.get("lastname") != null) {
            et_lastName.setText((String)prefEntries.get("lastname"));
            ++count;
        }
        if(prefEntries.get("email") != null) {
            et_email.setText((String)prefEntries.get("email"));
            ++count;
        }
        if(prefEntries.get(Constants.PMI_KEY) != null) {
            et_pmi.setText((String)prefEntries.get(Constants.PMI_KEY));
            ++count;
        }
        if(count == 4){
            setSignInEnabled(true);
        }
    }


    private void initAsyncHttpClient(){
        client = new AsyncHttpClient();
    }


    private void getLoginUrl(Context context){
        // The database is closed right after the Config is read; a config without a login URL
        // leaves logInUrl null or empty, which signIn treats as an error.
        DatabaseHandler db = new DatabaseHandler(context);
        Config config = db.readConfig();
        db.close();
        logInUrl = config.getLoginUrl();
    }


    /**
     * Set the back button click listener options
     * @param context the app's current context
     */
    private void setupBackClickListener(final Context context){
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        };
    }

    /**
     * Set the sign-in button click listener options
     * @param context the app's current context
     */
    private void setupSignInListener(final Context context){
        // The captured context is the one passed from onCreate, this activity, and signIn uses it
        // for the database, preferences and dialogs.
        signInListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn(context, view);
            }
        };
    }

    /**
     * Disables the sign-in label for the whole attempt; every path that does not succeed enables
     * it again, while success leaves it disabled until the dialog closes the activity.
     */
    private void signIn(final Context context, View view){
        tv_signIn.setEnabled(false);

        // Validation starts from the PMI case, which falls through and checks email, last name and
        // first name together; a failing check skips the request.
        if(checkFieldContents(et_pmi.getText().toString(), Field.PMI)){
            // Config is read again here, so a login URL stored after onCreate is picked up.
            DatabaseHandler db = new DatabaseHandler(context);
            Config config = db.readConfig();
            logInUrl = config.getLoginUrl();
            //values are captured in some text fields
            firstname = et_firstName.getText().toString();
            lastname = et_lastName.getText().toString();

            email = et_email.getText().toString();

            pmi = et_pmi.getText().toString();

            // Hides the soft keyboard for the window of the clicked view, using the input service
            // obtained from MainAppActivity.context.
            InputMethodManager imm = (InputMethodManager) MainAppActivity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // Posts only when a login URL is present; the parameters come from LoginHelper using
            // the auth token and the four captured values.
            if (logInUrl != null && logInUrl.length() > 0) {
                new DataSender(Settings.baseUrl, config.getLoginUrl(), Settings.authToken,
                        LoginHelper.getLoginParameters(Settings.authToken, firstname, lastname, email, pmi),
                        HttpService.Post.LOGIN, new AsyncResponse() {
                    @Override
                    public void processFinish(String result, String output) {
                        // An output of "failed" marks a failed request. Otherwise result holds the
                        // response body, and an empty body is shown as a failed sign-in.
                        if(output.equals(Constants.FAILED)) {
                            showSignInError(context);
                        }
                        else {
                            int resultSize = result.length();

                            if (resultSize > 0) {
                                try {
                                    // Any exception from parsing or the follow-up work lands in
                                    // the catch, which re-enables the sign-in label and shows no
                                    // dialog.
                                    loginid = ResponseParser.getUserId(result);

                                    // These keys are the ones setComponentValues reads back, so
                                    // the next visit to this screen is prefilled; commit writes
                                    // synchronously before the refresh calls below.
                                    SharedPreferences.Editor editor = Utils.getEditor(context);
                                    editor.putString("userid", loginid);
                                    editor.putString("firstname", firstname);
                                    editor.putString("lastname", lastname);
                                    editor.putString("email", email);
                                    editor.putString(Constants.PMI_KEY, pmi);
                                    editor.putBoolean(Constants.IS_LOGGED_IN, true);
                                    editor.commit();

                                    // Attended-session data is requested first, then the schedule
                                    // fragment, if one exists, refreshes its attended list and the
                                    // toolbar button is updated.
                                    sessionGetAttendedItem.getFieldData(context);
                                    SessionFragment schedFragment = (SessionFragment) FragManager.getFragment(getMainActivity(), Settings.schedule);
                                    if (schedFragment != null) schedFragment.refreshAttendedSessions();
                                    ToolbarManager.manageSignInButtonState(getMainActivity());

                                    showSignInAlert(context);
                                } catch (Exception ee) {
                                    tv_signIn.setEnabled(true);
                                    ee.printStackTrace();
                                }
                            } else {
                                // Debug builds report and log the empty response before the error
                                // is shown.
                                if (DEBUG) {
                                    Utils.reportEvent(context, "Result Size == 0", "Sign-In");
                                    Log.d(getClass().getSimpleName(), "statusCode POST : 0");
                                }
                                showSignInError(context);
                            }
                        }
                    }

                    /**
                     * Do not use. This method is a required implementation of the AsyncResponse class
                     */
                    @Override
                    public void processFinish(boolean success) {}

                    @Override
                    public void processFinish(String output) {
                        //do nothing
                    }
                }).execute();
            }
            else{
                // Without a login URL no request is sent; the label is re-enabled and the login
                // error is shown.
                tv_signIn.setEnabled(true);
                showSignInError(context);
            }

            // Closed once the request has been handed off; the callback does not use the database.
            db.close();
        }
        else {
            // Failing input leaves the field labels as checkFieldContents marked them and only
            // re-enables the label.
            tv_signIn.setEnabled(true);
        }
    }


    //check user input
    public boolean checkFieldContents(String fieldText, Field tagToCheckFor){
        okay = true;
        // each case falls through to also check the fields listed after it
        switch(tagToCheckFor){
            case PMI:
            case EMAIL:
                // An empty email is only marked required; the format check runs only when
                // something was typed, and its label text then replaces whatever showRequired set.
                showRequired(tv_email, isEmpty(et_email.getText().toString().trim()));
                if(!isEmpty(et_email.getText().toString().trim())){
                    //show invalid
                    showInvalidEmailAddress(!isValidEmailAddress(et_email.getText().toString().trim()));
                }
            case LASTNAME:
                showRequired(tv_lastName, isEmpty(et_lastName.getText().toString().trim()));
            case FIRSTNAME:
                showRequired(tv_firstName, isEmpty(et_firstName.getText().toString().trim()));
                // Every case ends here, so the sign-in label follows the combined result of the
                // checks that ran.
                setSignInEnabled(okay);
                break;
        }
        return okay;
    }


    /**
     * Callers trim first, so a field holding only spaces counts as empty.
     */
    private boolean isEmpty(String text){
        return (text.length() <= 0);
    }

    private void showSignInError(Context context){
        Utils.showLoginError(context);
        tv_signIn.setEnabled(true);
    }


    /**
     * Toggles a "(REQUIRED)" marker in a label of the form "Name:" and clears okay when the field
     * is empty. The label must contain a colon before the marker is added; for example "First
     * Name:" becomes "First Name (REQUIRED):" and goes back to "First Name:", cut at the opening
     * parenthesis. The contains checks keep repeated calls from adding or removing the marker
     * twice.
     */
    private void showRequired(TextView textView, Boolean isEmpty){
        String currentText = textView.getText().toString();
        if(isEmpty){
            textView.setTextColor(red);
            if(!currentText.contains("(REQUIRED)")) {
                currentText = currentText.substring(0, currentText.indexOf(":"));
                currentText += " (REQUIRED):";
                textView.setText(currentText);
            }
            okay = false;
        }else{
            textView.setTextColor(black);
            if(currentText.contains("(REQUIRED)")){
                currentText = currentText.substring(0, currentText.indexOf("("));
                currentText += ":";
                textView.setText(currentText);
            }
        }
    }

    /**
     * Overwrites the whole email label instead of toggling a marker, and clears okay for a
     * malformed address; the passing text ends in a space.
     */
    private void showInvalidEmailAddress(Boolean isNotValid){
        if(isNotValid){
            tv_email.setTextColor(red);
            tv_email.setText("Email Address (INVALID EMAIL):");
            okay = false;
        }else{
            tv_email.setTextColor(black);
            tv_email.setText("Email Address: ");
        }
    }


    /**
     * Clickability is controlled by attaching or removing the click listener rather than by
     * setEnabled, and the text color shows which state applies.
     */
    private void setSignInEnabled(Boolean allClear){
        if(allClear){
            tv_signIn.setTextColor(blue);
            tv_signIn.setOnClickListener(signInListener);
        }else{
            tv_signIn.setTextColor(grey);
            tv_signIn.setOnClickListener(null);
        }
    }

    public boolean isValidEmailAddress(String email) {
        if (null == email) {
            return false;
        }

        // Use Android builtin email pattern
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Shows a dialog that cannot be cancelled, so only its OK button leaves it. OK reports the
     * event, renews sessionGetAttendedItem, asks MainAppActivity to restart the schedule or
     * welcome fragment depending on where sign-in was offered, and finishes this activity.
     */
    private void showSignInAlert(final Context context){

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(getMainActivity().getResources().getString(R.string.sign_in));
        alert.setMessage("Sign In was successful");

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.reportEvent(context, "Successful Sign-In", "Sign-In Alert");
                initObjects(context);
                if(Settings.isSignInOnSessionScreen()) {
                    ((MainAppActivity)getMainActivity()).setRestartScheduleFragment();
                }
                else if(Settings.isSignInOnWelcomeScreen()){
                    ((MainAppActivity)getMainActivity()).setRestartWelcomeFragment();
                }
                closeActivity();
            }
        });

        // The back key is only reported; returning false passes it on, and setCancelable(false)
        // keeps it from dismissing the dialog.
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    Utils.reportEvent(context, "Back Key Pressed", "Sign-In Alert");
                }
                return false;  // pass on to be processed as normal
            }
        };
        alert.setOnKeyListener(keyListener);
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Same lookup as getActivity: the app-wide context cast to Activity.
     */
    private Activity getMainActivity(){
        return (Activity) MainAppActivity.getAppContext();
    }

    /**
     * Helper method that enables Firebase analytics
     */
    private void setupFirebaseAnalytics() {
        // The analytics instance is created only when the app context is available.
        if(getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    private void logEvent(){
        if(Settings.firebaseLogging && getActivity() != null) {
            Analytics.logEvent(this, "Signed In", TAG);
        }
    }

    /**
     * Ties a text field to its Field so each edit reruns checkFieldContents starting from that
     * field's case; only afterTextChanged does any work.
     */
    private class CustomTextWatcher implements TextWatcher {

        Field field;
        TextView tv;

        public CustomTextWatcher(Field field, TextView tv){
            this.field = field;
            this.tv = tv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFieldContents(s.toString().trim(), field);
        }
    }
}
