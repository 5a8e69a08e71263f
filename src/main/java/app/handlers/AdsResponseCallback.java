/*
 * Retrofit callback that copies ad network IDs from an Ads response into the preferences held by
 * MainActivity's prefsManager. onResponse compares each stored string with the matching incoming
 * value and collects only the keys that differ, in the order they are checked. display_ads is
 * added without a check. It then writes the collected keys through one editor kept on prefsManager
 * and applies them together. An unsuccessful response, a null body or a failed call changes
 * nothing.
 */
package app.handlers;

import android.content.SharedPreferences;

import com.pellenex.livecricketmatch.MainActivity;
import com.pellenex.livecricketmatch.models.Ads;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdsResponseCallback implements Callback<Ads> {
    /**
     * Source of prefsManager, through which stored values are read and the collected ones written.
     */
    public final MainActivity activity;

    public AdsResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Ads> call, Response<Ads> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            Ads ads = response.body();
            // A successful response with no body leaves every stored value untouched.
            if (ads == null) {
                return;
            }
            // LinkedHashMap keeps keys in the order they are checked, so the editor receives them
            // in that order.
            Map<String, String> prefsMap = new LinkedHashMap<>();
            // Intrinsics.areEqual handles nulls, so a value that is null both in storage and in
            // the response is not rewritten. Each getter chain expects getAdMob and the other
            // section getters to return non-null objects, since nothing here checks them.
            if (!Intrinsics.areEqual(activity.prefsManager.getString("admob_pub_id"), ads.getAdMob().getPubId())) {
                prefsMap.put("admob_pub_id", ads.getAdMob().getPubId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("admob_app_id"), ads.getAdMob().getAppId())) {
                prefsMap.put("admob_app_id", ads.getAdMob().getAppId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("admob_banner_id"), ads.getAdMob().getBannerId())) {
                prefsMap.put("admob_banner_id", ads.getAdMob().getBannerId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("admob_interstitial_id"), ads.getAdMob().getInterstitialId())) {
                prefsMap.put("admob_interstitial_id", ads.getAdMob().getInterstitialId());
            }

            // Only the banner and interstitial IDs are compared for this network; there is no
            // app-level ID.
            if (!Intrinsics.areEqual(activity.prefsManager.getString("fb_banner_id"), ads.getFacebook().getBannerId())) {
                prefsMap.put("fb_banner_id", ads.getFacebook().getBannerId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("fb_interstitial_id"), ads.getFacebook().getInterstitialId())) {
                prefsMap.put("fb_interstitial_id", ads.getFacebook().getInterstitialId());
            }

            if (!Intrinsics.areEqual(activity.prefsManager.getString("adcolony_app_id"), ads.getAdColony().getAppId())) {
                prefsMap.put("adcolony_app_id", ads.getAdColony().getAppId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("adcolony_banner_id"), ads.getAdColony().getBannerId())) {
                prefsMap.put("adcolony_banner_id", ads.getAdColony().getBannerId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("adcolony_interstitial_id"), ads.getAdColony().getInterstitialId())) {
                prefsMap.put("adcolony_interstitial_id", ads.getAdColony().getInterstitialId());
            }

            // Unity uses a game ID in place of an app ID.
            if (!Intrinsics.areEqual(activity.prefsManager.getString("unity_game_id"), ads.getUnityAds().getGameId())) {
                prefsMap.put("unity_game_id", ads.getUnityAds().getGameId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("unity_banner_id"), ads.getUnityAds().getBannerId())) {
                prefsMap.put("unity_banner_id", ads.getUnityAds().getBannerId());
            }
            if (!Intrinsics.areEqual(activity.prefsManager.getString("unity_interstitial_id"), ads.getUnityAds().getInterstitialId())) {
                prefsMap.put("unity_interstitial_id", ads.getUnityAds().getInterstitialId());
            }

            if (!Intrinsics.areEqual(activity.prefsManager.getString("start_app_id"), ads.getStartApp().getAppId())) {
                prefsMap.put("start_app_id", ads.getStartApp().getAppId());
            }

            // display_ads is stored on every successful response, whether or not it changed.
            prefsMap.put("display_ads", ads.getDisplayAds());
            if (!prefsMap.isEmpty()) {
                Intrinsics.checkNotNullParameter(prefsMap, "prefsMap");
                // Store the collected values through the shared editor of the preferences
                if ((SharedPreferences.Editor) activity.prefsManager.editor == null) {
                    // With no editor yet, one is made from sharedPreferences and kept on
                    // prefsManager. If the preferences are also null, the editor stays null and
                    // nothing is written.
                    SharedPreferences preferences = (SharedPreferences) activity.prefsManager.sharedPreferences;
                    activity.prefsManager.editor = preferences != null ? preferences.edit() : null;
                }
                for (Map.Entry<String, String> entry : prefsMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // The editor is read again for each entry, and every entry is skipped while it
                    // is null.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsManager.editor;
                    if (editor == null) {
                        continue;
                    }
                    editor.putString(key, value);
                }
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsManager.editor;
                if (editor != null) {
                    // apply() writes all queued puts in one batch without blocking the calling
                    // thread for the disk write.
                    editor.apply();
                }
                prefsMap.clear();
            }
        }
    }
    /**
     * A network failure is ignored, so previously stored IDs stay in place.
     */
    @Override
    public void onFailure(Call<Ads> call, Throwable t) {}
}
