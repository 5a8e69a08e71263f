package app.ads2;

import com.pellenex.livecricketmatch.models.ServerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend's endpoints.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ServerResponse> verifyPurchase(@Url String url, @Field("purchase_code") String purchaseCode);
}
