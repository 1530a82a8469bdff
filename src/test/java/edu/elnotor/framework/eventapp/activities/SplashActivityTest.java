/*
 * Tests the splash screen against settings held in static fields of Settings. @After puts them
 * back to the values this class treats as defaults, so later tests are unaffected. The first test
 * sets image, colour, delay and width, and checks each on the built screen. It then checks that
 * the screen finishes exactly when the delay runs out and starts SignInService. The second writes
 * a short audio file and stores it as the event's intro link, then checks that the splash starts
 * VideoActivity and that the finished video leads to AlternateSignIn.
 */
package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.services.SignInService;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    @After
    public void defaults() {
        Settings.setSplashResourceId(R.drawable.splash);
        Settings.setSplashBackgroundColor("");
        Settings.setSplashDelay(3000);
        Settings.setFitSplashToScreen(true);
        Settings.setSplashWidthPercentage(1.0f);
        Settings.setIntroFeature(false);
    }

    /**
     * Read from the application rather than one activity, since the intents checked come from
     * activities this class builds without keeping.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashShowsTheConfiguredImageAndColourThenCloses() {
        Settings.setSplashResourceId(R.drawable.utd3);
        Settings.setSplashBackgroundColor("#336699");
        Settings.setSplashDelay(1000);
        Settings.setFitSplashToScreen(false);
        Settings.setSplashWidthPercentage(0.5f);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ImageView image = splash.findViewById(R.id.splash_image_view);
        assertEquals(R.drawable.utd3, shadowOf(image.getBackground()).getCreatedFromResId());
        // Fit-to-screen off with width 0.5 gives half the display width in integer pixels; a
        // 320-pixel display gives 160.
        assertEquals(splash.getWindowManager().getDefaultDisplay().getWidth() / 2, image.getLayoutParams().width);
        assertEquals(Color.parseColor("#336699"),
                ((ColorDrawable) splash.findViewById(R.id.splash_activity).getBackground()).getColor());
        // 900 ms into the 1000 ms delay the splash must still be open, and the next 100 ms reaches
        // the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals(SignInService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void introPlaysAfterTheSplashThenOpensAlternateSignIn() throws Exception {
        Settings.setIntroFeature(true);
        // launch() stores the downloaded event, so there is an event to give an intro link.
        launch();
        // The intro: a 0.1 s silent WAV, set as the stored event's intro link.
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "intro.wav");
        // A 44-byte header and 1600 data bytes; the buffer starts zero-filled, so the data is
        // silence.
        ByteBuffer b = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size 36 + 1600 is the file length less its first 8 bytes: 44 + 1600 − 8.
        b.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(1600);
        try (FileOutputStream out = new FileOutputStream(wav)) { out.write(b.array()); }
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        Event event = db.readEvents().get(0);
        event.setIntroUrl(Uri.fromFile(wav).toString());
        db.updateEvent(event);
        // Drains what the launch started, so the next intent read is the splash's.
        while (nextStarted() != null) { }

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Only after the full configured delay does the splash move on, here to the intro video
        // since the feature is on and the event has an intro link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Settings.splashDelay));
        Intent intro = nextStarted();
        assertEquals(VideoActivity.class.getName(), intro.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intro).setup().get();
        // idleUntil keeps advancing the main looper until the video activity finishes itself.
        idleUntil(video::isFinishing);

        assertEquals(AlternateSignIn.class.getName(), nextStarted().getComponent().getClassName());
    }
}
