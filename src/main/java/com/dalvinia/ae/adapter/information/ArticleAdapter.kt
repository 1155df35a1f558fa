/*
 * Binds each NewsItem into an item_article row for a BaseQuickAdapter list. The cover goes through
 * ImageLoaderManager into image_bg_view, and the publish time and title fill the two text views.
 */
package com.dalvinia.ae.adapter.information

import android.widget.ImageView
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.manager.ImageLoaderManager
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.information.NewsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ArticleAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_article) {
    /**
     * BaseQuickAdapter calls this for every row it shows. Each call sets the image visibility, the
     * image and both texts, so nothing from a recycled holder's earlier row is left behind.
     */
    override fun convert(holder: BaseViewHolder, item: NewsItem) {
        item?.let {
            // The image view's visibility follows CommHelper.isNonImagePath on the cover, and the
            // load below runs either way.
            holder.setGone(R.id.image_bg_view,CommHelper.isNonImagePath(data(it.cover)))
            ImageLoaderManager.loadImage(
                context,
                data(it.cover),
                holder.getView<ImageView>(R.id.image_bg_view),
                4
            )

            // Reads from item rather than it; both refer to the same object here.
            holder.setText(R.id.article_time_tv, data(item.publishTime))
            holder.setText(R.id.article_title_tv, data(item.title))
        }
    }
}
