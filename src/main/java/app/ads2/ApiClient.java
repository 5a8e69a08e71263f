/*
 * Builds the signed-in Retrofit client lazily and keeps it in a static field, so every screen
 * shares one client and one token.
 */
package app.ads2;

import android.content.Context;

import com.google.gson.Gson;

import app.data.AppPreferences;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit clients: instance is the start-up client with no token, retrofit the
 * signed-in one (cleared at logout).
 */
public final class ApiClient {
    /**
     * The backend, set by the system property backend.url (a run on this machine points it at the
     * local stand-in).
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://backend.example/api/");

    public static Retrofit instance;
    public static Retrofit retrofit;

    private ApiClient() {}

    /**
     * The signed-in client, built with the stored user's token on first use.
     */
    public static ApiService signedIn(Context context) {
        // Built once. The token is read at build time and kept by the interceptor, so a new token
        // takes effect only after retrofit is set back to null.
        if (retrofit == null) {
            // Needs a stored user that has a token.
            String token = new AppPreferences(context).userDao.getUser().getToken();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(token)).build();
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        }
        return retrofit.create(ApiService.class);
    }
}
