/*
 * Holds a playlist's id and name from JSON and parcels them as an int followed by a string.
 */
package com.pellenex.livecricketmatch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TvPlaylist(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Parcelable {
    /**
     * CREATOR reads id and then name in this same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvPlaylist> = object : Parcelable.Creator<TvPlaylist> {
            // A null name in the parcel fails the non-null assertion and throws instead of
            // building a playlist.
            override fun createFromParcel(parcel: Parcel): TvPlaylist {
                return TvPlaylist(
                    id = parcel.readInt(),
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TvPlaylist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
