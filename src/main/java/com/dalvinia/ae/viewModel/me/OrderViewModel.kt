/*
 * Turns an OrdersModel into OrderBean display items and publishes them. getOrderListByModel maps
 * each order, posts the list to orderListData and also returns it to the caller.
 */
package com.dalvinia.ae.viewModel.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.data
import com.dalvinia.ae.model.me.OrdersModel
import com.dalvinia.ae.viewModel.bean.OrderBean

/**
 * 订单的Model
 *
 */
class OrderViewModel : ViewModel() {


    var orderListData = MutableLiveData<List<OrderBean>>()

    // 将订单数据转换为订单列表，并发布到LiveData
    fun getOrderListByModel(dataModel: OrdersModel): MutableList<OrderBean> {

        // A new list is built on each call, so each post replaces the previous list rather than
        // adding to it.
        var orderList: MutableList<OrderBean> =  mutableListOf()


        dataModel.forEach { order ->
            val orderBean = OrderBean().apply {
                id = data(order.id)
                // Example: levelLabel A, specialitiesName B and batchName C give a title starting
                // "A-B-C年", followed by the study year in brackets.
                orderTitle =  "${order.levelLabel}-${order.specialitiesName}-${order.batchName}年(${data(order.studyYear)}学费)"
                orderAmount =  data(order.price)   //应付金额
                orderType = "成人教育"
                orderPayTypeString = "暂无"

                orderSn = data(order.platformOrderNo)  // 平台订单编号
                // studyYear is parsed with toIntOrNull, so a non-numeric value becomes null before
                // data() is applied.
                schoolYear = data(order.studyYear).toIntOrNull().data() // 缴费学年，下单时用
            }

            orderList.add(orderBean)
        }
        // postValue can be called from any thread, and observers see the list later on the main
        // thread. The return value is available at once.
        orderListData.postValue(orderList)
        return orderList
    }

    private fun getSchoolYearString(schoolYear: Int): String {
        return when (schoolYear) {
            1 -> "(第一年度学费)"
            2 -> "(第二年度学费)"
            3 -> "(第三年度学费)"
            4 -> "(第四年度学费)"
            5 -> "(第五年度学费)"
            else -> "" // Handle other cases or return an empty string
        }
    }





}
