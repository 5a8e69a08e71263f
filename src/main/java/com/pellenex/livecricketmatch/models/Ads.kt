/*
 * Gson model of the ads configuration: one nested block per provider plus the display_ads string,
 * with snake_case JSON keys mapped onto camelCase properties. @Keep stops code shrinking from
 * removing or renaming these classes, which Gson fills by reflection. Gson bypasses the Kotlin
 * constructor, so a key missing from the JSON leaves its property null despite the non-null type.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The ad units of each provider and, in displayAds, the provider whose ads are shown.
 */
@Keep
data class Ads(
    @SerializedName("admob") val adMob: AdMob,
    @SerializedName("facebook") val facebook: Facebook,
    @SerializedName("adcolony") val adColony: AdColony,
    @SerializedName("unity_ads") val unityAds: UnityAds,
    @SerializedName("startapp") val startApp: StartApp,
    @SerializedName("display_ads") val displayAds: String
) {
    /**
     * Only this block carries pub_id, beside app_id and the two unit ids.
     */
    @Keep
    data class AdMob(
        @SerializedName("pub_id") val pubId: String,
        @SerializedName("app_id") val appId: String,
        @SerializedName("banner_id") val bannerId: String,
        @SerializedName("interstitial_id") val interstitialId: String
    )

    @Keep
    data class Facebook(
        @SerializedName("banner_id") val bannerId: String,
        @SerializedName("interstitial_id") val interstitialId: String
    )

    @Keep
    data class AdColony(
        @SerializedName("app_id") val appId: String,
        @SerializedName("banner_id") val bannerId: String,
        @SerializedName("interstitial_id") val interstitialId: String
    )

    /**
     * This block keys its account id as game_id rather than app_id.
     */
    @Keep
    data class UnityAds(
        @SerializedName("game_id") val gameId: String,
        @SerializedName("banner_id") val bannerId: String,
        @SerializedName("interstitial_id") val interstitialId: String
    )

    @Keep
    data class StartApp(
        @SerializedName("app_id") val appId: String
    )
}
