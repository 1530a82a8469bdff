/*
 * Builds plain-text test reports. Each checkForMismatch overload returns an empty string on a
 * match, or a newline-terminated message that starts with TAG, so results can be joined by
 * concatenation. report wraps the joined text and substitutes the all-passed message when it is
 * empty.
 */
package edu.elnotor.framework.eventapp.testing;

public class TestHelper {

    private static final String REPORT_ALL_PASSED = "All tests passed.";

    /**
     * errReport must be non-null. For example, report("Map", "") gives "Map:\n\tAll tests
     * passed.\n"; only the first line of a multi-line errReport gets the tab.
     */
    public String report(String TAG, String errReport) {

        if (errReport.length() > 0)
            return resultReportMsg(TAG, errReport);
        else
            return resultReportMsg(TAG, REPORT_ALL_PASSED);
    }

    public String checkForMismatch(String TAG, String expected, String actual) {
        // Null actual is tested first, so equals is never called on null. A null expected against
        // a non-null actual is reported as a mismatch.
        if (actual == null) return actualIsNullMsg(TAG, expected);
        else if (!actual.equals(expected)) return mismatchMsg(TAG, expected, actual);

        return "";
    }

    public String checkForMismatch(String TAG, int expected, int actual) {
        if (actual != expected) return mismatchMsg(TAG, expected, actual);

        return "";
    }

    /**
     * Uses exact comparison: 0.1 + 0.2 against 0.3 is reported as a mismatch, and a NaN expected
     * never matches, because NaN != NaN is true.
     */
    public String checkForMismatch(String TAG, double expected, double actual) {
        if (actual != expected) return mismatchMsg(TAG, expected, actual);

        return "";
    }

    public String mismatchMsg(String TAG, int expected, int actual) {
        return TAG + " mismatch (Expected: " + expected + "; but got: " + actual + ")\n";
    }

    public String mismatchMsg(String TAG, String expected, String actual) {
        return TAG + " mismatch (Expected: " + expected + "; but got: " + actual + ")\n";
    }

    public String mismatchMsg(String TAG, double expected, double actual) {
        return TAG + " mismatch (Expected: " + expected + "; but got: " + actual + ")\n";
    }

    public String resultReportMsg(String TAG, String errReport) {
        return TAG + ":" + "\n\t" + errReport + "\n";
    }

    public String actualIsNullMsg(String TAG, String expected) {
        return TAG + " NULL value (Actual is NULL where expected value is: " + expected + ")\n";
    }
}
