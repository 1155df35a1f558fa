/*
 * Holds one exam session: its questions, course title, score, record and test ids, and the current
 * position. It also keeps start and end times, and per-question and total time limits.
 */
package com.dalvinia.ae.viewModel.bean

import android.os.Parcel
import android.os.Parcelable

class QuestionDataBean() : Parcelable {

    /**
     * Kept mutable so questions can be added or replaced in place.
     */
    var list = mutableListOf<QuestionInfo>()
    var coursesTitle = ""
    var examScore = ""


    var recordId = ""
    /**
     * Starts at -1, which is not a valid index into list.
     */
    var currentIndex = -1
    var subjectTestId = ""
    var studentTestId = ""




    /**
     * 开始考试的时间
     */
    var startTime :Long = 0

    /**
     * 结束考试的时间
     */
    var endTime :Long = 0


    var isRefresh = false
    var refreshItem = 0


    var questionLimitTime : Long = 0
    var questionTotalLimitTime : Long = 0






    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<QuestionDataBean> {

        override fun createFromParcel(it: Parcel): QuestionDataBean {
            it.readInt()
            return QuestionDataBean()
        }

        override fun newArray(size: Int): Array<QuestionDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
