/*
 * Declares player controls: add or remove videos, load or cue a video by id at a start second,
 * play, pause, stop and volume.
 */
package player;

import models.PlayerVideo;

public interface PlayerListener {

    boolean addVideo(PlayerVideo playerVideo);

    boolean removeVideo(PlayerVideo playerVideo);

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void stop();

    void pause();

    void play();

    void setVolume(float volume);
}
