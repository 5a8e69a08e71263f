/*
 * A category read by Gson: numeric id, name and image, each from its same-named key.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String
)
