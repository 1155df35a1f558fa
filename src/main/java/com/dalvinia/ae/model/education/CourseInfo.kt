/*
 * Holds one course entry with class hours, progress, scores, study, exam and makeup-exam windows,
 * and live-room data. Each field is nullable and defaults to zero, false, an empty string or an
 * empty list. As a MultiItemEntity, it gives a multi-type list adapter its row type through
 * itemType.
 */
package com.dalvinia.ae.model.education

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType has no default, so every construction must pass it. Equality, hashCode and copy cover
 * all fields, itemType included. Only examScore, the study, exam and makeup fields, and itemType
 * are var and can change after construction.
 */
data class CourseInfo(
    val classHour: Int? = 0,
    val completeClassHour: Int? = 0,
    val courseId: String? = "",
    val courseType: Int? = 0,
    val coverUrl: String? = "",
    var examScore: Number? = 0.0,
    val examStatus: Int? = 0,
    val id: String? = "",
    val isExamCourse: Boolean? = false,
    val isPay: Boolean? = false,
    val liveEndTime: Long? = 0L,
    val liveId: String? = "",
    val liveRoomList: List<LiveRoom>? = listOf(),
    val liveStartTime: Long? = 0L,
    val peacetimeScore: Number? = 0.0,
    val progress: Number? = 0.0,
    val recentLearning: String? = "",
    val sort: Int? = 0,
    val studyStatus: Int? = 0,
    val subjectName: String? = "",
    val subjectTestId: String? = "",
    val totalScore: Number? = 0.0,
    val videoLearningTimeList: List<String>? = listOf(),
    val videoRecentlyLearningTime: Long? = 0L,
    var studyEndTime: Long? = 0L,
    var studyStartTime: Long? = 0L,
    var examEndTime: Long? = 0L,
    var examStartTime: Long? = 0L,
    var makeupExamNum : Int?=0,
    var makeupStartTime: Long? = 0L,
    var makeupEndTime: Long? = 0L,
    override var itemType: Int
) : MultiItemEntity
