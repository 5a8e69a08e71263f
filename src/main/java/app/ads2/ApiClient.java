package app.ads2;

import retrofit2.Retrofit;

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
}
