/*
 * Mutable, parcelable record of a live-room playback item, so it can be passed inside Android
 * Parcels such as Bundles or Intents. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order: cloudFileId, createTime, id, length, liveRoomId, materialId,
 * name.
 */
package com.dalvinia.ae.model.education

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are var with null defaults so that createFromParcel can build an empty instance
 * and fill it afterwards.
 */
data class LivePlaybackAppVo(
    var cloudFileId: String? = null,
    var createTime: Long? = null,
    var id: String? = null,
    var length: Int? = null,
    var liveRoomId: String? = null,
    var materialId: String? = null,
    var name: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudFileId)
        // Nullable numbers are written with a presence flag first
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeLong(createTime!!)
        }
        parcel.writeString(id)
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(length!!)
        }
        parcel.writeString(liveRoomId)
        parcel.writeString(materialId)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LivePlaybackAppVo> {
        override fun createFromParcel(parcel: Parcel): LivePlaybackAppVo {
            val livePlaybackAppVo = LivePlaybackAppVo()
            livePlaybackAppVo.apply {
                cloudFileId = parcel.readString()
                // The presence flag is read first, and 0 means null with no long following,
                // matching what writeToParcel wrote.
                createTime = if (parcel.readInt() == 0) null else parcel.readLong()
                id = parcel.readString()
                length = if (parcel.readInt() == 0) null else parcel.readInt()
                liveRoomId = parcel.readString()
                materialId = parcel.readString()
                name = parcel.readString()
            }
            return livePlaybackAppVo
        }

        override fun newArray(size: Int): Array<LivePlaybackAppVo?> {
           return arrayOfNulls(size)
        }

    }

}
