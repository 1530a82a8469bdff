/*
 * Shows a splash image sized to a share of the screen width on a background color, then after a
 * configured delay starts automatic sign-in, possibly the intro, and closes itself. onCreate must
 * set the content view and the image before sizing and coloring, because manageImageSize and the
 * color sampling read the image view's background drawable. When no background color is
 * configured, the color of the image's top-left pixel is used.
 */
package edu.elnotor.framework.eventapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.testing.DatabaseTest;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

/**
 * The front end "Splash activity."
 */
public class SplashActivity extends Activity {

    private static boolean DEBUG = Settings.debug;
    private final String TAG = getClass().getSimpleName();
    private ImageView imageView;
    private LinearLayoutCompat linearLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setupFirebaseAnalytics();
        // logEvent only checks the setting, so it does not depend on the instance created just
        // before.
        logEvent();
        setContentView(R.layout.activity_splash);
        initComponents();
        setSplashImage();
        manageWindow();
        manageImageSize();
        setSplashBackgroundColor();
        delayAndCloseSplash();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    private void testDatabase(){
        DatabaseTest test = new DatabaseTest();
        test.testEntireDatabase(this);
    }

    private void setupPersistence(){
        DatabaseHandler db = new DatabaseHandler(this);
        db.initializeDatabase();
    }

    /**
     * Initializes UI components that are needed
     */
    private void initComponents(){
        imageView = (ImageView)findViewById(R.id.splash_image_view);
        linearLayout = (LinearLayoutCompat) findViewById(R.id.splash_activity);
    }

    /**
     * Sets the foreground image for the splash screen
     */
    private void setSplashImage(){
        imageView.setBackgroundResource(Settings.splashResourceId);
    }

    /**
     * Sets the color of the status bar
     */
    private void manageWindow(){
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar takes the splash color; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect.
        window.setStatusBarColor(getResources().getColor(R.color.splash));
    }

    /**
     * Manages the size of the image on the splash screen
     */
    private void manageImageSize(){
        // Scales the image so its width is the configured fraction of the screen width while
        // keeping its aspect ratio: a 1080-pixel screen at 0.5 gives 540, and a 270 by 100 image
        // then gets scale 2 and height 200.
        float screenSize = getScreenSize();
        float targetWidth = screenSize * Settings.splashWidthPercentage;
        float width = imageView.getBackground().getIntrinsicWidth();
        float imageScale = 0;
        // A zero target width leaves the scale at 0, so the height becomes 0 as well.
        if(targetWidth != 0) {
            imageScale = targetWidth / width;
        }
        float heightF = imageView.getBackground().getIntrinsicHeight() * imageScale;
        // When fitSplashToScreen is set, the computed size is not applied and the layout's own
        // sizing stays.
        if(!Settings.fitSplashToScreen) {
            imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) targetWidth, (int) heightF));
        }
    }

    private String getImageBackgroundColor(){
        // Samples pixel (0, 0) and formats only red, green and blue as lowercase hex, so alpha is
        // dropped; for example 255, 128 and 0 give "#ff8000".
        int pixel = getPixel(0, 0);

        Integer red = Color.red(pixel);
        Integer green = Color.green(pixel);
        Integer blue = Color.blue(pixel);

        Integer colors[] = {red, green, blue};
        return "#" + String.format("%02x%02x%02x", colors[0], colors[1], colors[2]);
    }

    private int getPixel(int x, int y){
        // Requires the background to be a BitmapDrawable, otherwise the cast throws.
        return ((BitmapDrawable)imageView.getBackground()).getBitmap().getPixel(x, y);
    }

    private void setSplashBackgroundColor(){
        // A non-empty configured color takes precedence; Color.parseColor throws on a string it
        // cannot parse.
        if(Settings.splashBackgroundColor.length() > 0){
            setSplashBackgroundColor(Color.parseColor(Settings.splashBackgroundColor));
        }
        else{
            String color = getImageBackgroundColor();
            setSplashBackgroundColor(Color.parseColor(color));
            if (DEBUG) {
                Log.d("SplashActivity", "Color at pixel (0, 0): " + color);
            }
        }
    }

    private void setSplashBackgroundColor(int color){
        linearLayout.setBackgroundColor(color);
    }

    private void delayAndCloseSplash(){
        // The Handler is created on the main thread, so the runnable runs there after
        // Settings.splashDelay milliseconds.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Automatic sign-in starts before the intro check, then the splash finishes so it
                // does not stay in the back stack.
                IntentManager.signInAutomatically(getBaseContext());
                displayIntro(getApplicationContext());
                finish();
            }
        }, Settings.splashDelay);
    }

    /**
     * For applications that have an Intro/Welcome(first screen upon launch) feature. Checks if the
     * user has already seen the introduction and if not, it displays it.
     * @param context the core context for this activity
     */
    protected void displayIntro(Context context){
        if(!Settings.hasIntro()){
            return;
        }
        final SharedPreferences sharedPref = Utils.getSharedPref(context);
        // A missing flag reads as false, so the intro is shown until HAS_PLAYED_INTRO is stored as
        // true.
        final boolean hasWatched = sharedPref.getBoolean(Constants.HAS_PLAYED_INTRO, false);
        if(!hasWatched){
            IntentManager.intro(context);
        }
    }

    private float getScreenSize(){
        // Returns the display width in pixels, which manageImageSize uses as the base for the
        // target width.
        Display display = getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    private void setupFirebaseAnalytics() {
        // The analytics instance is created only when Firebase logging is turned on in Settings.
        if(Settings.firebaseLogging) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    private void logEvent(){
        if(Settings.firebaseLogging) {
            Analytics.logEvent(this, "Splash", TAG);
        }
    }
}
