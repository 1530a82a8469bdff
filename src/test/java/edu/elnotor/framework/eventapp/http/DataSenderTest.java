/*
 * Posts requests through DataSender to the local EventServer and checks what reaches the
 * AsyncResponse callback. It covers both the default path (execute) and the network library
 * (executeAsync). send stores the first value the callback delivers, waits until one arrives and
 * returns it: a Boolean for attendance and feedback posts, or the response text for callbacks that
 * pass two strings. A login response is parsed with ResponseParser.getUserId and compared with the
 * id the server recorded for that email.
 */
package edu.elnotor.framework.eventapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.parsers.ResponseParser;
import edu.elnotor.framework.eventapp.utils.LoginHelper;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class DataSenderTest extends AppTestSupport {

    /** Sends one request and returns what the sender reports: its result, or the response text. */
    private Object send(String path, Map<String, String> params, HttpService.Post type) {
        return send(path, params, type, false);
    }

    /** As send, through the network library when async is set. */
    private Object send(String path, Map<String, String> params, HttpService.Post type, boolean async) {
        // The anonymous callback can only capture an effectively final local, so results are
        // collected in a list.
        List<Object> result = new ArrayList<>();
        DataSender sender = new DataSender(serverUrl(), path, "", params, type, new AsyncResponse() {
            public void processFinish(String output) {}
            public void processFinish(String output1, String output2) {
                // output2 carries the outcome; any value other than "successful" is stored as
                // null, which the failed-login assertion depends on.
                result.add(output2.equals("successful") ? output1 : null);
            }
            public void processFinish(boolean output) { result.add(output); }
        });
        if (async) sender.executeAsync(); else sender.execute();
        // Blocks the test until some callback form has added a value; only the first value is
        // returned.
        idleUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    private String serverUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    @Test
    public void loginAndAttendAnswersAreReadThroughTheJsonNavigation() {
        String login = (String) send("login",
                LoginHelper.getLoginParameters("", "Ada", "Lee", "ada@example.org", ""), HttpService.Post.LOGIN);
        String userId = ResponseParser.getUserId(login);
        // server.users() maps each registered email to the id the server gave it.
        assertEquals(server.users().get("ada@example.org"), userId);

        Map<String, String> attend = LoginHelper.getAttendanceParam("", userId);
        // Attendance parameters carry no session, so session 2 is added by hand.
        attend.put("sessionid", "2");
        assertEquals(true, send("attend", attend, HttpService.Post.ATTEND));
        assertEquals(true, send("unattend", attend, HttpService.Post.UNATTEND));

        // An unknown user id must make attend report false rather than fail to call back.
        attend.put("userid", "999");
        assertEquals(false, send("attend", attend, HttpService.Post.ATTEND));
        // A login with a malformed email gives a non-successful outcome, which send turns into
        // null.
        assertNull(send("login", LoginHelper.getLoginParameters("", "", "", "bad", ""), HttpService.Post.LOGIN));
        // Text that is not JSON also yields no user id.
        assertNull(ResponseParser.getUserId("not json"));
    }

    @Test
    public void theNetworkLibrarySendsTheParametersOnceAndReportsEachOutcome() {
        String login = (String) send("login",
                LoginHelper.getLoginParameters("", "Ada", "Lee", "ada@example.org", ""), HttpService.Post.LOGIN, true);
        String userId = ResponseParser.getUserId(login);
        assertEquals(server.users().get("ada@example.org"), userId);

        Map<String, String> attend = LoginHelper.getAttendanceParam("", userId);
        attend.put("sessionid", "2");
        assertEquals(true, send("attend", attend, HttpService.Post.ATTEND, true));
        attend.put("userid", "999");
        assertEquals(false, send("attend", attend, HttpService.Post.ATTEND, true));

        Map<String, String> answer = new HashMap<>();
        answer.put("sessionid", "2");
        answer.put("question", "Rating");
        assertEquals(true, send("response", answer, HttpService.Post.FEEDBACK, true));
        // Exactly one stored answer shows the parameters were sent once through the library path.
        assertEquals(1, server.answers().size());
    }

    @Test
    public void theDataReaderReadsTheServersResponse() throws Exception {
        // A GET of the config feed with an empty auth token.
        BufferedReader reader = new HttpConn().getDataReader(serverUrl(), "config", "authtoken=");
        // The served config JSON starts with its opening brace on a line of its own.
        assertEquals("{", reader.readLine());
        reader.close();
    }
}
