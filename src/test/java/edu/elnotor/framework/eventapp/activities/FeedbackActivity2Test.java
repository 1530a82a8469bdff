/*
 * Drives the feedback form end to end. A signed-in user with session 1 marked attended opens the
 * keynote's details and taps Feedback, and the form is built from the intent that tap recorded. A
 * send with nothing answered must be refused with a toast. After one answer per question row, the
 * send must post each answer to the in-process server, whose recorded answers are compared line by
 * line. Reopening the session must then show the feedback as given.
 */
package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivity2Test extends AppTestSupport {

    @Test
    public void feedbackFromASessionPostsEachAnsweredQuestion() {
        String id = signedInUser();
        // Committed before launch, so the app sees session 1 marked attended from its first start.
        Utils.getEditor(RuntimeEnvironment.getApplication()).putBoolean("isAttended1", true).commit();
        LauncherActivity main = launch();
        rowView(openSession(main, "Opening Keynote"), R.id.tv_feedback).performClick();
        FeedbackActivity2 form = startNext(main, FeedbackActivity2.class);
        TableLayout rows = form.findViewById(R.id.feedback_table);
        TextView send = form.findViewById(R.id.bt_send);

        send.performClick();
        // With no row answered, the send must show the mandatory-answers toast.
        assertEquals(form.getString(R.string.MandatoryMessage), ShadowToast.getTextOfLatestToast());

        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating_bar)).setRating(4);
        ((SeekBar) rows.getChildAt(1).findViewById(R.id.seek_bar)).setProgress(6);
        ((EditText) rows.getChildAt(2).findViewById(R.id.edittext_feedback_body)).setText("Clear.");
        send.performClick();
        // The post is asynchronous, so the looper is advanced until the sent-confirmation dialog
        // appears.
        idleUntil(() -> form.getString(R.string.feedback_sent).equals(dialogMessage()));
        List<String> answers = new ArrayList<>();
        for (Map<String, String> a : server.answers()) {
            answers.add(a.get("sessionid") + " " + a.get("userid") + " " + a.get("question") + " " + a.get("rating") + a.get("answer"));
        }
        // Each line is sessionid, userid, question, then rating and answer joined. The rating bar
        // at 4 gives "4" with an empty answer. The seek bar at progress 6 gives 7, so the form
        // sends one more than the progress. The comment row sends rating 0 followed by its text,
        // giving "0Clear.".
        assertEquals(List.of("1 " + id + " How would you rate this session? 4",
                "1 " + id + " How useful was it for your work (1 to 10)? 7",
                "1 " + id + " Any comments? 0Clear."), answers);

        ListView detail = openSession(main, "Opening Keynote");
        // Reopening rebuilds the detail list, so its feedback row reads the state after the send.
        assertEquals("Feedback Given", ((TextView) rowView(detail, R.id.tv_feedback)).getText().toString());
    }
}
