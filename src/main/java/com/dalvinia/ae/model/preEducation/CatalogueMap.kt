/*
 * Holds a catalogue id with its videos, whose list may be null.
 */
package com.dalvinia.ae.model.preEducation

data class CatalogueMap(
    val catalogueId: String,
    val curriculumVideoInfos: List<CurriculumVideoInfo>?,
    val name: String =""
)
