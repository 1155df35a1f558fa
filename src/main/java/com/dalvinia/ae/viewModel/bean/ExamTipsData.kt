/*
 * Data class linking question data to item, subject test and student ids. Every field has a
 * default, so it can be built with no arguments.
 */
package com.dalvinia.ae.viewModel.bean

data class ExamTipsData(var itemId:String = "",
                        var subjectTestId:String = "",
                        var questionData: QuestionDataBean = QuestionDataBean(),
                        var studentId:String = "")
