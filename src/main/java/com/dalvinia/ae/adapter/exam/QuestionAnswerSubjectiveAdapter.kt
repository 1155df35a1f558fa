/*
 * Binds the answer rows of one subjective exam question, where each row shows either a text box
 * for a typed answer or the image answer held in questionInfo.answerUrl. Typed changes, picked
 * images and image removal are not stored here; each is posted on the default EventBus as
 * QuestionAnswerBlankEvent or QuestionAnswerImgEvent, keyed by questionIndex. A picked image goes
 * from showImgDialog through the camera or gallery helper to showImage, which posts the event.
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

class QuestionAnswerSubjectiveAdapter(
    private val examModel: Int,
    private val questionIndex: Int,
    private val questionInfo: com.dalvinia.ae.viewModel.bean.QuestionInfo
) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.question_answer_subjective_item) {
    /**
     * Runs for every bound row, and the same row shape serves both the text case and the image
     * case.
     */
    override fun convert(helper: BaseViewHolder, item: Int) {
        val et = helper.getView<EditText>(R.id.subjective_content)
        // The position is the item's index in the adapter data, so equal Int items resolve to the
        // first matching index.
        val itemPosition = getItemPosition(item)
        val imgContent = helper.getView<ImageView>(R.id.iv_img)
        val imgCamera = helper.getView<ImageView>(R.id.iv_camera)
        val imgDelete = helper.getView<ImageView>(R.id.iv_delete)
        //主观题
        if (questionInfo.answerUrl.isNullOrEmpty()) {
            et.visibility = View.VISIBLE
            imgContent.visibility = View.GONE
            imgDelete.visibility = View.GONE

            // A non-empty answerSelectContentList must have an entry at every row position this
            // adapter shows, or the lookup throws.
            et.setText(
                if (questionInfo.answerSelectContentList.isEmpty()) ""
                else questionInfo.answerSelectContentList[itemPosition]
            )

            // With stored text answers the camera stays hidden, so a row can switch to an image
            // only while it has no text.
            imgCamera.visibility = if (questionInfo.answerSelectContentList.isEmpty())//答案数组为空
                View.VISIBLE else View.GONE
        } else {
            // A non-empty answerUrl puts every row in image mode, hiding the text box.
            et.visibility = View.GONE
            imgContent.visibility = View.VISIBLE
            imgDelete.visibility = View.VISIBLE
            ImageLoaderManager.loadImageWithError(
                context,
                data(questionInfo.answerUrl),
                imgContent,
                R.mipmap.icon_error
            )
            imgCamera.visibility = View.GONE
        }

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clearing the text shows the camera again, and every change is posted, including the
            // empty string.
            override fun afterTextChanged(s: Editable) {
                imgCamera.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
                EventBus.getDefault().post(
                    QuestionAnswerBlankEvent(
                        questionIndex,
                        itemPosition,
                        s.toString()
                    )
                )
            }
        })
        imgCamera.singleClick {
            showImgDialog(imgContent, imgDelete, et, imgCamera)
        }
        imgContent.singleClick {
            showImgDialog(imgContent, imgDelete, et, imgCamera)
        }
        imgDelete.singleClick {

            imgContent.visibility = View.GONE
            imgDelete.visibility = View.GONE
            et.visibility = View.VISIBLE
            imgCamera.visibility = View.VISIBLE

            // Removing the image posts an empty value for the whole question, since
            // QuestionAnswerImgEvent carries no row position.
            EventBus.getDefault()
                .post(QuestionAnswerImgEvent(questionIndex, ""))
        }
        // In the Error exam mode the text box can be neither focused nor edited, so no BlankEvent
        // comes from typing.
        et.isFocusable = examModel != ExamModel.Error.type
        et.isEnabled = examModel != ExamModel.Error.type
        et.isFocusable = examModel != ExamModel.Error.type
        et.isEnabled = examModel != ExamModel.Error.type
    }

    /**
     * Both the camera icon and the shown image open this picker, so an image can be replaced by
     * picking again.
     */
    fun showImgDialog(
        imgContent: ImageView,
        imgDelete: ImageView,
        et: EditText,
        imgCamera: ImageView,
    ) {
        DialogManager.showHeadImageView(context, object : HeadImageView.OnItemSelectListener {
            override fun onSelected(type: CameraType) {
                // Both sources skip cropping and pass a url, which may be null, to showImage.
                if (type == CameraType.Camera) {
                    CommHelper.openCameraNoCrop(
                        context,
                        onResult = fun(url: String?) {
                            showImage(imgContent, imgDelete, et, imgCamera, url)
                        }
                    )
                }
                if (type == CameraType.Gallery) {
                    CommHelper.openSelectSingleGalleryNoCrop(
                        context,
                        onResult = fun(url: String?) {
                            showImage(imgContent, imgDelete, et, imgCamera, url)
                        }
                    )
                }
            }
        })
    }

    /**
     * Only posts the picked url, wrapped by data(), for this question; none of the passed views
     * are changed here.
     */
    fun showImage(
        imgContent: ImageView,
        imgDelete: ImageView,
        et: EditText,
        imgCamera: ImageView,
        url: String?
    ) {
        EventBus.getDefault()
            .post(QuestionAnswerImgEvent(questionIndex, data(url)))
    }

}
