package com.dalvinia.ae.event.card

//个人简历新增/修改后 刷新列表；value 为新的学籍信息完善度（大于 0 时才更新）
class RefreshResumeData(var refresh: Boolean, var value: Int?)
