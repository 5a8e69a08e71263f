package tasks;

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.d_2;
import com.adcolony.sdk.j0_2;

/**
 * Stand-in for an AdColony interstitial request: it always fills, on the main thread.
 */
public final class InterstitialRequestTask implements Runnable {
    public final a_2.InterstitialListener listener;
    public final String zone;

    public InterstitialRequestTask(a_2.InterstitialListener listener, String zone) {
        this.listener = listener;
        this.zone = zone;
    }

    @Override
    public void run() {
        j0_2.h(() -> listener.onFilled(new d_2(zone)));
    }
}
