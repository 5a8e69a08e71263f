/*
 * Plays one YouTube video from the launching intent. onCreate reads the TITLE and URL extras and
 * pulls the 11-character id out of the URL with videoId; it closes early when there is nothing to
 * play. Otherwise it puts the layout's panel and controls into a PlayerScreen and a
 * PlayerController and sets the forward and mute actions on the controller. It then attaches the
 * controller to the player view and loads the id from second 0. The muted flag is the only state
 * kept between taps.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.playdesitv.desitvserialapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads2.ClickHandler;
import app.ads2.PlayerScreen;
import app.player.PlayerController;
import base.BaseActivity;
import fade.FadeViewHelper;
import youtube.YoutubePlayerView;

/**
 * Plays the YouTube video of the "URL" extra under the "TITLE" extra. A tap on the video fades the
 * controls in or out.
 */
public final class YoutubePlayerActivity extends BaseActivity {
    // The 11-character id after watch?v= (or &v=), youtu.be/, /embed/, /live/ or /shorts/, or a bare id
    public static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/live/|/shorts/|^)([\\w-]{11})(?![\\w-])");
    public YoutubePlayerView player;
    public PlayerScreen screen;
    public PlayerController controller;
    public boolean muted;

    /** The video id in a YouTube link, or null when it has none. */
    public static String videoId(String url) {
        // url must be non-null; onCreate checks for null before calling.
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("TITLE");
        String url = getIntent().getStringExtra("URL");
        // As on the movie player, the screen closes when both title and URL are missing or empty
        if ((title == null || title.length() == 0) && (url == null || url.length() == 0)) {
            finish();
            return;
        }
        // A title with no usable URL reaches the toast below, because the id is then null.
        String videoId = url == null ? null : videoId(url);
        if (videoId == null) {
            Toast.makeText(this, R.string.player_no_video, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_youtube_player);
        ((TextView) findViewById(R.id.channelName)).setText(title == null ? "Default" : title);
        player = findViewById(R.id.youtubePlayer);
        View panel = findViewById(R.id.panel);
        View controls = findViewById(R.id.controls);
        screen = new PlayerScreen(panel, new FadeViewHelper(controls));
        findViewById(R.id.close).setOnClickListener(new ClickHandler(screen, 0));
        panel.setOnClickListener(new ClickHandler(screen, 1));
        controller = new PlayerController(player, controls, screen.fadeViewHelper);
        // Forward skips 10 s; the overlay button mutes and unmutes
        controller.forwardListener = v -> player.loadVideo(videoId, controller.currentSecond + 10.0f);
        controller.overlayListener = v -> {
            muted = !muted;
            player.setVolume(muted ? 0.0f : 100.0f);
        };
        // A channel is live: no time bar
        controller.setFullscreenEnabled(true).setControlsVisible(true).setProgressVisible(true)
                .setSeekEnabled(true).setTimeBarVisible(false).setAutoHide(true);
        player.addVideo(controller);
        player.loadVideo(videoId, 0.0f);
    }
}
