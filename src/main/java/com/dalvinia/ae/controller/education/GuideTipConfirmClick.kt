package com.dalvinia.ae.controller.education

import com.dalvinia.ae.extend.widget.ConfirmView

//确认后无需处理
internal class GuideTipConfirmClick : ConfirmView.ConfirmViewOnClick {

    /**
     * Confirming needs no follow-up action, so this callback does nothing.
     */
    override fun onConfirmClick() {
    }

}
