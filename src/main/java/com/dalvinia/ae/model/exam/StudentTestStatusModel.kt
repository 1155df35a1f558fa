/*
 * Links student, subject and test ids with a status; every property is required.
 */
package com.dalvinia.ae.model.exam

data class StudentTestStatusModel(val status:Int,val startTime:Int
                                  ,val studentId:String,val subjectId:String,val subjectTestId:String,
                                  val subjectName:String,val testId:String)
