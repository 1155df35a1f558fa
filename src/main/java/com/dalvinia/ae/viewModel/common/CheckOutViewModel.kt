/*
 * Holds the checkout payment options in LiveData. The list is built lazily on first access, with
 * the first option selected and shown and the second neither. selectPayment rewrites the selection
 * flags in place.
 */
package com.dalvinia.ae.viewModel.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.PaymentType
import com.dalvinia.ae.viewModel.bean.PaymentBean

class CheckOutViewModel : ViewModel() {

    private val paymentList by lazy {
        MutableLiveData(
            listOf(
                PaymentBean().apply {
                    paymentName = "微信支付"
                    paymentType = PaymentType.Wechat.type
                    isSelect = true
                    isShow = true
                },
                PaymentBean().apply {
                    paymentName = "支付宝"
                    paymentType = PaymentType.Alipay.type
                    isSelect = false
                    isShow = false
                }
            )
        )
    }

    @JvmName("paymentListData")
    fun getPaymentList() = paymentList

    fun requirePaymentList() = getPaymentList().value!!

    /**
     * Selects every entry whose paymentType matches the given type and clears the rest; with no
     * match, no entry stays selected.
     */
    fun selectPayment(paymentType: PaymentType) {
        val list = getPaymentList().value!!
        (0 until list.size).forEach { i ->
            list[i].isSelect = list[i].paymentType == paymentType.type
        }
        // postValue later delivers this same mutated list on the main thread, so this method can
        // be called from any thread.
        getPaymentList().postValue(list)
    }
}
