/*
 * Pairs a required catalogue id and a name with a nullable video list.
 */
package com.dalvinia.ae.model.education

data class CatalogueMap(
    val catalogueId: String,
    val curriculumVideoInfos: List<CurriculumVideoInfo>?,
    val name: String = ""
)
