/*
 * Inflates activity_splash and keeps its root and progress bar.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.playdesitv.desitvserialapp.R;

/**
 * Binding of activity_splash: the start-up progress bar.
 */
public final class SplashBinding {
    public final View rootView;
    /**
     * Held as Object even though the constructor takes a ProgressBar, so a reader must cast it.
     */
    public final Object progressBar;

    public SplashBinding(View rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // A layout without progress_bar passes null here, and that null is stored.
        return new SplashBinding(root, root.findViewById(R.id.progress_bar));
    }
}
