/*
 * Maps a subscription record from JSON, taking activationDate from purchase_date; id is matched by
 * its own property name.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subscription(
    val id: Int,
    @SerializedName("subscription") val subscription: Int,
    @SerializedName("purchase_date") val activationDate: String,
    @SerializedName("expiry_date") val expiryDate: String
)
