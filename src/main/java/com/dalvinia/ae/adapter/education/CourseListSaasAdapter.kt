/*
 * Binds each CourseInfo row of a student's course list to one of four layouts: subject header,
 * normal course, exam course or live course. convert switches on the row's view type. It then runs
 * a chain of independent checks against the current time from TimeUtils and the item's study, exam
 * and live timestamps and statuses. Because the checks are not exclusive, a later check that sets
 * the same view overrides an earlier one, so the order of the checks decides what is shown. Two
 * private helpers build the styled text: getRichText makes the coloured class-hour count, and
 * getTextSpan puts rounded label backgrounds on parts of a title.
 */
package com.dalvinia.ae.adapter.education

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.utils.SizeUtil
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.CourseInfo
import com.dalvinia.ae.view.widget.RadiusBackgroundSpan
import com.dalvinia.ae.view_type.CourseItemType
import com.dalvinia.ae.view_type.CourseStatus
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述:学员端 Saas课程列表
 */
class CourseListSaasAdapter :
	BaseMultiItemQuickAdapter<CourseInfo, BaseViewHolder>() {
	/**
	 * Each CourseItemType value is registered with its own layout, so holder.itemViewType in
	 * convert tells which set of view ids the row uses.
	 */
	init {
		addItemType(CourseItemType.HEADER.value, R.layout.item_course_title) // 学科标题
		addItemType(CourseItemType.NORMAL_ITEM.value, R.layout.item_course_normal) // 普通课程
		addItemType(CourseItemType.EXAM_ITEM.value, R.layout.item_course_exam) // 考试课程
		addItemType(CourseItemType.LIVE_ITEM.value, R.layout.item_course_live) // 直播课程
	}

	/**
	 * Every branch writes straight into the holder's views and never resets views it does not
	 * touch. The checks within a branch run top to bottom, and a later match rewrites the same
	 * text or visibility set by an earlier one.
	 */
	override fun convert(holder: BaseViewHolder, item: CourseInfo) {
		when (holder.itemViewType) {
			CourseItemType.HEADER.value -> {
				// 标题
				holder.setText(R.id.tv_title, item.subjectName)
			}
			CourseItemType.NORMAL_ITEM.value -> {
				ImageLoaderManager.loadImage(
					context,
					item.coverUrl.data(),
					holder.getView<ImageView>(R.id.iv_cover)
				)
				// 标题
				holder.setText(R.id.tv_title, item.subjectName)
				// 下面的课时
				when (item.studyStatus) {
					// Not started and in progress both use getRichText and differ only in the
					// highlight colour of the completed-hours number; finished uses plain green
					// text instead.
					CourseStatus.FIRST.value -> {
						holder.setText(R.id.tv_course_count, getRichText(item, "#FFFD6565"))

					}
					CourseStatus.AGREE.value -> {
						//学习中
						holder.setText(R.id.tv_course_count, getRichText(item, "#FF737EFA"))
					}
					CourseStatus.REJECT.value -> {
						val tvCount = holder.getView<TextView>(R.id.tv_course_count)
						tvCount.text = String.format("已学完%s课时",item.classHour)
						tvCount.setTextColor(Color.parseColor("#FF48CA8E"))
						// The finish icon goes in the start (left) slot, and the three nulls clear
						// any top, right or bottom drawable.
						tvCount.setCompoundDrawablesWithIntrinsicBounds(
							ContextCompat.getDrawable(tvCount.context, R.mipmap.icon_study_finish),
							null, null, null
						)
					}
				}

				// 底部
				//未开始
				if (item.studyStatus == CourseStatus.FIRST.value) {
					holder.setText(R.id.tv_study_entrance, "进入学习")
					holder.setText(R.id.tv_online_score, "0.00")
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_online_score, "-")
				}
				//学习中
				if (item.studyStatus == CourseStatus.AGREE.value) {
					// 平时分
					holder.setText(R.id.tv_study_entrance, "继续学习")
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_online_score, "-")
					holder.setGone(R.id.tv_supplement_exam, true)
				}

				// 当前时间
				val curTime = TimeUtils.getTimeZoneMillisecond()
				//考试情况
				if (curTime > item.studyEndTime.data() && curTime < item.examStartTime.data()) {
					//学完未考试
					holder.setText(R.id.tv_supplement_exam, "考试")
					holder.setEnabled(R.id.tv_supplement_exam, false)
					holder.setVisible(R.id.tv_supplement_exam, true)
					holder.setGone(R.id.tv_study_entrance, true)
					// 平时分
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_score, "-")
				}
				// Unlike the previous block, this one does not set the enabled state. The button
				// keeps whatever enabled state it already had.
				if (curTime <= item.studyEndTime.data() && curTime <= item.examEndTime.data()) {
					//未学完未考试
					holder.setText(R.id.tv_supplement_exam, "考试")
					holder.setVisible(R.id.tv_supplement_exam, true)
					holder.setGone(R.id.tv_study_entrance, true)
					// 平时分
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_score, "-")
				}
				// Once the exam window has closed, the exam button stays visible but disabled, and
				// the study entrance is hidden.
				if (curTime > item.examEndTime.data()) {

					//考试时间过了
					holder.setText(R.id.tv_supplement_exam, "考试")
					holder.setEnabled(R.id.tv_supplement_exam, false)
					holder.setGone(R.id.tv_study_entrance, true)
					// 平时分
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_score, "-")
				}
				// This check runs after the three time checks, so an AGREE exam status always ends
				// with both buttons gone and the pending-result text, whatever the time.
				if (item.examStatus == CourseStatus.AGREE.value) {
					//待出成绩
					holder.setGone(R.id.tv_study_entrance, true)
					holder.setGone(R.id.tv_supplement_exam, true)
					// 平时分
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "待出成绩")
					holder.setText(R.id.tv_score, "-")
				}
				// 是否有不及格的分数
				val isLess =
					item.peacetimeScore.data() < 60.0 || (item.examScore
						?: 0.0).toDouble() < 60.0
				// isLess is true when either score is under 60, with a null exam score counted as
				// 0.0. Example: usual score 72 and exam 55 give isLess true. The make-up block
				// below then runs only for a positive exam score and SUPPLEMENT status, and an
				// exam score of exactly 0.0 skips it.
				if ((item.examScore).data() > 0.0) {
					//补考
					if (item.examStatus == CourseStatus.SUPPLEMENT.value && isLess) {
						holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
						holder.setText(R.id.tv_exam_score, "${item.examScore}")
						holder.setText(R.id.tv_score, "${item.totalScore}")
						//报名补考 -- 平时分

						if (item.peacetimeScore.data() < 60.0) {
							// A usual score under 60 is shown in the tip colour and re-shows the
							// study entrance as make-up study, undoing the setGone calls made
							// earlier.
							holder.setTextColor(
								R.id.tv_online_score,
								ContextCompat.getColor(context, R.color.tip_color)
							)
							holder.getView<TextView>(R.id.tv_study_entrance).run {
								visibility = View.VISIBLE
								text = "补考学习"
							}
						}

						//报名补考 -- 考试分
						if ((item.examScore).data() < 60.0) {
							// An exam score under 60 likewise brings back the exam button as
							// make-up exam. With 72 and 55, only this part runs, and the study
							// entrance stays hidden.
							holder.setTextColor(
								R.id.tv_exam_score,
								ContextCompat.getColor(context, R.color.tip_color)
							)
							holder.getView<TextView>(R.id.tv_supplement_exam).run {
								visibility = View.VISIBLE
								text = "补考考试"
							}
						}

						//报名补考 -- 总分
						if ((item.totalScore).data() < 60.0) {
							// The total score is only coloured here. No button depends on it.
							holder.setTextColor(
								R.id.tv_score,
								ContextCompat.getColor(context, R.color.tip_color)
							)
						}

					}
				}

				// The score checks are grouped, so this matches only when `examStatus` is REJECT.
				if (item.examStatus == CourseStatus.REJECT.value && ((item.peacetimeScore).data() >= 60.0
					|| (item.examScore).data() >= 60.0)
				) {
					holder.setGone(R.id.tv_study_entrance, true)
					holder.setText(R.id.tv_online_score, "${item.peacetimeScore}")
					holder.setText(R.id.tv_exam_score, "${item.examScore}")
					holder.setText(R.id.tv_score, "${item.totalScore}")
				}

			}
			CourseItemType.EXAM_ITEM.value -> {
				// The score is written before anything else, so it shows on every exam row
				// regardless of time or status.
				holder.setText(R.id.tv_exam_score, item.examScore.data().toString())
				// 标题
				val titleText = "考试课" + item.subjectName
				val titleStyleText = "考试课"
				// The label text is the prefix of titleText, so getTextSpan finds it at index 0
				// and styles only that prefix, drawn white on a light red rounded background.
				val spannableString = getTextSpan(
					Color.parseColor("#FFFFFFFF"),
					Color.parseColor("#FFFF9E9E"),
					SizeUtil.dp2px(2f, context).toInt(),
					titleText, titleStyleText
				)
				holder.setText(R.id.tv_title, spannableString)
				ImageLoaderManager.loadImage(
					context,
					item.coverUrl.data(),
					holder.getView<ImageView>(R.id.iv_cover)
				)
				// 当前时间
				val curTime = TimeUtils.getTimeZoneMillisecond()


				// Status 1 inside the open exam window (both bounds strict) makes the button read
				// 考试 and enables it.
				if (item.examStatus == 1 && (curTime > item.examStartTime.data() && curTime < item.examEndTime.data())) {
					holder.setText(R.id.tv_supplement_exam, "考试")
					holder.setEnabled(R.id.tv_supplement_exam, true)
				}
				// A status below 1 inside the same window only makes the button visible, leaving
				// its text and enabled state untouched.
				if (item.examStatus.data() < 1 && (curTime > item.examStartTime.data() && curTime < item.examEndTime.data())) {
					holder.setVisible(R.id.tv_supplement_exam, true)
				}

				// Before the exam opens, the button reads 待考试 and is disabled. The check after
				// this one then makes it visible, because an exam start in the future implies an
				// exam end in the future too.
				if (item.examStartTime.data() > curTime) {
					holder.setText(R.id.tv_supplement_exam, "待考试")
					holder.setEnabled(R.id.tv_supplement_exam, false)
				}

				// Any exam row whose end time is still ahead gets a visible button. Once the end
				// has passed, none of these checks touches its visibility.
				if (item.examEndTime.data() > curTime)
					holder.setVisible(R.id.tv_supplement_exam, true)
			}
			CourseItemType.LIVE_ITEM.value -> {

				// The live branch fills scores and the live-time line in stages. The last check,
				// on exam start, always replaces the live-time text with the ended message once
				// the exam has opened, so the formatted schedule only survives before then.
				ImageLoaderManager.loadImage(
					context,
					item.coverUrl.data(),
					holder.getView<ImageView>(R.id.iv_cover)
				)

				// 标题
				holder.setText(R.id.tv_title, item.subjectName)
				//平时分
				holder.setText(R.id.tv_online_score, item.peacetimeScore.data().toString())
				// 当前时间
				val curTime = TimeUtils.getTimeZoneMillisecond()
				//未开启考试
				if (item.examStartTime.data() > curTime) {
					holder.setText(R.id.tv_exam_score, "未考试")
					holder.setText(R.id.tv_score, "-")
				}
				//考试进行中
				if (item.examStartTime.data() < curTime && curTime < item.examEndTime.data()) {
					if (item.examStatus == 1) {
						when (item.examStatus) {
							1 -> {
								// For status 1, the final setText overrides the one above it, so
								// tv_exam_score ends up reading 考试 rather than 未考试.
								holder.setText(R.id.tv_exam_score, "未考试")
								holder.setText(R.id.tv_score, "-")
								holder.setVisible(R.id.tv_exam_score, true)
								holder.setText(R.id.tv_exam_score, "考试")
							}
							2 -> {
								holder.setText(R.id.tv_exam_score, "待出成绩")
								holder.setText(R.id.tv_score, "-")
								holder.setEnabled(R.id.tv_exam_score, false)
								holder.setText(R.id.tv_exam_score, "考试")
							}
							3 -> {
								holder.setText(R.id.tv_exam_score, item.examScore.data().toString())
								holder.setText(R.id.tv_score, item.totalScore.data().toString())
								holder.setVisible(R.id.tv_exam_score, false)
							}
							4 -> {
							}
						}
					}

				}
				if (item.examStartTime.data() < curTime && item.examEndTime.data() > curTime) {
					// A not-yet-taken exam inside the open window shows the replay link and turns
					// the study entrance into an exam entry.
					if (item.examStatus == CourseStatus.FIRST.value) {
						holder.setText(R.id.tv_exam_score, "未考试")
						holder.setText(R.id.tv_score, "-")
						holder.setVisible(R.id.tv_replay, true)
						holder.setVisible(R.id.tv_study_entrance, true)
						holder.setText(R.id.tv_study_entrance, "考试")
						holder.setText(R.id.tv_live_time, "直播时间已全部结束～")
					}
				}
				//已开启考试 && 已参加考试
				if (item.examStartTime.data() < curTime && item.examStatus.data() > CourseStatus.FIRST.value) {
					// This runs for any status above FIRST once the exam has started, so it can
					// overwrite the scores written by the in-window block above.
					holder.setText(R.id.tv_exam_score, item.examScore.toString())
					holder.setText(R.id.tv_score, item.totalScore.toString())
					holder.setVisible(R.id.tv_replay, true)
					holder.setText(R.id.tv_live_time, "直播时间已全部结束～")
				}
				//直播未开始
				if (item.liveStartTime.data() > curTime) {
					// The schedule text pairs a full start date and time with only the end's hour
					// and minute, so a live session is assumed to start and end on the same day.
					holder.setText(R.id.tv_score, "-")
					holder.setText(R.id.tv_live_status, "未开始")
					holder.setVisible(R.id.tv_live_status, true)
					holder.setText(
						R.id.tv_live_time,
						String.format(
							"%s %s - %s", "直播时间:", TimeUtils.millis2String(
								item.liveStartTime.data(),
								"yyyy年-MM月-dd日 HH:mm"
							),
							TimeUtils.millis2String(item.liveEndTime.data(), "HH:mm")
						)
					)
				}
				//直播中
				if (item.liveStartTime.data() <= curTime && curTime < item.liveEndTime.data()) {
					// The live window includes its start instant and excludes its end. At
					// liveEndTime exactly, neither this block nor the not-started block sets the
					// live status.
					holder.setText(R.id.tv_live_status, "直播中")
					holder.setVisible(R.id.tv_live_status, true)
					holder.setText(
						R.id.tv_live_time,
						String.format(
							"%s %s - %s", "直播时间:", TimeUtils.millis2String(
								item.liveStartTime.data(),
								"yyyy年-MM月-dd日 HH:mm"
							),
							TimeUtils.millis2String(item.liveEndTime.data(), "HH:mm")
						)
					)
				}
				//考试已开始,显示回放
				if (item.examStartTime.data() < curTime) {

					// This is the last check in the branch, so once the exam has started the
					// replay link is always shown and any schedule text set above is replaced.
					holder.setVisible(R.id.tv_replay, true)
					holder.setText(R.id.tv_live_time, "直播时间已全部结束～")
				}
			}
		}
	}

	// 富文本
	private fun getRichText(item: CourseInfo, textColor: String): SpannableString {
		// Example: completeClassHour 3 and classHour 12 give 已学3/12课时. The two-character prefix
		// sits at indices 0–1, the 3 at index 2 and the slash at index 3.
		val text = "已学" + item.completeClassHour.data() + "/" + item.classHour.data() + "课时"
		val sp =  SpannableString(text)
		// The first span starts after the two-character prefix and covers the completed count.
		// With 3 it spans [2, 3), in the caller's colour.
		sp.setSpan(
			ForegroundColorSpan(Color.parseColor(textColor)),
			2,
			item.completeClassHour.data().toString().length + 2,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		// The second span skips the prefix, the count and the slash. With 3 and 12 it starts at 3
		// + 1 = 4 and ends at 4 + 2 = 6, covering 12 in dark grey.
		sp.setSpan(
			ForegroundColorSpan(Color.parseColor("#FF262626")),
			3 + item.completeClassHour.data().toString().length,
			3 + item.completeClassHour.data().toString().length + item.classHour.data()
				.toString().length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		return sp
	}


	/**
	 * 文本标签
	 *
	 * @param text                   文本
	 * @param subTextArray           文本标签
	 */
	private fun getTextSpan(
		subTextColor: Int,
		subTextBgColor: Int,
		subItemRadius: Int,
		text: String,
		vararg subTextArray: String
	): SpannableStringBuilder {
		// The builder keeps the full text and only adds spans, so the returned text reads the same
		// as the input.
		val spannableStringBuilder = SpannableStringBuilder(text)
		var pos = 0
		for (subText in subTextArray) {
			// The search starts at pos, so each label must occur in text after the end of the
			// previous label's match; repeated labels are matched left to right.
			pos = text.indexOf(subText, pos)
			val startIndex = pos
			val endIndex = pos + subText.length
			spannableStringBuilder.setSpan(
				RadiusBackgroundSpan(
					subTextColor,
					subTextBgColor,
					subItemRadius
				), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			// Moving pos past the match keeps a second identical label from matching the same
			// characters again.
			pos += subText.length
		}
		return spannableStringBuilder
	}


}
