/*
 * Shows a bottom sheet with three text buttons and reports which photo source the user picks. The
 * layout comes from getImplLayoutId, and onCreate wires each button. The caller registers a
 * listener through the chainable setOnItemSelected, which must happen before a tap for the choice
 * to be delivered. Taking a photo maps to CameraType.Camera, choosing one maps to
 * CameraType.Gallery, and cancel only closes the sheet.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.view_type.CameraType
import com.lxj.xpopup.core.BottomPopupView

class HeadImageView(context: Context):BottomPopupView(context){
    /**
     * Null until setOnItemSelected is called; the safe calls below then skip the callback but
     * still dismiss the sheet.
     */
    private var onItemSelect: OnItemSelectListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_head_image_view
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_photo).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                val time= System.currentTimeMillis()
                // Debounce: the click passes only if more than 1000 ms have gone by since the time
                // stored on this view by setLastClickTime, or if the view implements Checkable.
                // For example, a second tap 600 ms after the first is dropped.
                if ((time - getLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_photo))) > 1000 || this@HeadImageView.findViewById<TextView>(R.id.tv_photo) is Checkable) {
                    setLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_photo), time)
                    onItemSelect?.onSelected(CameraType.Camera)
                    dismiss()
                }
            }
        })
        findViewById<TextView>(R.id.tv_chose_photo).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                val time= System.currentTimeMillis()
                if ((time - getLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_chose_photo))) > 1000 || this@HeadImageView.findViewById<TextView>(R.id.tv_chose_photo) is Checkable) {
                    setLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_chose_photo), time)
                    onItemSelect?.onSelected(CameraType.Gallery)
                    dismiss()
                }
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                val time= System.currentTimeMillis()
                if ((time - getLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_cancel))) > 1000 || this@HeadImageView.findViewById<TextView>(R.id.tv_cancel) is Checkable) {
                    setLastClickTime(this@HeadImageView.findViewById<TextView>(R.id.tv_cancel), time)
                    // Cancel uses the same 1000 ms guard but reports nothing to the listener.
                    dismiss()
                }
            }
        })
    }
    fun setOnItemSelected(onItemSelect: OnItemSelectListener):HeadImageView{
        this.onItemSelect=onItemSelect
        return this
    }

    interface OnItemSelectListener{
        fun onSelected(type:CameraType)
    }

}
