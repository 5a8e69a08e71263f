/*
 * Gson model of a movie; @SerializedName maps keys such as genre_id onto camelCase properties.
 * isPremium is the one var, so it can change after parsing. For example, the secondary constructor
 * call Movie(5, "T", "p", "b", true) leaves genreId 0, ratings 0f, and duration, url and
 * description empty.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Movie(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("banner") val banner: String,
    @SerializedName("genre_id") val genreId: Int,
    @SerializedName("ratings") val ratings: Float,
    @SerializedName("duration") val duration: String,
    @SerializedName("is_premium") var isPremium: Boolean,
    @SerializedName("url") val url: String,
    @SerializedName("description") val description: String
) {
    /**
     * Builds a Movie from the summary fields a favourite_movies row and a card's extras carry.
     * Other strings become empty, genre and ratings 0.
     */
    constructor(id: Int, title: String, poster: String, banner: String, isPremium: Boolean) :
        this(id, title, poster, banner, 0, 0f, "", isPremium, "", "")
}
