/*
 * A multi-type list adapter that renders CourseInfo rows through four registered providers: title,
 * video, live and exam. getItemType picks each row's provider from its itemType. A
 * supplementary-exam row is routed by its course type. The caller's click listener is passed to
 * the three non-title providers.
 */
package com.dalvinia.ae.adapter.education.provider

import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.R
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.view_type.CourseItemType
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CourseListProviderAdapter() : BaseProviderMultiAdapter<CourseInfo>() {

    private var listener: CourseChildClickListener? = null

    private val titleAdapter: CourseTitleProviderAdapter by lazy {
        CourseTitleProviderAdapter()
    }
    /**
     * Registering child view ids inside the lazy block means they are set before the provider is
     * added in init.
     */
    private val videoAdapter: VideoCourseProviderAdapter by lazy {
        val adapter = VideoCourseProviderAdapter()
        adapter.addChildClickViewIds(R.id.tv_study_entrance, R.id.tv_supplement_exam)
        adapter
    }
    private val livingAdapter: LivingCourseProviderAdapter by lazy {
        val adapter = LivingCourseProviderAdapter()
        adapter.addChildClickViewIds(R.id.tv_supplement_exam, R.id.tv_replay)
        adapter
    }

    private val examAdapter: ExamCourseProviderAdapter by lazy {
        val adapter = ExamCourseProviderAdapter()
        adapter.addChildClickViewIds(R.id.tv_study_entrance, R.id.tv_supplement_exam)
        adapter
    }

    /**
     * Each addItemProvider call forces the matching lazy property, so all four providers exist
     * once construction finishes.
     */
    init {
        addItemProvider(titleAdapter)
        addItemProvider(videoAdapter)
        addItemProvider(livingAdapter)
        addItemProvider(examAdapter)
    }

    override fun getItemType(data: List<CourseInfo>, position: Int): Int {
        val courseInfo = data[position]
        return when (courseInfo.itemType) {
            CourseItemType.HEADER.value -> CourseItemType.HEADER.value
            CourseItemType.NORMAL_ITEM.value -> CourseItemType.NORMAL_ITEM.value
            CourseItemType.EXAM_ITEM.value -> CourseItemType.EXAM_ITEM.value
            CourseItemType.LIVE_ITEM.value -> CourseItemType.LIVE_ITEM.value
            // A supplementary exam reuses an existing row type: OnLive courses map to NORMAL_ITEM,
            // and all other course types map to LIVE_ITEM.
            CourseItemType.SUP_EXAM_ITEM.value -> {
                if (courseInfo.courseType == CoursesScheduleType.OnLive.type) {
                    CourseItemType.NORMAL_ITEM.value
                } else {
                    CourseItemType.LIVE_ITEM.value
                }
            }
            else -> {
                // Unknown item types fall back to HEADER and are drawn as title rows.
                CourseItemType.HEADER.value
            }
        }
    }

    /**
     * The title provider has no buttons and is left out.
     */
    fun setOnChildItemClickListener(listener: CourseChildClickListener) {
        livingAdapter.setOnChildItemClickListener(listener)
        videoAdapter.setOnChildItemClickListener(listener)
        examAdapter.setOnChildItemClickListener(listener)
    }
}
