package edu.elnotor.framework.eventapp.adapters;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.start.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class PresenterListAdapterTest extends AppTestSupport {

    @Test
    public void attendAndUnattendAStartedSessionOnceSignedIn() {
        LauncherActivity main = launch();
        ListView detail = openSession(main, "Opening Keynote");
        rowView(detail, R.id.tv_attended).performClick();
        assertEquals(main.getString(R.string.sign_in_to_attend), dialogMessage());

        String id = signedInUser();
        rowView(detail, R.id.tv_attended).performClick();
        idleUntil(() -> SessionGetAttendedItem.getInstance(main).getSessionIdList().contains("1"));
        assertEquals("[1]", server.attended(id).toString());
        assertEquals("Unattend", label(detail));

        rowView(detail, R.id.tv_attended).performClick();
        idleUntil(() -> server.attended(id).isEmpty() && !SessionGetAttendedItem.getInstance(main).getSessionIdList().contains("1"));
        assertEquals("Attend", label(detail));
    }

    private static String label(ListView detail) {
        return ((TextView) rowView(detail, R.id.tv_attended)).getText().toString();
    }
}
