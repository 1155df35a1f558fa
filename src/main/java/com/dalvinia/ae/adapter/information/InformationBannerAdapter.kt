/*
 * Supplies pages to the zhpan banner view. Every page inflates item_information_image_view, and
 * bindData loads the BannerInfo's imgUrl into the page's imageIv through
 * ImageLoaderManager.loadBannerImage.
 */
package com.dalvinia.ae.adapter.information

import android.content.Context
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ItemInformationImageViewBinding
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.model.information.BannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class InformationBannerAdapter(val context: Context): BaseBannerAdapter<BannerInfo>() {
    override fun bindData(
        holder: BaseViewHolder<BannerInfo>,
        bannerInfo: BannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        // A new binding is built from the recycled itemView on every bind rather than cached on
        // the holder.
        val binding = ItemInformationImageViewBinding.bind(holder.itemView)
        // A null bannerInfo passes a null imgUrl to data() through the safe call.
        ImageLoaderManager.loadBannerImage(context, data(bannerInfo?.imgUrl) , binding.imageIv, 4)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_information_image_view



}
