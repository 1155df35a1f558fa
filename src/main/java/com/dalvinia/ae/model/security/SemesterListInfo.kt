/*
 * Wraps a mutable list of semester records, which starts empty by default.
 */
package com.dalvinia.ae.model.security

data class SemesterListInfo(
    /**
     * 教学计划,学期集合
     */
    var teachPlanSemesterVos: MutableList<SemesterInfo> = mutableListOf(),
)
