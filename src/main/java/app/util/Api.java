/*
 * Builds a Gson-backed Retrofit in ApiClient.instance on first use and hands out ApiService
 * proxies from it.
 */
package app.util;

import com.google.gson.Gson;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Api {
    private Api() {}

    /** The backend's endpoints on the start-up client (no token), built on first use. */
    public static ApiService service() {
        // Only a null instance is replaced, so any Retrofit already stored there is reused; each
        // call still creates a new service proxy from it.
        if (ApiClient.instance == null) {
            ApiClient.instance = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        }
        return ApiClient.instance.create(ApiService.class);
    }
}
