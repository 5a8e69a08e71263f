package admob;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.v5_2;

/**
 * Stand-in for the AdMob banner: a plain view that shows it is an ad once loaded, keeping its size, unit
 * and request.
 */
public final class AdMobBannerView extends TextView implements v5_2 {
    public final g7_2 a = new g7_2();
    public AdMobSize size;
    public String unitId;
    public AdMobRequest request;
    public boolean paused;

    public AdMobBannerView(Context context) {
        super(context);
    }

    public void setAdSize(AdMobSize size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdMobRequest request) {
        // Shows the text at once and makes no network request, unlike AdMob's banner, which loads
        // the ad asynchronously and reports through its listener.
        this.request = request;
        a.i = this;
        setText("Ad");
    }

    @Override
    public void f() {
        a.i = null;
        setText("");
    }

    @Override
    public void e() {
        paused = true;
    }

    @Override
    public void b0() {
        paused = false;
    }
}
