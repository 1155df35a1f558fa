/*
 * Carries eight numeric player settings, two doubles and six ints, and makes them Parcelable.
 * writeToParcel flattens them into a Parcel in a fixed order, and the CREATOR companion rebuilds
 * an instance by reading that same order back.
 */
package com.dalvinia.ae.model.security

import android.os.Parcel
import android.os.Parcelable

data class PlayerConfigModel(
    val allowExamConfig: Double = 0.0,
    val allowMultiWindow: Int = 0,
    val makeupExamConfig: Int = 0,
    val makeupExamTimes: Int = 0,
    val orderUnlockConfig: Int = 0,
    val scoreConfig: Double = 0.0,
    val videoRateConfig: Int = 0,
    val videoScoreConfig: Int = 0
) : Parcelable {
    /**
     * Fields are written in declaration order. createFromParcel reads them back by position, so
     * adding, removing or reordering a field means changing both methods the same way, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(allowExamConfig)
        parcel.writeInt(allowMultiWindow)
        parcel.writeInt(makeupExamConfig)
        parcel.writeInt(makeupExamTimes)
        parcel.writeInt(orderUnlockConfig)
        parcel.writeDouble(scoreConfig)
        parcel.writeInt(videoRateConfig)
        parcel.writeInt(videoScoreConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerConfigModel> {
        /**
         * The reads follow the write sequence: one double, four ints, one double, then two ints.
         */
        override fun createFromParcel(parcel: Parcel): PlayerConfigModel {
            return PlayerConfigModel(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Parcel calls this when it unmarshals arrays; every slot starts null and is filled in
         * later.
         */
        override fun newArray(size: Int): Array<PlayerConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
