/*
 * Pairs a ViewBinding with the BRVAH holder; reading viewBinding before the adapter sets it throws
 * UninitializedPropertyAccessException.
 */
package com.dalvinia.ae.basic

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 带 ViewBinding 的 ViewHolder。BRVAH creates it by reflection from the item view; the adapter
 * binds [viewBinding] in onItemViewHolderCreated, before the first convert.
 */
class BasicBindingViewHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
    lateinit var viewBinding: VB
}
