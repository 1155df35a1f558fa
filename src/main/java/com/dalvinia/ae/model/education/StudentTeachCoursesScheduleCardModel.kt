/*
 * Groups schedule card entries into a full list and a now list.
 */
package com.dalvinia.ae.model.education

data class StudentTeachCoursesScheduleCardModel(
    val allList: List<TeachCoursesScheduleCardInfo>,
    val nowList: List<TeachCoursesScheduleCardInfo>
)
