package com.dalvinia.ae.event

import com.dalvinia.ae.viewModel.bean.CoursesScheduleBean

//在线回看界面 跳转触发事件

class ShowCoursesScheduleVideoEvent(var dataModel: CoursesScheduleBean,var position: Int)
