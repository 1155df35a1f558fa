package com.dalvinia.ae.model.security

/**
 * 当前学生的学籍（教学计划）信息，来自 initStudentPlan 的 student 字段，并随 UserInfoEntity 保存。
 *
 * rollStatus: 4 休学, 5 退学, 6 取消学籍 (CommHelper.isStudentAbnormal); level: 1 高起专,
 * 2 专升本; confirmStatus 1 = 学籍信息已确认; isRequired 0 = 学籍信息尚未完善.
 * Every field is nullable and defaults to null, like the other models of this package.
 */
data class StudentInfoModel(
    var studentInfoId: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var headImg: String? = null,
    var photo: String? = null,
    var schoolRollNumber: String? = null,
    var rollStatus: Int? = null,
    var isRequired: Int? = null,
    var level: Int? = null,
    var confirmStatus: Int? = null,
    var enrollmentDate: Long? = null,
    var applySchoolName: String? = null,
    var applySiteName: String? = null,
    var applySpecialitiesName: String? = null,
    var batchName: String? = null,
    var rollSpecialitiesName: String? = null,
    var rollSchoolName: String? = null
)
