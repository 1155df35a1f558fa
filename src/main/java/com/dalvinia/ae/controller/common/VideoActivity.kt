/*
 * Shows a video's cover picture over the player area, using the bean routed in as
 * studyCoursesVideoDataBean. settingUI injects the bean and adds a CENTER_CROP ImageView to the
 * root view. The image is full width, takes the player's layout height and loads the cover through
 * Helper.getCndUrl. The pause, resume and back overrides only call super; onDestroy clears
 * _binding.
 */
package com.dalvinia.ae.controller.common

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.RouterPath
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityVideoBinding
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoDataBean

@Route(path = RouterPath.Common.Video)
class VideoActivity : BasicActivity() {

    private  var _binding: ActivityVideoBinding?=null
    /**
     * Throws once onDestroy has set _binding to null, so it must not be used after destroy.
     */
    private val binding get() = _binding!!
    private var isFinishVideo=false
    /**
     * Filled from the "studyCoursesVideoDataBean" extra by the injection in settingUI; without a
     * serialization service the empty default stays.
     */
    @JvmField
    @Autowired
    var studyCoursesVideoDataBean: StudyCoursesVideoDataBean = StudyCoursesVideoDataBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        settingUI()
    }


    override fun settingUI() {
        ARouter.getInstance().inject(this)
        if (studyCoursesVideoDataBean==null){
            finish()
            return
        }
        // The cover lies over the player's area, as high as the player.
        val imageView = ImageView(this)
        // CENTER_CROP fills the whole area and crops the edges instead of leaving bars.
        imageView.scaleType =ImageView.ScaleType.CENTER_CROP
        binding.root.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, binding.videoPlayer.layoutParams.height)
        ImageLoaderManager.loadImage(
            this,
            Helper.getCndUrl(studyCoursesVideoDataBean.coverImg),
            imageView
        )
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding reference when the activity is destroyed.
        _binding = null
    }

}
