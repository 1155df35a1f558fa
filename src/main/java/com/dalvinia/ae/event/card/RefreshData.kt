package com.dalvinia.ae.event.card

//家庭成员新增/修改后 刷新列表；value 为新的学籍信息完善度（大于 0 时才更新）
class RefreshData(var refresh: Boolean, var value: Int?)
