package tasks;

import android.view.ViewGroup;

import com.adcolony.sdk.b_2;

/**
 * Stand-in for the AdColony banner teardown: takes the banner out of its container.
 */
public final class ViewDestroyTask implements Runnable {
    public final b_2 banner;

    public ViewDestroyTask(b_2 banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }
}
