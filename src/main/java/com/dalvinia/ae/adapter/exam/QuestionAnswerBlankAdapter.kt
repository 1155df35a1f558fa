/*
 * Binds one fill-in-the-blank answer row per Int item, and each row shows either an editable text
 * field or a picked image. Which of the two appears comes from the shared questionInfo: if
 * answerUrl is set, every row shows that image, otherwise each row shows its own entry of
 * answerSelectContentList. Typing posts a QuestionAnswerBlankEvent carrying the question and blank
 * index. Picking an image through the camera or gallery dialog, or deleting it, posts a
 * QuestionAnswerImgEvent. Editing is switched off when examModel equals ExamModel.Error.type.
 */
package com.dalvinia.ae.adapter.exam

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.event.QuestionAnswerBlankEvent
import com.dalvinia.ae.event.QuestionAnswerImgEvent
import com.dalvinia.ae.extend.manager.DialogManager
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.view.widget.HeadImageView
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.dalvinia.ae.view_type.CameraType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class QuestionAnswerBlankAdapter(

    private val
       examModel:Int,
   internal val questionIndex:Int,
   private val
   questionInfo: QuestionInfo) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.question_answer_blank_item) {

   override fun convert(holder: BaseViewHolder, position:Int) {
       // The Int passed in is the item itself, not its adapter position, so getItemPosition looks
       // that value up to find its index in the data list.
       val index = getItemPosition(position)
       val et = holder.getView<EditText>(R.id.blank_content)
       (et.getTag(R.id.blank_content) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
       val imgContent = holder.getView<ImageView>(R.id.iv_img)
       val imgCamera = holder.getView<ImageView>(R.id.iv_camera)
       val imgDelete = holder.getView<ImageView>(R.id.iv_delete)
       if(questionInfo.answerUrl.isNullOrEmpty()) {
           // When the list is non-empty, it must hold an entry at this row's index, or this lookup
           // throws.
           et.setText(if (questionInfo.answerSelectContentList.isEmpty()) {"" } else {
               questionInfo.answerSelectContentList[index]
           })
           et.visibility = View.VISIBLE
           imgContent.visibility = View.GONE
           imgDelete.visibility = View.GONE
           // The camera button appears only while no text answers exist at all, not per blank.
           imgCamera.visibility = if (questionInfo.answerSelectContentList.isEmpty()) {View.VISIBLE
           } else {View.GONE}

       }else{
           et.visibility = View.GONE
           imgContent.visibility = View.VISIBLE
           imgDelete.visibility = View.VISIBLE
           // Image mode hides the text field and camera, and shows the shared answerUrl in every
           // row.
           ImageLoaderManager.loadImageWithError(
               context,
               data(questionInfo.answerUrl),
               imgContent,
               R.mipmap.icon_error
           )
           imgCamera.visibility = View.GONE

       }


       // The watcher from an earlier bind is removed above, and this one is added after the
       // setText, so it posts only later edits for this blank.
       val watcher = object :TextWatcher{
           override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
           override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
           override fun afterTextChanged(s: Editable) {
               // The camera button shows again once the blank is cleared, and hides while it holds
               // text.
               imgCamera.visibility = if (s.isEmpty()) {View.VISIBLE}else{View.GONE}
               EventBus.getDefault().post(QuestionAnswerBlankEvent(questionIndex,index,s.toString()))
           }

       }
       et.addTextChangedListener(watcher)
       // The watcher is kept in the tag so the next bind of this view can remove it.
       et.setTag(R.id.blank_content, watcher)
       imgCamera.singleClick {
           showImgDialog(imgContent, imgDelete, et, imgCamera)
       }

       imgContent.singleClick {
           showImgDialog(imgContent, imgDelete, et, imgCamera)
       }
       // Delete puts only this row's views back into text mode and posts an empty url. It does not
       // change questionInfo.answerUrl itself.
       imgDelete.singleClick {
           imgContent.visibility = View.GONE
           imgDelete.visibility = View.GONE
           et.visibility = View.VISIBLE
           imgCamera.visibility = View.VISIBLE
           EventBus.getDefault().post(QuestionAnswerImgEvent(questionIndex,""))
       }
       // In Error mode the field is neither focusable nor enabled, so its text can only be read.
       et.isFocusable = examModel != ExamModel.Error.type
       et.isEnabled = examModel != ExamModel.Error.type
   }

   /**
    * Opens the chooser dialog. Both the camera path and the gallery path hand their result url to
    * showImage.
    */
   private fun showImgDialog(
       imgContent: ImageView, imgDelete: ImageView,
       et: EditText, imgCamera: ImageView) {
       DialogManager.showHeadImageView(
           context,
           object : HeadImageView.OnItemSelectListener {
               override fun onSelected(type: CameraType) {
                   if (type == CameraType.Camera) {
                       CommHelper.openCameraNoCrop(context) {
                           showImage(imgContent, imgDelete, et, imgCamera, it)
                       }
                   }
                   if (type == CameraType.Gallery) {
                       CommHelper.openSelectSingleGalleryNoCrop(context) {
                           showImage(imgContent, imgDelete, et, imgCamera, it)
                       }
                   }
               }
           })
   }

   /**
    * Switches this row to image mode, loads the picked image, and posts it through data(url) for
    * this question.
    */
   private fun showImage(
       imgContent: ImageView,
       imgDelete: ImageView,
       et: EditText,
       imgCamera: ImageView,
       url: String?
   ) {
       imgContent.visibility = View.VISIBLE
       imgDelete.visibility = View.VISIBLE
       et.visibility = View.GONE
       imgCamera.visibility = View.GONE
       ImageLoaderManager.loadImage(context, data(url), imgContent)
       EventBus.getDefault().post(QuestionAnswerImgEvent(questionIndex,data(url)))
   }
}
