package com.dalvinia.ae.viewModel.bean

// 课件数据bean
data class StudyCoursewareDataBean(
    var id : String = "",//上课的id
    var materialsUrl : String = "",//课件链接
    var name : String = "",//课件名称
    var type : String = ""//课件类型
)
