/*
 * Runs DatabaseTest's self-test against a fresh database and checks the report it logs: 39 test
 * sections, each reporting all tests passed, with the touch image view insert as the last.
 */
package edu.elnotor.framework.eventapp.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTestTest {

    @Test
    public void selfTestRunsToItsEndOnAFreshDatabaseAndLogsItsReport() {
        new DatabaseTest().testEntireDatabase(RuntimeEnvironment.getApplication());

        // The whole report is logged as the first entry under its tag.
        String report = ShadowLog.getLogsForTag("DatabaseTest").get(0).msg;
        assertTrue(report.endsWith("Test: Insert Touch Image View Data:\n\tAll tests passed.\n"));
        // split drops only trailing empty strings, and the report ends with text after the last
        // match, so pieces minus one equals the number of matches.
        assertEquals(39, report.split("Test: ").length - 1);
        // As many passed lines as sections means no section reported a failure.
        assertEquals(39, report.split("All tests passed.").length - 1);
    }
}
