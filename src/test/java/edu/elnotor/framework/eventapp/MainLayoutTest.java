package edu.elnotor.framework.eventapp;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutTest {

    @Test
    public void mainLayoutHoldsTheViewsTheShellLooksUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_event_app);

        assertNotNull((Toolbar) activity.findViewById(R.id.toolbar));
        assertNotNull((TextView) activity.findViewById(R.id.toolbar_title));
        assertNotNull((TextView) activity.findViewById(R.id.tv_sign_in));
        assertNotNull((FrameLayout) activity.findViewById(R.id.frame));
        assertNotNull((BottomNavigationView) activity.findViewById(R.id.bottom_navigation));
    }
}
