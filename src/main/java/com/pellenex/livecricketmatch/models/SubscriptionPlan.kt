/*
 * Plan from JSON, keyed by property names since none is renamed.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep

@Keep
data class SubscriptionPlan(
    val id: Int,
    val name: String,
    val months: Int,
    val price: Float
)
