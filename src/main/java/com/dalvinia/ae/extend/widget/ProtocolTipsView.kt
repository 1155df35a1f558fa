/*
 * Shows a centered popup built from the protocol_tips_view layout and passes its four clickable
 * texts to one optional listener, set through a chaining setter. Cancel and confirm close the
 * popup before notifying the listener; the two protocol links notify it but leave the popup open.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ProtocolTipsView(context: Context) : CenterPopupView(context) {

    private var protocolTipsViewOnClick: ProtocolTipsViewOnClick? = null

    /**
     * Returns the popup itself so the listener can be set inline while building it; passing null
     * turns off all four callbacks.
     */
    fun setProtocolTipsViewOnClick(confirmViewOnClick: ProtocolTipsViewOnClick?): ProtocolTipsView {
        this.protocolTipsViewOnClick = confirmViewOnClick
        return this
    }

    interface ProtocolTipsViewOnClick {
        fun onCancelClick()
        fun onConfirmClick()
        fun onPrivateProtocolClick()
        fun onUserProtocolClick()
    }

    override fun getImplLayoutId(): Int {
        return    R.layout.protocol_tips_view
    }
    override fun getMaxWidth(): Int {
        // Zero means no width was configured, so the popup takes 70% of the app width; for
        // example, 1080 px gives 756.
        return if (popupInfo!!.maxWidth==0) (XPopupUtils.getAppWidth(context) * .7f).toInt()
        else popupInfo!!.maxWidth
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this.dismiss()
            protocolTipsViewOnClick?.onCancelClick()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            this.dismiss()
            protocolTipsViewOnClick?.onConfirmClick()
        }

        findViewById<TextView>(R.id.user_protocol_tv).setOnClickListener {
            protocolTipsViewOnClick?.onUserProtocolClick()
        }

        findViewById<TextView>(R.id.private_protocol_tv).setOnClickListener {
            protocolTipsViewOnClick?.onPrivateProtocolClick()
        }
    }

}
