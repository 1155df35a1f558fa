/*
 * Offers a list of playback rates, preset to 0.5, 1.0, 1.5 and 2.0, and reports a newly tapped
 * rate to a Callback. mList is shared by the click listener and SpeedAdapter, and mClickPos marks
 * the highlighted row, set either by a tap or by setDefaultSelectedSpeed. Each row is a
 * SpeedItemView that shows the rate as text and shows the highlight by setting its text view's
 * selected state.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

public class VodSpeedView extends RelativeLayout {

    private Context mContext;
    private ListView mListView;
    private SpeedAdapter mAdapter;
    private Callback mCallback;

    private List<Float> mList;
    /**
     * Index into mList of the highlighted row; -1 highlights none.
     */
    private int mClickPos = -1;

    /**
     * Returns the live list, so a caller's changes appear after the next adapter refresh.
     */
    public List<Float> getSpeedList() {
        return mList;
    }

    public VodSpeedView(Context context) {
        super(context);
        init(context);
    }

    public VodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VodSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        // Filled before the adapter is attached, so the first layout already has four rows.
        initData();

        LayoutInflater.from(mContext).inflate(R.layout.superplayer_speed_popup_view, this);

        mListView = (ListView) findViewById(R.id.superplayer_lv_quality);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (null != mCallback) {
                if (null != mList && mList.size() > 0) {
                    Float bean = mList.get(position);
                    if (null != bean) {
                        // A tap on the row already highlighted, e.g. 1.5 while mClickPos is 2,
                        // sends nothing.
                        if (position != mClickPos) {
                            mCallback.onSpeedSelect(bean);
                        }
                    }
                }
            }
            // Updated even without a callback, so the highlight always follows the last tap.
            mClickPos = position;
            mAdapter.notifyDataSetChanged();
        });

        mAdapter = new SpeedAdapter();
        mListView.setAdapter(mAdapter);
    }

    private void initData() {
        mList.add(0.5f);
        mList.add(1.0f);
        mList.add(1.5f);
        mList.add(2.0f);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Replaces the contents in place, so the adapter keeps its list; the argument must not be null
     * because ArrayList.addAll throws on null. mClickPos is not reset and may then point at a
     * different rate or past the end.
     */
    public void setVideoSpeedList(List<Float> list) {
        mList.clear();
        mList.addAll(list);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setDefaultSelectedSpeed(int idx) {
        // 默认值
        mClickPos = idx >= 0 ? idx : 0;
        mAdapter.notifyDataSetChanged();
    }

    class SpeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the rate.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpeedItemView view;
            if (convertView == null) {
                view = new SpeedItemView(mContext);
            } else {
                // The cast holds because this adapter only ever returns SpeedItemView rows.
                view = (SpeedItemView)convertView;
            }

            // Reset because a recycled row may still be highlighted from an earlier position.
            view.setSelected(false);
            Float rate;
            rate = mList.get(position);
            // Float text form, e.g. 1.0f shows as "1.0" and 0.5f as "0.5".
            String qualityName = String.valueOf(rate);
            view.setQualityName(qualityName);

            if (mClickPos == position) {
                view.setSelected(true);
            }

            return view;
        }
    }


    class SpeedItemView extends RelativeLayout {
        private TextView mTvQuality;

        public SpeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public SpeedItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public SpeedItemView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater.from(context).inflate(R.layout.superplayer_quality_item_view, this);

            mTvQuality = (TextView) findViewById(R.id.superplayer_tv_quality);
        }

        public void setQualityName(String str) {
            mTvQuality.setText(str);
        }

        @Override
        public void setSelected(boolean isSelect) {
            mTvQuality.setSelected(isSelect);
        }
    }


    public interface Callback {
        void onSpeedSelect(float bean);
    }
}
