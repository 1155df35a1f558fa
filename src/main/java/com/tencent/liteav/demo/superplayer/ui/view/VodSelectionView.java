/*
 * Shows videos grouped into titled, expandable sections and reports a tapped video to a Callback.
 * setVideoSpeedList fills two parallel lists, group titles and per-group videos, that are handed
 * by reference to the inner adapter, and expands every group. setDefaultSelectedSelection then has
 * the adapter search the stored entities for a videoId and highlight that row. The adapter builds
 * each child row from a VideoInfo, marking watched items with a finish icon and giving the
 * highlighted row a selected duration. Child taps reach the callback only when both adapter and
 * callback exist and the tap is not a repeat of the last one.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfoEntity;
import com.tencent.liteav.demo.superplayer.model.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class VodSelectionView extends RelativeLayout {

    private Context mContext;
    private ExpandableListView mListView;
    private SelectionAdapter mAdapter;
    private Callback mCallback;
    private TextView courseName;
    /**
     * Last list given to setVideoSpeedList; the adapter's setSelectionId searches it.
     */
    private List<VideoInfoEntity> videList;
    private ArrayList<String> mGroupList;
    /**
     * Index i here pairs with mGroupList index i; both objects are the ones handed to the adapter,
     * so clearing them also empties what the adapter shows.
     */
    private ArrayList<ArrayList<VideoInfo>> mItemSet;
    /**
     * Last tapped position, -1 for none; used only to drop repeat taps and kept apart from the
     * adapter's highlight.
     */
    private int mGroupIndex = -1;
    private int mChildIndex = -1;
    private String defaultVideoId = "";

    public VodSelectionView(Context context) {
        super(context);
        init(context);
    }

    public VodSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VodSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mGroupList = new ArrayList<>();
        mItemSet = new ArrayList<>();

        // Inflated with this view as root, so the findViewById calls below find the popup's
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.superplayer_selection_popup_view, this);

        mListView = (ExpandableListView) findViewById(R.id.list_expand);
        courseName = (TextView) findViewById(R.id.superplayer_selection_tv_title);
        mListView.setOnChildClickListener((parent, clickedView, groupPosition, childPosition, id) -> {
            if (mAdapter != null && null != mCallback) {
                // Indexes mItemSet, which holds the same lists the adapter draws, so the tapped
                // row and the VideoInfo match.
                VideoInfo info = mItemSet.get(groupPosition).get(childPosition);

                // Tapping group 0, child 2 twice: the second tap returns here and the callback
                // fires once.
                if (mGroupIndex == groupPosition && mChildIndex == childPosition) {
                    return true;
                }

                mGroupIndex = groupPosition;
                mChildIndex = childPosition;

                // The adapter's highlighted row is held separately and is not moved by this tap.
                mCallback.onSelectionSelect(info);
            }
            // Always true, so the click counts as handled even when nothing is reported.
            return true;
        });
        mAdapter = new SelectionAdapter();
        mListView.setAdapter(mAdapter);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    /**
     * Replaces all groups with the given list. A null or empty list clears the stored data but
     * returns before setData. The adapter keeps references to the cleared lists and is notified,
     * so the view empties right away.
     */
    public void setVideoSpeedList(List<VideoInfoEntity> list) {
        videList = list;
        mGroupList.clear();
        mItemSet.clear();
        mGroupIndex = -1;
        mChildIndex = -1;
        if (list == null || list.isEmpty()) {
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        // The title comes from the first entity only.
        courseName.setText(list.get(0).courseName);

        for (VideoInfoEntity infoEntity : list) {
            mGroupList.add(infoEntity.title);
            // Stores the entity's own videoList reference; later edits to that list appear in the
            // view.
            mItemSet.add(infoEntity.videoList);
        }

        if (null != mAdapter) {
            mAdapter.setData(mGroupList, mItemSet);
            // Expands groups 0 to size-1 so every video is visible at once.
            for (int i = 0; i < mGroupList.size(); i++) {
                mListView.expandGroup(i);
            }
        }
    }


    /**
     * Call this only after setVideoSpeedList. The search runs over videList and does nothing while
     * it is null. The value is matched against videoId.
     */
    public void setDefaultSelectedSelection(String videoId) {

        // mAdapter is built in init, so it exists by the time this can be called.
        mAdapter.setSelectionId(videoId);

    }

    /**
     * Draws the grouped rows from the lists passed to setData and keeps one highlighted child
     * position.
     */
    class SelectionAdapter extends BaseExpandableListAdapter {

        /**
         * Moves the highlight and redraws; -1 for either index leaves no row highlighted.
         */
        public void setSelectPosition(int gPosition, int cPosition) {
            mGroupPosition = gPosition;
            mChildPosition = cPosition;
            notifyDataSetChanged();
        }

        private ArrayList<String> mGroup;
        private ArrayList<ArrayList<VideoInfo>> mItemList;
        /**
         * Highlighted group and child, starting at -1 so no row matches until a selection is set.
         */
        private int mGroupPosition;
        private int mChildPosition;

        public SelectionAdapter() {
            super();
            mGroupPosition = -1;
            mChildPosition = -1;
        }

        @Override
        public int getGroupCount() {
            // mGroup stays null until setData, which reports no groups.
            return mGroup == null ? 0 : mGroup.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            return mItemList == null ? 0 : mItemList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {

            return mGroup.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mItemList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids repeat across groups (each group has a child 0), which fits hasStableIds
            // returning false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;

            View view = convertView;
            // First use inflates the row and tags it with a holder; recycled rows reuse that
            // holder instead of looking views up again.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.superplayer_selection_item_group_view, parent, false);
                groupHolder = new GroupHolder();
                groupHolder.title = (TextView) view.findViewById(R.id.superplayer_tv_selection);
                groupHolder.arrow = (ImageView) view.findViewById(R.id.superplayer_iv_selection);
                view.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            groupHolder.title.setText(mGroup.get(groupPosition));

            // Down arrow when the group is open, up arrow when closed.
            if (isExpanded) {
                groupHolder.arrow.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.mipmap.icon_player_arrow_down));
            } else {
                groupHolder.arrow.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.mipmap.icon_player_arrow_up));
            }

            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder;

            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.superplayer_selection_item_child_view, parent, false);
                childHolder = new ChildHolder();
                childHolder.ivDesc = (ImageView) view.findViewById(R.id.superplayer_iv_play_selection);
                childHolder.ivFinish = (ImageView) view.findViewById(R.id.superplayer_iv_finish_selection);
                childHolder.title = (TextView) view.findViewById(R.id.superplayer_tv_title_selection);
                childHolder.time = (TextView) view.findViewById(R.id.superplayer_tv_time_selection);
                view.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }

            VideoInfo info = mItemList.get(groupPosition).get(childPosition);
            // Cleared first because a recycled row may still carry the highlighted state.
            childHolder.time.setSelected(false);
            if (info.isLooked()) {
                childHolder.ivFinish.setVisibility(VISIBLE);
                childHolder.time.setVisibility(GONE);
                childHolder.ivDesc.setSelected(true);
                childHolder.title.setSelected(true);
            } else {
                childHolder.ivFinish.setVisibility(GONE);
                childHolder.time.setVisibility(VISIBLE);
                childHolder.ivDesc.setSelected(false);
                childHolder.title.setSelected(false);
            }

            // The highlight overrides the watched look: a watched row that is also highlighted
            // shows its duration, selected, and hides the finish icon.
            if (mGroupPosition == groupPosition && mChildPosition == childPosition) {
                childHolder.ivDesc.setSelected(true);
                childHolder.title.setSelected(true);
                childHolder.ivFinish.setVisibility(GONE);
                childHolder.time.setVisibility(VISIBLE);
                childHolder.time.setSelected(true);
            }

            childHolder.title.setText(mItemList.get(groupPosition).get(childPosition).name);
            // For example a length of 75 seconds shows as "1分钟15秒".
            childHolder.time.setText(TimeUtils.getFixedFormatTime(mItemList.get(groupPosition).get(childPosition).length));

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // True keeps every child enabled, so taps reach the child click listener.
            return true;
        }


        /**
         * Stores the given lists as they are, so later clear or add calls on them change what is
         * drawn after the next notify.
         */
        public void setData(ArrayList<String> groupData, ArrayList<ArrayList<VideoInfo>> itemList) {
            mGroup = groupData;
            mItemList = itemList;
            notifyDataSetChanged();
        }

        private class GroupHolder {
            private TextView title;
            private ImageView arrow;
        }

        private class ChildHolder {
            private TextView title;
            private TextView time;
            private ImageView ivDesc;
            private ImageView ivFinish;
        }

        // Marks the first item whose videoId matches as selected
        public void setSelectionId(String selectionId) {
            // A null or empty id returns early and leaves any current highlight as it is.
            if (TextUtils.isEmpty(selectionId)) {
                return;
            }
            if (videList == null || videList.size() == 0) {
                return;
            }
            for (int i = 0; i < videList.size(); i++) {
                for (int j = 0; j < videList.get(i).videoList.size(); j++) {
                    // Scans group by group, then child by child; a match at group 1, child 0 sets
                    // the highlight to (1, 0) and stops.
                    if (videList.get(i).videoList.get(j).videoId.equals(selectionId)) {

                        mGroupPosition = i;
                        mChildPosition = j;
                        // Reads the matched item back, so this ends up equal to selectionId.
                        defaultVideoId = videList.get(mGroupPosition).getVideoList().get(mChildPosition).videoId;
                        notifyDataSetChanged();
                        return;

                    }
                }
            }
        }
    }

    public interface Callback {
        void onSelectionSelect(VideoInfo info);
    }

}
