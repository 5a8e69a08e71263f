/*
 * Decodes one server reply through Gson, each field filled from the JSON key named in its
 * annotation, so "results" fills movies. A reply can carry any mix of these keys, and because Gson
 * sets fields by reflection, an absent key leaves its field null, false or zero despite the
 * non-null types.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("user") val user: User,
    @SerializedName("genre") val genre: List<Genre>,
    @SerializedName("movie") val movie: Movie,
    @SerializedName("results") val movies: List<Movie>,
    @SerializedName("show") val show: Show,
    @SerializedName("shows") val shows: List<Show>,
    @SerializedName("categories") val categories: List<Category>,
    @SerializedName("playlist") val playlist: List<TvPlaylist>,
    @SerializedName("channels") val channels: List<Channel>,
    @SerializedName("plans") val plans: List<SubscriptionPlan>,
    @SerializedName("subscription") val subscription: Subscription,
    @SerializedName("message") val message: String,
    @SerializedName("page") val page: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_results") val totalResults: Int
)
