/*
 * Shows a popup that lists a student's personal and enrollment details and lets the user confirm
 * them. The caller passes a StudentCardConfirmInfo through the chainable setStudentRollCardInfo
 * and a DialogOnClick through setOnConfirmListener. onCreate then copies the record into the text
 * views, base fields first and enrollment fields second, and wires the confirm button. The info
 * must be set before onCreate runs, because the fields are filled only there.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.utils.getLastClickTime
import com.dalvinia.ae.extend.utils.setLastClickTime
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.education.StudentCardConfirmInfo
import com.dalvinia.ae.view.DialogOnClick
import com.lxj.xpopup.core.BasePopupView

/*
 * 确认学生学籍信息
 *
 */
class StudentConfirmView(context: Context):BasePopupView(context) {
    /**
     * Stays null if setStudentRollCardInfo is never called; both init methods then leave every
     * field as the layout defines it.
     */
    private var info: StudentCardConfirmInfo? = null
    private var onConfirmListener: DialogOnClick<StudentConfirmView>?=null

    override fun getInnerLayoutId(): Int {
        return R.layout.view_student_confirm
    }

    override fun onCreate() {
        super.onCreate()
        initStudentBaseInfo()
        initRollInfo()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                val time= System.currentTimeMillis()
                // A tap passes only if more than 1000 ms have gone by since the last stored click
                // on this button, or if the button implements Checkable.
                if ((time - getLastClickTime(this@StudentConfirmView.findViewById<TextView>(R.id.tv_confirm))) > 1000 || this@StudentConfirmView.findViewById<TextView>(R.id.tv_confirm) is Checkable) {
                    setLastClickTime(this@StudentConfirmView.findViewById<TextView>(R.id.tv_confirm), time)
                    // The listener receives this view itself, and the popup then closes whether or
                    // not a listener was set.
                    onConfirmListener?.onConfirm(this@StudentConfirmView)
                    dismiss()
                }
            }
        })
    }

    private fun initRollInfo() {
        if (info!=null){
            findViewById<TextView>(R.id.tv_grade).text= data(info!!.batchName)
            findViewById<TextView>(R.id.tv_hierarchy).text= data(info!!.levelLabel)
            findViewById<TextView>(R.id.tv_major).text= data(info!!.specialitiesName)
            findViewById<TextView>(R.id.tv_school_name).text= data(info?.schoolName)
            findViewById<TextView>(R.id.tv_class).text= data(info!!.classNumber)
            // The enrollment date goes through data() and is then formatted with the
            // year-month-day pattern yyyy-MM-dd.
            findViewById<TextView>(R.id.tv_entrance_time).text= TimeUtils.millis2String(data(info!!.enrollmentDate),"yyyy-MM-dd")
        }
    }

    private fun initStudentBaseInfo() {
        if (info!=null){
            findViewById<TextView>(R.id.tv_name).text= data(info?.name)
            findViewById<TextView>(R.id.tv_certificate_number).text= data(info!!.certificateId)
            findViewById<TextView>(R.id.tv_roll_number).text= data(info?.schoolRollNumber)
            findViewById<TextView>(R.id.tv_nationality).text= data(info!!.nation)
        }
    }

    fun setStudentRollCardInfo(info: StudentCardConfirmInfo): StudentConfirmView {
        this.info=info
        return this
    }

    fun setOnConfirmListener(listener: DialogOnClick<StudentConfirmView>): StudentConfirmView{
        this.onConfirmListener=listener
        return this
    }
}
