package app.handlers;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public final class RetrofitBuilders {
    private RetrofitBuilders() {}

    /**
     * A builder on the given base URL; the caller adds its converters and builds. Callbacks run on
     * the main thread, as Retrofit does on a device (it does not take this host for one).
     */
    public static Retrofit.Builder createBuilder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
