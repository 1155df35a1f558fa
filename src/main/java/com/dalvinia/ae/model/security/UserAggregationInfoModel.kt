/*
 * Gathers four nullable records in one mutable holder; cooperation starts false, not null, yet
 * still accepts null.
 */
package com.dalvinia.ae.model.security

data class UserAggregationInfoModel(
    var student: StudentInfoModel? = null,
    var studyConfig: PlayerConfigModel? = null,
    var schoolConfig: SchoolConfigModel? = null,
    var semesterList: SemesterListInfo? = null,
    var cooperation: Boolean? = false
)
