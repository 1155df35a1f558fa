// Stand-in for BannerViewPager (com.zhpan.bannerview), not served here: only the members this app calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of banner pages: each page inflates getLayoutId(viewType) and is filled by bindData.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected final List<T> mList = new ArrayList<>();

    /** Set by BannerViewPager; called with the page's position when a page is tapped. */
    BannerViewPager.OnPageClickListener mPageClickListener;

    /** Replaces the pages, as BannerViewPager.create and refreshData do. */
    void setData(List<? extends T> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Fills holder's page with data; pageSize is the number of pages. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /** Layout of a page of this view type. */
    public abstract int getLayoutId(int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, position < mList.size() ? mList.get(position) : null, position, mList.size());
        holder.itemView.setOnClickListener(v -> {
            if (mPageClickListener != null) {
                mPageClickListener.onPageClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    /**
     * Always the page count, positions serving as list indexes, so pages never wrap; the library
     * reports a far larger count when looping over two or more pages.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
