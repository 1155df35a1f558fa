/*
 * Pairs a continued test's start and stop times with its list of question entries.
 */
package com.dalvinia.ae.model.exam

data class SubjectContinueTestModel(
    val studentTestEntityDB: SubjectContinueTestTimeInfo,
    val studentTestInfoEntitieDBs: List<SubjectContinueTestInfo>
)
