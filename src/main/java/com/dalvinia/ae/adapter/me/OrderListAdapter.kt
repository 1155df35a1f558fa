/*
 * Fills order_list_item rows from OrderBean. The order type, amount unit, title and amount are
 * copied straight into four text views with no formatting.
 */
package com.dalvinia.ae.adapter.me

import com.dalvinia.ae.R
import com.dalvinia.ae.viewModel.bean.OrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderListAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.order_list_item) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.order_type_tv, item.orderType)
        holder.setText(R.id.order_amount_unit_tv, item.orderAmountUnit)
        holder.setText(R.id.order_title_tv, item.orderTitle)
        holder.setText(R.id.order_amount_tv, item.orderAmount)
    }
}
