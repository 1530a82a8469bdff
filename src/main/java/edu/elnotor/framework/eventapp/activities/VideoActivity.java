package edu.elnotor.framework.eventapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

public class VideoActivity extends AppCompatActivity {
    private static final String TAG = VideoActivity.class.getName();


    private StyledPlayerView playerView;

    private ExoPlayer player;

    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    private PlaybackStateListener playbackStateListener;
    /**
     * Default link from Settings; fetchVideoUrl replaces it with the first stored event's intro
     * link.
     */
    private String videoUrl = Settings.getIntroUrl();

    public static VideoActivity newInstance(Context context) {
        return new VideoActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video);
        init();
    }


    /**
     * Finds the video view, creates the playback listener and loads the intro video link
     */
    private void init() {
        playerView = findViewById(R.id.video_view);
        playbackStateListener = new PlaybackStateListener();
        fetchVideoUrl();
    }

    private void fetchVideoUrl() {
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        // With no stored events there is no intro to play, so the activity closes before any
        // player is built.
        if(databaseHandler.readEvents().isEmpty())
        {
            databaseHandler.close();
            finish();
            return;
        }
        // Only the first event's intro link is used, even when several events are stored.
        setUrl(databaseHandler.readEvents().get(0).getIntroUrl());
        databaseHandler.close();
    }

    /**
     * Sets up the player when the activity is starting
     */
    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the activity can stay visible in multi-window while paused, so the player
        // lives from onStart to onStop; below 24 it lives from onResume to onPause.
        if (Util.SDK_INT >= 24) {
            initializePlayer();
            player.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Hides the system UI and sets up the player on APIs below 24 or when no player exists yet
     */
    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // On API 24 and above, onStart has normally built the player already, so this only runs if
        // it is missing.
        if ((Util.SDK_INT < 24 || player == null)) {
            initializePlayer();
        }
    }

    /**
     * Releases the player when the activity is paused if the API is below 24
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    /**
     * Releases the player when the activity is stopped if the API is greater than 23
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    /**
     * Creates the player if needed and loads the video link as its MediaItem
     */
    private void initializePlayer() {
        // A player that is still alive is reused; only a released (null) one is rebuilt.
        if (player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getBaseContext());
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());
            player = new ExoPlayer.Builder(getBaseContext()).setTrackSelector(trackSelector).build();
        }
        playerView.setPlayer(player);
        MediaItem item = MediaItem.fromUri(Uri.parse(getUrl()));
        // The intro goes on from the item and position saved when the player was last released.
        player.setMediaItem(item);
        player.seekTo(currentWindow, playbackPosition);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(playbackStateListener);
    }

    /**
     * Getting the current locations of the players. Removing the playbackStateListener from the player and releasing the player
     */
    private void releasePlayer() {
        if (player != null) {
            // Playback state is kept in fields before release, because the player object is
            // dropped afterwards.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentMediaItemIndex();
            player.removeListener(playbackStateListener);
            player.release();
            // Null marks the player as released, which onResume and initializePlayer check before
            // building a new one.
            player = null;
        }
    }

    /**
     * Hides the system UI for immersive fullscreen playback
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Immersive sticky fullscreen: system bars stay hidden and only reappear briefly on a
        // swipe.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Player listener class for handling player states (changes)
     */
    private class PlaybackStateListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            switch (playbackState) {
                // 1 to 3 are Player's idle, buffering and ready states; any other state, which is
                // the ended state, closes the intro.
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                    break;
                default:
                    endIntro();
            }
        }

        /**
         * When video has ended play,
         * Close video activity
         * Set the sign in screen to alternate sign in screen
         */
        private void endIntro() {
            SharedPreferences sharedPreferences = Utils.getSharedPref(getBaseContext());
            // Defaults to true when the key is absent, so an unset flag also opens the alternate
            // sign-in.
            if (sharedPreferences.getBoolean(Constants.HAS_PLAYED_INTRO, true)) {
                invokeAlternateSignIn();
                setHasPlayedIntro();
            }
            // Runs in every case, so the intro screen always closes once playback ends.
            finish();
        }

        private void setHasPlayedIntro() {
            Utils.getEditor(getApplicationContext()).putBoolean(Constants.HAS_PLAYED_INTRO, true).apply();
        }

        private void invokeAlternateSignIn() {
            IntentManager.alternateSignIn(getBaseContext());
        }
    }

    private void setUrl(String url) {
        videoUrl = url;
    }

    private String getUrl() {
        return videoUrl;
    }
}
