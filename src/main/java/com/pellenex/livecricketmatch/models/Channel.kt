package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * source says how url is played: "m3u" (a nested channel list), "youtube", "url" or a stream.
 */
@Keep
data class Channel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("source") val source: String,
    @SerializedName("url") val url: String,
    @SerializedName("is_premium") val isPremium: Boolean
)
