/*
 * Holds the movie player's views as passed in: a close icon, an error line, the ExoPlayer
 * PlayerView and a dots loader.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.google.android.exoplayer2.ui.PlayerView;

/** Views of activity_movie_player. */
public final class MoviePlayerBinding {
    public final ConstraintLayout root;
    public final ImageView close;
    public final TextView playError;
    public final PlayerView playerView;
    public final TrailingCircularDotsLoader progressBar;

    /**
     * Nothing is looked up here, so the caller must supply every view, and any null it passes is
     * stored as is.
     */
    public MoviePlayerBinding(ConstraintLayout root, ImageView close, TextView playError, PlayerView playerView,
                              TrailingCircularDotsLoader progressBar) {
        this.root = root;
        this.close = close;
        this.playError = playError;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
