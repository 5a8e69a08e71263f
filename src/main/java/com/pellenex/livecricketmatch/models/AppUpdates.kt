/*
 * Carries one release record between Android components as a Parcelable, and to and from the
 * app_updates table through AppUpdatesRoomDao. writeToParcel and CREATOR must agree field by
 * field.
 */
package com.pellenex.livecricketmatch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The latest release; keys are the property names, as are the app_updates columns.
 */
@Keep
data class AppUpdates(
    val id: Int,
    val appName: String,
    val version: String,
    val cancelable: Boolean,
    val app_url: String,
    val description: String
) : Parcelable {
    /**
     * Write order must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(appName)
        out.writeString(version)
        // The boolean goes out as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (cancelable) 1 else 0)
        out.writeString(app_url)
        out.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdates> = object : Parcelable.Creator<AppUpdates> {
            override fun createFromParcel(parcel: Parcel): AppUpdates {
                // Named arguments are evaluated in source order, which keeps the reads aligned
                // with the writes. The !! holds because every string was written non-null.
                return AppUpdates(
                    id = parcel.readInt(),
                    appName = parcel.readString()!!,
                    version = parcel.readString()!!,
                    cancelable = parcel.readInt() != 0,
                    app_url = parcel.readString()!!,
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppUpdates?> {
                return arrayOfNulls(size)
            }
        }
    }
}
