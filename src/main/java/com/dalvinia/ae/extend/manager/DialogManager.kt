/*
 * Builds and shows XPopup dialogs for confirmations, notices, an update prompt, an exam-time
 * prompt, image zoom, student info confirmation and head image selection. Each show method
 * configures an XPopup.Builder, wraps a custom view that carries the caller's listener, and calls
 * show, so results come back to the caller through those listeners rather than return values. Most
 * builders register a dismiss callback that clears App.instance.openDialog. The two no-cancel
 * methods also read, dismiss and overwrite App.instance.openDialogArr, a per-Context slot for the
 * dialog they showed.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalvinia.ae.App
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.widget.AppVersionTipsView
import com.dalvinia.ae.extend.widget.ConfirmTimeView
import com.dalvinia.ae.extend.widget.ConfirmView
import com.dalvinia.ae.extend.widget.LivingConfirmView
import com.dalvinia.ae.extend.widget.ProtocolTipsView
import com.dalvinia.ae.model.education.StudentCardConfirmInfo
import com.dalvinia.ae.view.DialogOnClick
import com.dalvinia.ae.view.widget.HeadImageView
import com.dalvinia.ae.view.widget.StudentConfirmView
import com.dalvinia.ae.view.widget.StudentTipView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * Holds no fields of its own; the only state it touches lives in App.instance, so calls from
 * different screens share it.
 */
object DialogManager {


    /**
     * 提示弹窗
     */
    fun showTipsView(
        context: Context,
        tips: String = "",
        oKTitle: String = "确认",
        confirmViewOnClick: ConfirmView.ConfirmViewOnClick?,
        cancelViewOnClick: ConfirmView.ConfirmViewOnClick? = null
    ) {
        // Back presses and outside taps cannot close this dialog, so it closes only through the
        // ConfirmView itself or code calling dismiss.
        val builder = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // Runs on every dismissal, however it was triggered, so openDialog is reset
                // whichever path closed the dialog.
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val confirmView = ConfirmView(
            context, tips, oKTitle
        )
        confirmView.setConfirmViewOnClick(confirmViewOnClick)
            .setCancelViewOnClick(cancelViewOnClick)
        // Same navigation bar colour as the other two ConfirmView dialogs, whereas showLivingView
        // hides the bars instead.
        builder.navigationBarColor(Color.parseColor("#7F000000"))
            .asCustom(confirmView).show()

    }

    /**
     * 提示弹窗
     */
    fun showLivingView(
        context: Context,
        tips: String = "",
        oKTitle: String = "确认",
        confirmViewOnClick: LivingConfirmView.ConfirmViewOnClick?,
        cancelViewOnClick: LivingConfirmView.ConfirmViewOnClick? = null
    ) {
        val builder = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val livingConfirmView = LivingConfirmView(
            context, tips, oKTitle
        )
        livingConfirmView.setConfirmViewOnClick(confirmViewOnClick)
            .setCancelViewOnClick(cancelViewOnClick)
        // Unlike showTipsView, this popup is shown with neither navigation bar nor status bar, so
        // no bar colour is set.
        builder
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .asCustom(livingConfirmView).show()

    }

    /**
     * Keeps one confirm-only dialog per Context: a dialog already stored in openDialogArr for this
     * context is dismissed first and the new one takes its slot, so calling this twice on one
     * activity leaves only the second dialog open. tips is a CharSequence, so styled text can be
     * passed, unlike showNoCancelCloseTipsView which takes a String.
     */
    fun showNoCancelTipsView(
        context: Context,
        tips: CharSequence = "",
        oKTitle: String = "确认",
        confirmViewOnClick: ConfirmView.ConfirmViewOnClick? = null
    ) {
        var dialog: BasePopupView? = App.instance.openDialogArr[context]
        if (dialog != null) {
            dialog.dismiss()
        }
        val builder = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val confirmView = ConfirmView(
            context, tips, oKTitle
        )
        // The cancel control is flagged hidden, so only the confirm listener is wired.
        confirmView.isShowCancel = false
        confirmView.setConfirmViewOnClick(confirmViewOnClick)
        dialog = builder.navigationBarColor(Color.parseColor("#7F000000"))
            .asCustom(confirmView).show()
        // Storing the shown popup lets the next call to either no-cancel method with the same
        // context find and dismiss it.
        App.instance.openDialogArr.put(context, dialog!!)
    }

    /**
     * Same flow as showNoCancelTipsView and the same openDialogArr slot, so each one dismisses a
     * dialog the other showed for the same context; here tips must be a String and the confirm
     * listener has no default.
     */
    fun showNoCancelCloseTipsView(
        context: Context,
        tips: String = "",
        oKTitle: String = "确认",
        confirmViewOnClick: ConfirmView.ConfirmViewOnClick?
    ) {
        var dialog: BasePopupView? = App.instance.openDialogArr[context]
        if (dialog != null) {
            dialog.dismiss()
        }
        val builder = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return super.onBackPressed(popupView)
                }

                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val confirmView = ConfirmView(
            context, tips, oKTitle
        )
        confirmView.isShowCancel = false
        confirmView.setConfirmViewOnClick(confirmViewOnClick)
        dialog = builder.navigationBarColor(Color.parseColor("#7F000000"))
            .asCustom(confirmView).show()
        App.instance.openDialogArr.put(context, dialog!!)
    }

    /**
     * Only outside-touch dismissal is disabled, so the back key can still close this dialog; the
     * dismiss callback still clears openDialog.
     */
    fun showProtocolTipsView(
        context: Context,
        protocolTipsViewOnClick: ProtocolTipsView.ProtocolTipsViewOnClick?
    ) {

        val builder = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val protocolTipsView = ProtocolTipsView(context)
        protocolTipsView.setProtocolTipsViewOnClick(protocolTipsViewOnClick)
        builder.asCustom(protocolTipsView).show()
    }

    /**
     * isShowCancel defaults to false, so unless the caller passes true the cancel control is
     * flagged hidden, and back and outside taps are disabled as well.
     */
    fun showAppVersionTipsView(
        context: Context, oKTitle: String = "去更新", isShowCancel: Boolean = false,
        appVersionTipsViewOnClick: AppVersionTipsView.AppVersionTipsViewOnClick?
    ) {

        val builder = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }

            })

        val appVersionTipsView = AppVersionTipsView(context, oKTitle)
        appVersionTipsView.isShowCancel = isShowCancel
        appVersionTipsView.setAppVersionTipsViewOnClick(appVersionTipsViewOnClick)
        builder.asCustom(appVersionTipsView).show()
    }


    /**
     * Leaves back and outside-touch dismissal at the builder defaults, unlike the confirm dialogs;
     * tips and examTime go to ConfirmTimeView unchanged.
     */
    fun showTipsAndTimeView(
        context: Context,
        tips: String = "",
        examTime: String = "",
        listener: ConfirmTimeView.ConfirmTimeViewOnClick?
    ) {
        val builder = XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                App.instance.openDialog = false
            }
        })
        val confirmTimeView = ConfirmTimeView(context, tips, examTime)
        confirmTimeView.setConfirmTimeViewOnClick(listener)
        builder.asCustom(confirmTimeView).show()
    }

    /**
     * 图片缩放
     */
    fun showImageZoomView(context: Context, imageView: ImageView?, imageUrl: String) {
        val builder = XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    App.instance.openDialog = false
                }
            })
        // One colour is used for both the navigation bar and the status bar background, with a
        // light status bar.
        var arrColor = Color.rgb(32, 36, 46)
        builder.navigationBarColor(arrColor)
            .hasStatusBar(true)
            .isLightStatusBar(true)
            .statusBarBgColor(arrColor)
        // Opens the viewer from imageView, which may be null, and loads imageUrl through a
        // Glide-based loader; the save button is then hidden.
        val imageViewer = builder.asImageViewer(
            imageView,
            imageUrl,
            SmartGlideImageLoader(true, 0)
        )
        imageViewer.setFitsSystemWindows(true)
        imageViewer.isShowSaveButton(false).show()
    }

    /**
     * Back and outside taps are both disabled and the back key is swallowed in the callback; there
     * is no onDismiss here, so this dialog never resets openDialog. The popup is destroyed on
     * dismiss, and data and listener are set on the view before it is shown.
     */
    fun showStudentInfoConfirmView(
        context: Context,
        data: StudentCardConfirmInfo,
        listener: DialogOnClick<StudentConfirmView>
    ) {

        val studentConfirmView = StudentConfirmView(context)
        studentConfirmView.setOnConfirmListener(listener)
            .setStudentRollCardInfo(data)
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    //屏蔽返回键
                    return false
                }
            }).navigationBarColor(ContextCompat.getColor(context, R.color.dialog_bg_color))
            .isDestroyOnDismiss(true)
            .asCustom(studentConfirmView).show()

    }

    /**
     * Uses builder defaults only; the chosen item reaches the caller through listener.
     * showStudentCardCamera passes the activity as both arguments.
     */
    fun showHeadImageView(context: Context, listener: HeadImageView.OnItemSelectListener) {
        val headImageView = HeadImageView(context)
        headImageView.setOnItemSelected(listener)
        XPopup.Builder(context)
            .asCustom(headImageView)
            .show()

    }

    /**
     * 学籍照片：拍照或相册的选择交给 activity。已有照片时只在第一学期内可以更换
     * (currentSemesterIndex 0)，否则只提示。
     */
    fun <T> showStudentCardCamera(activity: T, photo: String?) where T : Context, T : HeadImageView.OnItemSelectListener {
        // For example, a null or empty photo shows the picker at any semester index, while a
        // stored photo with index 2 shows the toast.
        if (photo.isNullOrEmpty() || UserDefaultsManager.getUserInfo().currentSemesterIndex == 0) {
            showHeadImageView(activity, activity)
        } else {
            ToastManager.showToast("只允许在第一学期内任意修改学籍照片")
        }
    }


    /**
     * No dismiss callback is registered, so this tip leaves openDialog untouched.
     */
    fun showImageTipView(context: Context) {
        XPopup.Builder(context).dismissOnTouchOutside(true)
            .asCustom(StudentTipView(context)).show()
    }

}
