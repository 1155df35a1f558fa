/*
 * Holds the selection and marking state of one answer option, and implements Parcelable so an
 * instance can be written to a Parcel and rebuilt through CREATOR.
 */
package com.dalvinia.ae.viewModel.bean

import android.os.Parcel
import android.os.Parcelable

class AnswerInfo() : Parcelable {
    var isRight: Boolean = false
    var isSelect: Boolean = false
    var iconTitle: String = ""
    var title:String = ""
    var answerUrl:String = ""
    var isRightAnswer:Boolean = false
    var isError:Boolean = false
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the fields are not carried across the parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerInfo> = Creator()
    }

    class Creator: Parcelable.Creator<AnswerInfo>{
        override fun createFromParcel(parcel: Parcel): AnswerInfo {
            // Reads the one marker int that writeToParcel writes, keeping reads in step with
            // writes, then returns a new instance with every field at its default.
            parcel.readInt()
            return AnswerInfo()
        }

        override fun newArray(size: Int): Array<AnswerInfo?> {
            return arrayOfNulls(size)
        }

    }
}
