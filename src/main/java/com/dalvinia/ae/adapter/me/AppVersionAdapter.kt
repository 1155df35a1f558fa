/*
 * Lists AppVersionInfo entries in item_app_version rows. Each row shows the title and the
 * createTime formatted by TimeUtils.millis2String with a Chinese year, month and day pattern.
 */
package com.dalvinia.ae.adapter.me

import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.me.AppVersionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppVersionAdapter : BaseQuickAdapter<AppVersionInfo, BaseViewHolder>(R.layout.item_app_version) {
    override fun convert(holder: BaseViewHolder, item: AppVersionInfo) {
        item?.apply {
            holder.setText(R.id.tv_title, title)
            holder.setText(R.id.tv_sub_title, TimeUtils.millis2String(createTime.data(), "yyyy年MM月dd日"))
        }

    }
}
