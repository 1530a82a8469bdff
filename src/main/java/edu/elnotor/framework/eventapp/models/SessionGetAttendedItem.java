/*
 * Fetches the sessions the logged-in user attends and mirrors them into default shared preferences
 * as one true flag per session, keyed by Constants.ATTENDED_KEY plus the session id, while also
 * keeping the ids in memory. getFieldData reads the user id, takes the request URL from the stored
 * config via getURL and posts through DataSender. The three-argument callback then goes to
 * processEvents on success, or to processError when the tag is Constants.FAILED. A single shared
 * instance holds the preferences, editor and id list, so every caller sees the same state and each
 * successful response replaces the previous one.
 */
package edu.elnotor.framework.eventapp.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.LoginHelper;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jsonparser.JsonParser;
import jsonparser.JsonParserImpl;

public class SessionGetAttendedItem {
    private static SessionGetAttendedItem sInstance = null;
    private static final boolean DEBUG = Settings.debug;

    Configuration configuration;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPrefs;

    private Context context;

    String userid = "", sessionGetAttendedUrl = "";
    List<String> sessionIdList = new ArrayList<>();

    private SessionGetAttendedItem(Context context) {
        init(context);
    }

    private void init(Context context) {
        setupSharedPreferences(context);
    }

    private void setupSharedPreferences(Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Lazily creates the single instance; its preferences come from the context passed on the
     * first call, and later contexts do not replace them.
     */
    public static SessionGetAttendedItem getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SessionGetAttendedItem(context);
        }
        return sInstance;
    }

    /**
     * Passes manageUi as false, so the null view and null session are never dereferenced.
     */
    public void getFieldData(final Context context) {
        getFieldData(context, false, null, null);
    }

    /**
     * When manageUi is true, view and session must be non-null, because the success path calls
     * session.getId() after the stored ids have been rewritten.
     */
    public void getFieldData(final Context context, final boolean manageUi, final View view, final Session session) {

        configuration = new Configuration();
        // Empty string when no user id has been stored; it is still sent as the attendance
        // parameter.
        userid = sharedPrefs.getString("userid", "");

        AsyncResponse mAsyncResponse = new AsyncResponse() {
            @Override
            public void processFinish(boolean output) {
            }

            @Override
            public void processFinish(String result) {
            }

            @Override
            public void processFinish(String result, String apiTag) {
                if (!apiTag.equals(Constants.FAILED)) {
                    processEvents(result);
                    if(manageUi){
                        Utils.manageAttendanceButton(view,session.getId());
                    }
                } else {
                    processError(context,new Throwable());
                }
            }
        };

        new DataSender(Settings.baseUrl, getURL(context), Settings.authToken,
                LoginHelper.getAttendanceParam(Settings.authToken, userid), HttpService.Post.SESSIONS, mAsyncResponse).execute();
    }

    /**
     * Reads the URL from the configuration row on every call, keeps it in sessionGetAttendedUrl
     * and closes the database before returning.
     */
    public String getURL(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        sessionGetAttendedUrl = db.readConfig().getSessionGetAttendUrl();
        db.close();
        return sessionGetAttendedUrl;
    }

    /**
     * Old attended entries are cleared before parsing, so a response that fails validation or
     * holds no entries leaves no session marked as attended, either in memory or in preferences.
     */
    private void processEvents(final String result) {
        // The editor must be created here before clearAttendedSessions, which writes through it.
        editor = sharedPrefs.edit();
        try {
            sessionIdList.clear();
            clearAttendedSessions();
            JsonParser myParser = new JsonParserImpl(result);
            // Entries are read only when validate returns null; any other result skips the loop.
            if (myParser.validate(result) == null) {
                int position = 0;
                try {
                    // Walks the entries by index. With two entries, positions 0 and 1 are stored
                    // and reading position 2 throws, which ends the loop with two ids in the list
                    // and two true flags in preferences.
                    while (true) {
                        myParser.reset();
                        myParser.gotoList(Settings.sessionsResponse).gotoDict(position);
                        String sessionId = myParser.getString(Settings.sessionsKeySessionId);
                        sessionIdList.add(sessionId);
                        editor.putBoolean(Constants.ATTENDED_KEY + sessionId, true).apply();
                        position++;
                    }
                } catch (final Exception e) {
                    // the list ends when no further entry can be read
                    return;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (DEBUG)
            Log.d(this.getClass().getSimpleName(), "session attended information :" + sessionIdList);
    }


    /**
     * Verify that shared preferences and shared preference editor objects are created
     *
     * @param context context
     */
    private void verifySharedPrefObjects(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = Utils.getSharedPref(context);
        }
        if (editor == null) {
            editor = Utils.getEditor(context);
        }
    }

    /**
     * Delete all attended session information from Local preference
     */
    private void clearAttendedSessions() {
        // Keys are matched by substring, so any key that contains Constants.ATTENDED_KEY anywhere
        // is removed, and each removal is committed synchronously.
        Map<String, ?> mMap = sharedPrefs.getAll();
        Set<String> keys = mMap.keySet();
        for (String key : keys) {
            if (key.contains(Constants.ATTENDED_KEY))
                editor.remove(key).commit();
        }
    }

    /**
     * Checks the locally stored attended sessions after a failed request.
     * If exactly one entry is stored and it is not marked as attended,
     * it is removed and the {@link #sessionIdList} is cleared.
     */
    private void processError(final Context context, final Throwable t) {

        // Needed because this path can run before processEvents has ever created the editor.
        verifySharedPrefObjects(context);
        Map<String, ?> mMap = sharedPrefs.getAll();
        Set<String> keys = mMap.keySet();
        Map<String, Boolean> map = new HashMap<>();
        for (String key : keys) {
            if (key.contains(Constants.ATTENDED_KEY))
                map.put(key, sharedPrefs.getBoolean(key, false));
        }

        // With zero or several attended keys nothing is removed, and a single key whose value is
        // true is also kept.
        if(map.keySet().size() == 1){
            for(String key : map.keySet()){
                if(!map.get(key)){
                    sessionIdList.clear();
                    try{
                        editor.remove(key).commit();
                    } catch (Exception ex){
                        if (DEBUG)
                            Log.d(this.getClass().getSimpleName(),ex.toString());
                    }
                }
            }
        } else {
            t.printStackTrace();
        }
    }

    private Context getContext() {
        return this.context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * @return the sessionIdList
     */
    public List<String> getSessionIdList() {
        // Returns the live list, which later successful calls clear and refill in place.
        return sessionIdList;
    }
}
