/*
 * Callbacks that the course providers invoke from row buttons; both have empty default bodies, so
 * implementers override only what they need.
 */
package com.dalvinia.ae.adapter.education.provider

import com.dalvinia.ae.model.education.CourseInfo

interface CourseChildClickListener {
    fun toStudy(courseInfo: CourseInfo, position: Int) {

    }

    fun toExam(courseInfo: CourseInfo, position: Int, isSupplementExam: Boolean) {

    }
}
