/*
 * Holds one show decoded from JSON and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The video
 * list is written as a count followed by each Video's own parcel form, and is read back through
 * Video.CREATOR.
 */
package com.pellenex.livecricketmatch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Show(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("banner") val banner: String,
    @SerializedName("cat_id") val catId: String,
    @SerializedName("ratings") val ratings: Float,
    @SerializedName("duration") val duration: String,
    @SerializedName("is_premium") var isPremium: Boolean,
    @SerializedName("storage_type") val storageType: String,
    @SerializedName("description") val description: String,
    @SerializedName("videos") var video: List<Video>
) : Parcelable {
    /**
     * Builds a show from its display fields only. catId, duration, storageType and description
     * become empty strings, ratings becomes 0 and the video list is empty, so the show parcels
     * without null strings.
     */
    constructor(id: Int, title: String, poster: String, banner: String, isPremium: Boolean) :
        this(
            id,
            title,
            poster,
            banner,
            "",
            0f,
            "",
            isPremium,
            "",
            "",
            emptyList()
        )

    /**
     * The field order here is the format that createFromParcel reads back, so adding or reordering
     * a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(poster)
        out.writeString(banner)
        out.writeString(catId)
        out.writeFloat(ratings)
        out.writeString(duration)
        // Stores the flag as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isPremium) 1 else 0)
        out.writeString(storageType)
        out.writeString(description)
        // The count goes first so the reader knows how many Video records follow, for example 2
        // and then two records. An empty list writes only 0.
        out.writeInt(video.size)
        for (video in video) {
            video.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Show> = object : Parcelable.Creator<Show> {
            override fun createFromParcel(parcel: Parcel): Show {
                // Reads in write order. Each string read is forced non-null, so a parcel holding a
                // null string throws here.
                return Show(
                    id = parcel.readInt(),
                    title = parcel.readString()!!,
                    poster = parcel.readString()!!,
                    banner = parcel.readString()!!,
                    catId = parcel.readString()!!,
                    ratings = parcel.readFloat(),
                    duration = parcel.readString()!!,
                    isPremium = parcel.readInt() != 0,
                    storageType = parcel.readString()!!,
                    description = parcel.readString()!!,
                    video = List(parcel.readInt()) { Video.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Show?> {
                return arrayOfNulls(size)
            }
        }
    }
}
