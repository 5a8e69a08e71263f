package tasks;

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.b_2;
import com.adcolony.sdk.f_2;
import com.adcolony.sdk.j0_2;

/**
 * Stand-in for an AdColony banner request: it always fills, handing the listener a banner on the main
 * thread.
 */
public final class BannerRequestTask implements Runnable {
    public final a_2.BannerListener listener;
    public final String zone;

    /**
     * The size is ignored here; a real AdColony banner request asks for a banner of that size.
     */
    public BannerRequestTask(a_2.BannerListener listener, String zone, BannerSize size) {
        this.listener = listener;
        this.zone = zone;
    }

    @Override
    public void run() {
        j0_2.h(() -> listener.onFilled(new b_2(f_2.d().context)));
    }
}
