/*
 * Declares the backend's calls for Retrofit, which builds the implementation from these
 * annotations. Relative paths resolve against ApiClient.BASE_URL, and bodies are parsed by the
 * Gson converter the client carries. Each method returns an unsent Call that the caller runs with
 * enqueue or execute. @Query values go into the query string and @Path values into the path, so
 * movie(7) asks for movie/7. Form-encoded methods send their @Field or @FieldMap values as the
 * body. The client that sends a call decides whether the token goes with it, so signed-in calls
 * must go through ApiClient.signedIn.
 */
package app.ads2;

import com.pellenex.livecricketmatch.models.Ads;
import com.pellenex.livecricketmatch.models.AppUpdates;
import com.pellenex.livecricketmatch.models.ServerResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's endpoints. Those marked "signed in" need the client built with TokenInterceptor;
 * refusals come as an error status whose body is a ServerResponse with the message, except
 * subscribe, which answers status false.
 */
public interface ApiService {
    /** Fields name, email, password; answers message (and user, without token). */
    @FormUrlEncoded
    @POST("signup")
    Call<ServerResponse> signup(@FieldMap Map<String, String> fields);

    /** Answers user with its token, and subscription when the user has one. */
    @FormUrlEncoded
    @POST("login")
    Call<ServerResponse> login(@Field("email") String email, @Field("password") String password);

    /** Logout, signed in: the token stops working. */
    @POST("logout")
    Call<ServerResponse> load();

    @FormUrlEncoded
    @POST
    Call<ServerResponse> verifyPurchase(@Url String url, @Field("purchase_code") String purchaseCode);

    /**
     * Ad settings, parsed straight into Ads rather than into a ServerResponse.
     */
    @GET("ads")
    Call<Ads> ads();

    /**
     * Update info, parsed straight into AppUpdates.
     */
    @GET("app_updates")
    Call<AppUpdates> appUpdates();

    /** Answers genre. */
    @GET("genres")
    Call<ServerResponse> genres();

    /** The latest movies, in results. */
    @GET("movies")
    Call<ServerResponse> movies();

    /** The movies of a genre, in results. */
    @GET("movies")
    Call<ServerResponse> moviesByGenre(@Query("genre_id") int genreId);

    /** Answers movie. */
    @GET("movie/{id}")
    Call<ServerResponse> movie(@Path("id") int id);

    /** Shows of a list ("top_rated", "upcoming"), in shows. */
    @GET("shows")
    Call<ServerResponse> shows(@Query("type") String type);

    /** The shows of a category, in shows. */
    @GET("shows")
    Call<ServerResponse> showsByCategory(@Query("cat_id") String catId);

    /** Answers show, with all its videos. */
    @GET("show/{id}")
    Call<ServerResponse> show(@Path("id") int id);

    /**
     * Every category, in a ServerResponse; it is not marked signed in, so either client may send
     * it.
     */
    @GET("categories")
    Call<ServerResponse> categories();

    /**
     * Movies (results) or, when searchFor is "shows", shows whose title holds name, rated at least
     * ratings, of the genre or category showOnly when not empty; with page, total_pages and
     * total_results.
     */
    @GET("search")
    Call<ServerResponse> search(@Query("name") String name, @Query("ratings") float ratings, @Query("show_only") String showOnly,
                                @Query("search_for") String searchFor, @Query("page") int page);

    /** Answers playlist. */
    @GET("playlists")
    Call<ServerResponse> playlists();

    /** The channels of a playlist, in channels. */
    @GET("channels")
    Call<ServerResponse> channels(@Query("playlist_id") int playlistId);

    /**
     * The subscription plans; not marked signed in, so either client may send it.
     */
    @GET("plans")
    Call<ServerResponse> plans();

    /**
     * Signed in. Answers subscription once the payment service has confirmed paymentId for the
     * plan; otherwise status false.
     */
    @FormUrlEncoded
    @POST("subscribe")
    Call<ServerResponse> subscribe(@Field("plan_id") int planId, @Field("payment_method") String paymentMethod,
                                   @Field("payment_id") String paymentId);

    /** Signed in. Answers subscription for a valid unused voucher. */
    @FormUrlEncoded
    @POST("redeem_voucher")
    Call<ServerResponse> redeemVoucher(@Field("voucher_code") String voucherCode);

    /** Signed in. The client token for the card payment sheet. */
    @GET("braintree/token")
    Call<String> braintreeToken();

    /** Signed in. Answers user. */
    @FormUrlEncoded
    @POST("update_name")
    Call<ServerResponse> updateName(@Field("name") String name);

    /** Signed in; the password confirms it. Answers user with a new token. */
    @FormUrlEncoded
    @POST("update_email")
    Call<ServerResponse> updateEmail(@Field("email") String email, @Field("password") String password);

    /** Signed in. Answers user with a new token. */
    @FormUrlEncoded
    @POST("update_password")
    Call<ServerResponse> updatePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);
}
