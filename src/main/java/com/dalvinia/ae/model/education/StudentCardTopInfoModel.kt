/*
 * Holds the summary shown at the top of a student card and makes it Parcelable so Android can pass
 * it between components. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR calls that constructor when Android
 * rebuilds an instance, so any field added, removed or reordered must change both methods
 * together.
 */
package com.dalvinia.ae.model.education

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StudentCardTopInfoModel(
    //批次id
    val batchId: String = "",
    //批次名称
    val batchName: String? = "",
    //证件号
    val certificateId: String = "",
    //班级号
    val classNumber: String = "",
    //确认状态 0：待确认，1:已确认
    val confirmStatus: Int = 0,

    val enrollmentDate:Long = 0L,

    val id: String = "",

    val level: Int = 0,

    val levelLabel: String = "",

    val name: String = "",

    val nation: String = "",

    val schoolId: String = "",

    val schoolName: String = "",

    val schoolRollNumber: String = "",

    val specialitiesId: String = "",

    val specialitiesName: String = "",

    val studentInfoId: String = "",
    //学制
    val educationalSystem: Number = 0.0,
    //专业类型 1:招生专业 2:其他专业
    val specialitiesType: Int = 0,
    //生成学信网电子档案状态 0：待生成，    1: 已生成
    var status: Int = 0,

    val percentageComplete:Int = 0,

    val photo: String= "",

    val guideStep: Int?=-1,

    val remark: String? = ""
):Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them. A null string becomes "" for most
     * fields, but batchName and remark keep null because those fields are nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readSerializable() as Number,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()?:"",
        // a leading flag tells whether guideStep was written
        if (parcel.readInt() == 0) null else parcel.readInt(),

        parcel.readString()
    ) {
    }

    /**
     * Each write must match the read at the same position in the Parcel constructor, or every
     * later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batchId)
        parcel.writeString(batchName)
        parcel.writeString(certificateId)
        parcel.writeString(classNumber)
        parcel.writeInt(confirmStatus)
        parcel.writeLong(enrollmentDate)
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeString(levelLabel)
        parcel.writeString(name)
        parcel.writeString(nation)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(schoolRollNumber)
        parcel.writeString(specialitiesId)
        parcel.writeString(specialitiesName)
        parcel.writeString(studentInfoId)
        // Written as a Serializable object so readSerializable gives back the same Number
        // subclass, for example Double 0.0 stays a Double.
        parcel.writeSerializable(educationalSystem as Serializable?)
        parcel.writeInt(specialitiesType)
        parcel.writeInt(status)
        parcel.writeInt(percentageComplete)
        parcel.writeString(photo)
        // A flag goes before the value so null can be told apart from a number. Null writes only
        // 0; the default -1 writes 1 and then -1.
        if (guideStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guideStep)
        }
        parcel.writeString(remark)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns an array of the given
     * size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<StudentCardTopInfoModel> {
        override fun createFromParcel(parcel: Parcel): StudentCardTopInfoModel {
            return StudentCardTopInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<StudentCardTopInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
