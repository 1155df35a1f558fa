/*
 * Holds three integer school settings and makes them Parcelable by writing and reading three ints
 * in one fixed order.
 */
package com.dalvinia.ae.model.security

import android.os.Parcel
import android.os.Parcelable

data class SchoolConfigModel(
    val enrollCardConfig: Int = 0,
    val operationConfig: Int = 0,
    val readPaperConfig: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enrollCardConfig)
        parcel.writeInt(operationConfig)
        parcel.writeInt(readPaperConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchoolConfigModel> {
        override fun createFromParcel(parcel: Parcel): SchoolConfigModel {
            // The arguments are positional, so the first int read becomes enrollCardConfig and the
            // last becomes readPaperConfig, matching the order in writeToParcel.
            return SchoolConfigModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SchoolConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
