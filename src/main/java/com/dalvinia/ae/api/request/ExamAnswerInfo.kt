/*
 * Mutable answer data for one question; the option list defaults to empty, not null.
 */
package com.dalvinia.ae.api.request

data class ExamAnswerInfo(
    var questionsId:String?=null,//题目id
    var studentAnswerUrl:String?=null,//学生答案urls
    var studentAnswer:ArrayList<String> = arrayListOf(),//(选择题的具体选项)
)
