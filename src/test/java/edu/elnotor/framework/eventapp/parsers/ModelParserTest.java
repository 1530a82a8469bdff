/*
 * Checks how ModelParser handles bad input. Null or truncated JSON gives an empty list, or a
 * config with no version. Within a list, each record that lacks a required value or holds one in
 * the wrong format is left out, while the other records are kept.
 */
package edu.elnotor.framework.eventapp.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.models.jsonmodels.Session;

@RunWith(RobolectricTestRunner.class)
public class ModelParserTest {

    @Test
    public void brokenJsonGivesNothingAndRecordsWithABadRequiredValueAreLeftOut() {
        ModelParser parser = new ModelParser();
        assertTrue(parser.parseSessions(null).isEmpty());
        assertTrue(parser.parseRooms("[{\"id\":").isEmpty());
        assertNull(parser.parseConfig(null).getVersion());
        assertNull(parser.parseConfig("{\"version\":").getVersion());

        // Well-formed date and times shared by the session records below; each bad record breaks
        // one of them or its id.
        String fields = "\"sessionDate\":\"2026-12-01\",\"startTime\":\"09:00\",\"endTime\":\"10:00\"";
        // Six records: a valid one with id 1, one without an id, one with the id "A1", a date as
        // 01.12.2026, an end time of "10 am", and id 6 with no times.
        List<Session> sessions = parser.parseSessions("[{\"id\":\"1\"," + fields + "}, {" + fields + "},"
                + "{\"id\":\"A1\"," + fields + "}, {\"id\":\"4\"," + fields.replace("2026-12-01", "01.12.2026") + "},"
                + "{\"id\":\"5\"," + fields.replace("10:00", "10 am") + "}, {\"id\":\"6\",\"sessionDate\":\"2026-12-01\"}]");
        // Only the first session passes every check.
        assertEquals(1, sessions.size());
        assertEquals("1", sessions.get(0).getId());
        // The second presenter has no lastName and is dropped.
        assertEquals(1, parser.parsePresenters("[{\"id\":\"1\",\"firstName\":\"A\",\"lastName\":\"B\"},"
                + "{\"id\":\"2\",\"firstName\":\"A\"}]").size());
        // A news time of 25:00 is out of range, so only the first item remains.
        assertEquals(1, parser.parseNews("[{\"id\":\"1\",\"date\":\"2026-12-01\",\"time\":\"08:15\"},"
                + "{\"id\":\"2\",\"date\":\"2026-12-01\",\"time\":\"25:00\"}]").size());
    }
}
