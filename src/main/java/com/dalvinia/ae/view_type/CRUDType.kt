package com.dalvinia.ae.view_type

/**
 * 编辑页的打开方式，作为路由参数 "type" 传递
 */
enum class CRUDType(val value: Int) {
    /** 新增 */
    ADD(1),

    /** 修改 */
    UPDATE(2)
}
