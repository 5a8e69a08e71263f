/*
 * A genre read by Gson: its numeric id and name under the same-named keys.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Genre(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
