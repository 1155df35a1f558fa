/*
 * Wraps a StudyCoursesScheduleResourcesInfo as a SectionEntity, with isHeader marking header rows
 * apart from item rows.
 */
package com.dalvinia.ae.viewModel.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CoursesResourcesSectionEntity(
    override val isHeader: Boolean,
    var model: StudyCoursesScheduleResourcesInfo,
) : SectionEntity
