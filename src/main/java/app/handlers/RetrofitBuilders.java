package app.handlers;

import retrofit2.Retrofit;

public final class RetrofitBuilders {
    private RetrofitBuilders() {}

    /**
     * A builder on the given base URL; the caller adds its converters and builds.
     */
    public static Retrofit.Builder createBuilder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl);
    }
}
