/*
 * Runs DatabaseInsertTest's per-table insertion checks against an Android Context and writes the
 * returned strings to the debug log. testEntireDatabase always rebuilds the helpers, runs the
 * model-object suite and then the raw-JSON suite, and logs both as one message. The two public
 * single-suite methods build the helpers only on first use, through checkContext, and log each
 * check as its own entry. Every private test method reads dbInsertTest, so init must run before
 * any of them, and each public entry point makes sure it does.
 */
package edu.elnotor.framework.eventapp.testing;

import android.content.Context;
import android.util.Log;

public class DatabaseTest {

    /**
     * Set from getClass() at construction, so a subclass instance logs under the subclass's simple
     * name rather than "DatabaseTest".
     */
    private final String TAG;

    private Context context;
    private DatabaseInsertTest dbInsertTest;
    private DatabaseReadTest dbReadTest;

    public DatabaseTest() { TAG = getClass().getSimpleName(); }

    /**
     * Unlike the single-suite methods, this re-runs init on every call, so a new Context replaces
     * any earlier one. The literal tag is used here instead of TAG. The concatenation is evaluated
     * left to right, so all model-object checks finish before any raw-JSON check. The leading
     * newline starts the combined report on its own line.
     */
    public void testEntireDatabase(Context context) {
        init(context);

        Log.d("DatabaseTest", "\n" + testJsonModelInsertion() + testRawJsonInsertion());
    }

    /**
     * Creates both helpers from the same Context and overwrites any existing ones. checkContext
     * relies on this.context being non-null only after this has run.
     */
    private void init(Context context) {
        this.context = context;
        dbInsertTest = new DatabaseInsertTest(context);
        dbReadTest = new DatabaseReadTest(context);
    }

    /**
     * On a second call the Context argument is ignored, because checkContext keeps the one stored
     * first. For example, calling this with context A and later calling testRawJsonInsertion with
     * B runs both suites against A.
     */
    public void testJsonModelInsertion(Context context) {
        checkContext(context);
        testJsonModelInsertionAndPrint();
    }

    /**
     * This no-argument overload returns the results of all 17 model-object checks joined into one
     * string in the listed order, which testEntireDatabase logs in a single call.
     */
    private String testJsonModelInsertion() {
        return dbInsertTest.testBuildingInsertion()
                      + dbInsertTest.testConfigInsertion()
                      + dbInsertTest.testEventInsertion()
                      + dbInsertTest.testExhibitorInsertion()
                      + dbInsertTest.testFeedbackInsertion()
                      + dbInsertTest.testMapInsertion()
                      + dbInsertTest.testMoreInsertion()
                      + dbInsertTest.testMoreMenuInsertion()
                      + dbInsertTest.testMoreMenuItemInsertion()
                      + dbInsertTest.testNewsInsertion()
                      + dbInsertTest.testPresenterInsertion()
                      + dbInsertTest.testResourceInsertion()
                      + dbInsertTest.testRoomInsertion()
                      + dbInsertTest.testSessionInsertion()
                      + dbInsertTest.testSponsorInsertion()
                      + dbInsertTest.testSponsorLevelInsertion()
                      + dbInsertTest.testSupportInsertion();
    }

    /**
     * Runs the same checks in the same order as the string-returning version but logs each result
     * separately under TAG, so every check gets its own log entry even when its result is empty.
     */
    private void testJsonModelInsertionAndPrint() {

        Log.d(TAG, dbInsertTest.testBuildingInsertion());
        Log.d(TAG, dbInsertTest.testConfigInsertion());
        Log.d(TAG, dbInsertTest.testEventInsertion());
        Log.d(TAG, dbInsertTest.testExhibitorInsertion());
        Log.d(TAG, dbInsertTest.testFeedbackInsertion());
        Log.d(TAG, dbInsertTest.testMapInsertion());
        Log.d(TAG, dbInsertTest.testMoreInsertion());
        Log.d(TAG, dbInsertTest.testMoreMenuInsertion());
        Log.d(TAG, dbInsertTest.testMoreMenuItemInsertion());
        Log.d(TAG, dbInsertTest.testNewsInsertion());
        Log.d(TAG, dbInsertTest.testPresenterInsertion());
        Log.d(TAG, dbInsertTest.testResourceInsertion());
        Log.d(TAG, dbInsertTest.testRoomInsertion());
        Log.d(TAG, dbInsertTest.testSessionInsertion());
        Log.d(TAG, dbInsertTest.testSponsorInsertion());
        Log.d(TAG, dbInsertTest.testSponsorLevelInsertion());
        Log.d(TAG, dbInsertTest.testSupportInsertion());
    }

    /**
     * Uses the same once-only initialisation as testJsonModelInsertion(Context), so the raw-JSON
     * checks run against whichever Context was stored first.
     */
    public void testRawJsonInsertion(Context context) {
        checkContext(context);
        testRawJsonInsertionAndPrint();
    }

    /**
     * Returns the raw-JSON check results joined in call order; testEntireDatabase appends this
     * after the model-object results.
     */
    private String testRawJsonInsertion() {
        return dbInsertTest.testBuildingsDataInsertion()
                      + dbInsertTest.testConfigurationDataInsertion()
                      + dbInsertTest.testEventsDataInsertion()
                      + dbInsertTest.testExhibitorsDataInsertion()
                      + dbInsertTest.testFeedbacksDataInsertion()
                      + dbInsertTest.testMapsDataInsertion()
                      + dbInsertTest.testMenuItemDataInsertion()
                      + dbInsertTest.testMoreItemsDataInsertion()
                      + dbInsertTest.testNavDrawerItemDataInsertion()
                      + dbInsertTest.testNetworkImageViewZoomDataInsertion()
                      + dbInsertTest.testNewsItemsDataInsertion()
                      + dbInsertTest.testPresentersDataInsertion()
                      + dbInsertTest.testPresenterComparableDataInsertion()
                      + dbInsertTest.testPresentersDataInsertion()
                      + dbInsertTest.testResourcesDataInsertion()
                      + dbInsertTest.testRoomsDataInsertion()
                      + dbInsertTest.testScheduleDataInsertion()
                      + dbInsertTest.testSponsorsDataInsertion()
                      + dbInsertTest.testSponsorLevelsDataInsertion()
                      + dbInsertTest.testSupportItemsDataInsertion()
                      + dbInsertTest.testTimeAndDateDataInsertion()
                      + dbInsertTest.testTouchImageViewDataInsertion();
    }

    /**
     * Logs each raw-JSON check as its own entry under TAG, in the same order as the concatenating
     * version.
     */
    private void testRawJsonInsertionAndPrint() {

        Log.d(TAG, dbInsertTest.testBuildingsDataInsertion());
        Log.d(TAG, dbInsertTest.testConfigurationDataInsertion());
        Log.d(TAG, dbInsertTest.testEventsDataInsertion());
        Log.d(TAG, dbInsertTest.testExhibitorsDataInsertion());
        Log.d(TAG, dbInsertTest.testFeedbacksDataInsertion());
        Log.d(TAG, dbInsertTest.testMapsDataInsertion());
        Log.d(TAG, dbInsertTest.testMenuItemDataInsertion());
        Log.d(TAG, dbInsertTest.testMoreItemsDataInsertion());
        Log.d(TAG, dbInsertTest.testNavDrawerItemDataInsertion());
        Log.d(TAG, dbInsertTest.testNetworkImageViewZoomDataInsertion());
        Log.d(TAG, dbInsertTest.testNewsItemsDataInsertion());
        Log.d(TAG, dbInsertTest.testPresentersDataInsertion());
        Log.d(TAG, dbInsertTest.testPresenterComparableDataInsertion());
        Log.d(TAG, dbInsertTest.testPresentersDataInsertion());
        Log.d(TAG, dbInsertTest.testResourcesDataInsertion());
        Log.d(TAG, dbInsertTest.testRoomsDataInsertion());
        Log.d(TAG, dbInsertTest.testScheduleDataInsertion());
        Log.d(TAG, dbInsertTest.testSponsorsDataInsertion());
        Log.d(TAG, dbInsertTest.testSponsorLevelsDataInsertion());
        Log.d(TAG, dbInsertTest.testSupportItemsDataInsertion());
        Log.d(TAG, dbInsertTest.testTimeAndDateDataInsertion());
        Log.d(TAG, dbInsertTest.testTouchImageViewDataInsertion());
    }

    /**
     * Initialises only when no Context is stored yet. Once one is held, later arguments are
     * dropped and the existing helpers are reused.
     */
    private void checkContext(Context context) {
        if (this.context == null) init(context);
    }
}
