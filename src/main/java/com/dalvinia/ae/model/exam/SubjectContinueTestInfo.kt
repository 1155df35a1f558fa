/*
 * Holds one test question with its type, sort order, score and the student's answer.
 */
package com.dalvinia.ae.model.exam

/**
 * All properties are non-null and lack defaults.
 */
data class SubjectContinueTestInfo(
    val answerStatus:String,
    val classification:Int,
    val infoId:String,
    val questionsAnswer:String,
    val questionsId:String,
    val questionsName:String,
    val questionsScore:Int,
    val questionsSort:Int,
    val studentAnswer:String,
    val studentScore:Int,
    val testId:String,
    val typeId:String,
    val typeName:String,
    val typeSort:Int
    )
