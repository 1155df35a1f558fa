/*
 * Bundles a curriculum into one data class of read-only properties. Scores, class hour and video
 * ids stay plain strings, next to nested catalogue, material and live-time lists.
 */
package com.dalvinia.ae.model.preEducation

data class StudentCurriculumModel constructor(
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
    val teachLiveTimeEntitieDBs:List<TeachLiveTimeEntity>,
)
