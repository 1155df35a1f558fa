/*
 * Sets up a RecyclerView in one call: layout manager, fixed size, adapter and nested scrolling,
 * then returns the view for chaining. Overloads that take a quick adapter also inflate list_empty
 * as its empty view. resetLayoutManager turns a short code string into a linear, grid or staggered
 * manager, and inflate wraps LayoutInflater for view groups.
 */
package com.dalvinia.ae.extend.utils.extension

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvinia.ae.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Always replaces the layout manager with the given one, and unlike the other overloads leaves
 * nested scrolling off by default.
 */
fun RecyclerView.initView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = false
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}
fun RecyclerView.initView(
    v: String, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true
): RecyclerView {
    // Only fills in a layout manager when none is set, so one assigned earlier, such as from XML,
    // is kept.
    if (layoutManager == null) resetLayoutManager(v)
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

fun RecyclerView.initView(
    mContext: Context,
    bindAdapter: BaseQuickAdapter<*, BaseViewHolder>,
    isScroll: Boolean = true,
    emptyTitle: String = "暂无数据"
): RecyclerView {
    if (layoutManager == null) resetLayoutManager("v")
    setHasFixedSize(true)
    adapter = bindAdapter
    val view = LayoutInflater.from(mContext).inflate(R.layout.list_empty, null)
    // The title goes into the empty_tv text view of list_empty; the overload below keeps that
    // layout's own text.
    view.findViewById<TextView>(R.id.empty_tv).text = emptyTitle
    bindAdapter.setEmptyView(view)
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Accepts an adapter of any holder type and always turns nested scrolling on.
 */
fun RecyclerView.initView(
    mContext: Context, bindAdapter: BaseQuickAdapter<*, *>,
): RecyclerView {
    if (layoutManager == null) resetLayoutManager("v")
    setHasFixedSize(true)
    adapter = bindAdapter
    val view = LayoutInflater.from(mContext).inflate(R.layout.list_empty, null)
    bindAdapter.setEmptyView(view)
    isNestedScrollingEnabled = true
    return this
}

/**
 * match: "V"/empty = vertical list, "H" = horizontal list,
 * otherwise "S" (staggered) or "G" (grid), then optional "H"/"V" orientation, then span count.
 */
fun RecyclerView.resetLayoutManager(match: String) {
    layoutManager = if (TextUtils.isEmpty(match) || match.equals("V", true)) {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    } else {
        if (match.equals("H", true)) LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        else {
            val s1 = match.substring(0, 1)
            // Only a second letter of H makes it horizontal; a digit, any other letter or no
            // second letter keeps it vertical.
            val isV: Boolean = if (match.length >= 2) {
                val s2 = match.substring(1, 2)
                !s2.equals("H", true)
            } else true
            // The span count follows the orientation letter, or the first character when that letter
            // is omitted, so "GV3" and "G3" give three vertical grid columns; a bad number falls back to one span.
            val spanStart = if (match.length >= 2 && match[1].isDigit()) 1 else 2
            val spanCount: Int = if (match.length > spanStart) try {
                match.substring(spanStart).toInt()
            } catch (e: Exception) {
                1
            } else 1
            var layoutManager1: RecyclerView.LayoutManager? = null
            if (s1.equals("S", true)) layoutManager1 =
                StaggeredGridLayoutManager(spanCount, if (isV) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)
            else if (s1.equals("G", true)) layoutManager1 =
                GridLayoutManager(
                    context,
                    spanCount,
                    if (isV) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                    false
                )
            // For example "SH2" yields a two-span horizontal staggered layout; any first letter
            // other than S or G leaves this null, so no layout manager is set.
            layoutManager1
        }
    }
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = true): View {
    // -1 skips inflation and returns the group itself.
    if (layoutId == -1) return this
    // With attachToRoot true this returns the group, not the new view; only false returns the
    // inflated view.
    val view = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    return view
}
