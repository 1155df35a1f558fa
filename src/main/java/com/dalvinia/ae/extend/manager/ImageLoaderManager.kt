/*
 * Loads images into ImageView targets through Glide, one method per display style, each with its
 * own fallback drawable and crop or corner treatment. Every method builds a RequestOptions object
 * and starts a request bound to the given context. It sets some options on the request builder and
 * applies the RequestOptions last, so where both set the same option, such as the error drawable,
 * the applied options are used.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dalvinia.ae.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoaderManager {

    /**
     * 加载圆角图片
     * @param round 圆角大小 用像素
     */
    fun loadImage(
        context: Context,
        url: Any,
        imageView: ImageView,
        round: Int = 1
    ) {
        // Only the later transform call counts: the rounded-corner-only transform is replaced by
        // center crop followed by rounding. With round = 16, the image first fills the view's area
        // and the cropped result then gets 16 px corners; the default of 1 leaves corners almost
        // square.
        val options: RequestOptions = RequestOptions()
            .transform(RoundedCorners(round))
            .transform(CenterCrop(), RoundedCorners(round))
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_app)
            .dontAnimate()
        // The builder's centerCrop is also replaced by the transform inside options, because apply
        // runs after it.
        Glide.with(context)
            .load(url)
            .centerCrop()
            .error(R.mipmap.ic_app)
            .apply(options).into(imageView)
    }

    /**
     * 加载圆角图片
     * @param defaultImgId 加载错误后显示的图片id
     * @param round 默认圆角大小 用像素
     */
    fun loadImageDefault(
        context: Context,
        url: Any,
        imageView: ImageView,
        defaultImgId: Int,
        round: Int = 1
    ){
        val options: RequestOptions = RequestOptions()
            .transform(RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .transform(CenterCrop(), RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(defaultImgId)
            .dontAnimate()
        // The placeholder shows defaultImgId while the load runs, so the same drawable covers both
        // loading and failure.
        Glide.with(context)
            .load(url)
            .error(defaultImgId)
            .placeholder(defaultImgId)
            .apply(options).into(imageView)
    }

    /**
     * 加载失败显示默认图片
     *
     * @param context
     * @param url       图片url
     * @param imageView
     */
    fun loadImageWithError(
        context: Context,
        url: Any,
        imageView: ImageView,
        @DrawableRes resourceId: Int = R.mipmap.ic_app,
    ) {

        // No transform is set here, so the transform set on the request builder below stays in
        // effect after apply.
        val options: RequestOptions = RequestOptions()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(resourceId)
            .dontAnimate()
        Glide.with(context)
            .load(url)
            .error(resourceId)
            .transform(CenterInside(), RoundedCorners(8))
            .apply(options).into(imageView)
    }

    /**
     * 加载头像图片
     *
     * @param context
     * @param url       图片url
     * @param imageView
     */
    fun loadAvatarImage(context: Context, url: Any, imageView: ImageView) {
        val options: RequestOptions = RequestOptions()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_head)
            .dontAnimate()
        // No transform is set at all, so Glide fits the image by the ImageView's scaleType, and
        // ic_head shows when the load fails.
        Glide.with(context)
            .load(url)
            .error(R.mipmap.ic_head)
            .apply(options).into(imageView)

    }

    /**
     * 加载卡片图片
     * @param round 图片圆角角度
     */
    fun loadCardImage(
        context: Context,
        url: Any,
        imageView: ImageView,
        round: Int = 1
    ) {
        val options: RequestOptions = RequestOptions()
            .transform(RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .transform(CenterCrop(), RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.student_roll_default_img)
            .dontAnimate()
        // Same crop-then-round path as loadImage, but the roll default image serves as both
        // placeholder and error drawable.
        Glide
            .with(context)
            .load(url)
            .error(R.mipmap.student_roll_default_img)
            .placeholder(R.mipmap.student_roll_default_img)
            .apply(options).into(imageView)
    }
    /**
     * 加载banner图片
     * @param round 图片圆角角度
     */
    fun loadBannerImage(
        context: Context,
        url: Any,
        imageView: ImageView,
        round: Int = 1
    ) {
        val options: RequestOptions = RequestOptions()
            .transform(RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .transform(CenterCrop(), RoundedCorners(round)) //设置左上，右上，左下，右下的角度
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.student_roll_default_img)
            .dontAnimate()
        // No placeholder is set, so the default image appears only when the load fails, and that
        // error drawable comes from options alone.
        Glide.with(context)
            .load(url)
            .apply(options).into(imageView)
    }

}
