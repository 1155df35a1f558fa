/*
 * Describes a semester with its exam and study time bounds as longs and its identifiers as
 * strings. It passes between components as a Parcel whose field order is shared by writeToParcel
 * and createFromParcel.
 */
package com.dalvinia.ae.model.security

import android.os.Parcel
import android.os.Parcelable

data class SemesterInfo(
    val examEndTime: Long = 0L,
    val examStartTime: Long = 0L,
    val id: String = "",
    val name: String = "",
    val studyEndTime: Long = 0L,
    val studyStartTime: Long = 0L,
    val teachPlanId: String = ""
) : Parcelable {
    /**
     * Strings sit between longs here, so createFromParcel must read long, long, string, string,
     * long, long, string in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(examEndTime)
        parcel.writeLong(examStartTime)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(studyEndTime)
        parcel.writeLong(studyStartTime)
        parcel.writeString(teachPlanId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SemesterInfo> {
        /**
         * The non-null assertions hold because writeToParcel only writes non-null Strings; a null
         * at one of those positions would throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SemesterInfo {
            return SemesterInfo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SemesterInfo?> = arrayOfNulls(size)
    }
}
