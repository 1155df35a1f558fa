// Stand-in for BannerViewPager (com.zhpan.bannerview), not served here: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner container from the layouts: it holds a ViewPager2 that shows the pages of the adapter
 * given to setAdapter once create is called. No auto play, looping or indicator drawing.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /** Only drives auto play in the library; there is none here. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    /** The stand-in indicator draws nothing, so it is not fed any pages. */
    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.mPageClickListener = listener;
        }
        return this;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mAdapter.mPageClickListener = mOnPageClickListener;
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
    }

    public void refreshData(List<T> list) {
        if (list != null && mAdapter != null) {
            mAdapter.setData(list);
        }
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<T>() : new ArrayList<>(mAdapter.mList);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
