package youtube;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import models.PlayerVideo;
import player.PlayerListener;

/**
 * Stand-in for the YouTube player view, an outside service here: it shows no video, keeps the
 * video id, position, play state and volume it is given, and tells its listeners when it starts
 * or stops playing.
 */
public class YoutubePlayerView extends FrameLayout implements PlayerListener {
    public final Set<PlayerVideo> listeners = new LinkedHashSet<>();
    public String videoId;
    /**
     * Only the position it was given; it does not advance while playing, unlike a real YouTube
     * player's.
     */
    public float second;
    public boolean playing;
    public float volume = 100;

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean addVideo(PlayerVideo listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean removeVideo(PlayerVideo listener) {
        return listeners.remove(listener);
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        second = startSeconds;
        setPlaying(true);
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        second = startSeconds;
        setPlaying(false);
    }

    @Override
    public void play() {
        setPlaying(true);
    }

    @Override
    public void stop() {
        second = 0;
        setPlaying(false);
    }

    @Override
    public void pause() {
        setPlaying(false);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        for (PlayerVideo listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(playing, second);
        }
    }
}
