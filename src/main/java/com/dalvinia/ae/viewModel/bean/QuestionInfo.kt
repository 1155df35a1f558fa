/*
 * Describes one exam question: its title, type, answer options and selected answers. It records
 * whether the question was answered and whether it was right, plus a reference-content map keyed
 * by Int, its score and a last-question flag.
 */
package com.dalvinia.ae.viewModel.bean

import android.os.Parcel
import android.os.Parcelable

import com.dalvinia.ae.QuestionType

class QuestionInfo() : Parcelable {



    var id = ""
    var title = ""
    var type = QuestionType.Single.type
    var typeString = ""
    var answerList = mutableListOf<AnswerInfo>()
    /**
     * Starts empty and collects the answer contents chosen for this question.
     */
    var answerSelectContentList = ArrayList<String>()
    var isAnswer = false
    var isRight = false
    var answerUrl: String? = ""
    var isNoScore = false
    var answerReferContentMap = mutableMapOf<Int,String>()
    var isLast = false
    var questionsScore = 0


    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<QuestionInfo> {

        override fun createFromParcel(it: Parcel): QuestionInfo {
            it.readInt()
            return QuestionInfo()
        }

        override fun newArray(size: Int): Array<QuestionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
