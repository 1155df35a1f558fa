/*
 * Carries a curriculum's detail: text fields, catalogue and material maps, and live-time entries;
 * every field is required and non-null.
 */
package com.dalvinia.ae.model.education

/**
 * examScore, peacetimeScore and videoIdList are plain strings, and this class does no parsing of
 * them.
 */
data class StudentTeacherDetailModel(
    val catalogueMaps: List<CatalogueMap>,
    val classHour: String,
    val coverUrl: String,
    val curriculumId: String,
    val curriculumMaterialsMaps: List<CurriculumMaterialsMap>,
    val details: String,
    val examScore: String,
    val name: String,
    val peacetimeScore: String,
    val recentLearning: String,
    val synopsis: String,
    val videoIdList: String,
    val teachLiveTimeEntitieDBs: List<TeachLiveTimeEntity>
)
