/*
 * Binds the activity_question layout to sixteen typed fields. bind finds each child under the root
 * in field order and calls the private constructor only when all of them are present. Here the
 * toolbar is a plain RelativeLayout, so no nested binding is built for it. inflate creates the
 * tree from the layout resource, adds it to a parent if asked, and ends in bind, so both entry
 * points fail the same way: a NullPointerException that names the first missing id.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvinia.ae.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;

public final class ActivityQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backBtn;
    /**
     * Typed as AppCompatTextView, so the view under exam_answer_card_bg_view must be that class or
     * a subclass of it.
     */
    @NonNull
    public final AppCompatTextView examAnswerCardBgView;
    @NonNull
    public final LinearLayout examStopBgView;
    @NonNull
    public final AppCompatTextView examTimeTv;
    @NonNull
    public final TextView examTitleTv;
    @NonNull
    public final FlexboxLayout moreBtnBgView;
    @NonNull
    public final ImageView moreIv;
    @NonNull
    public final TextView nextQuestionTv;
    @NonNull
    public final TextView nowNumTv;
    @NonNull
    public final TextView preQuestionTv;
    @NonNull
    public final ViewPager2 questionMainList;
    /**
     * ShadowLayout comes from the com.lihang package; the view under sl_bottom must be of that
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final ShadowLayout slBottom;
    @NonNull
    public final ImageView stopIv;
    @NonNull
    public final TextView stopTitleTv;
    /**
     * Held as a plain RelativeLayout, so its children are not bound here and are reached through
     * this view.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView totalNumTv;

    /**
     * Seventeen parameters: the root first, then the rest in alphabetical order of their ids,
     * which is the order bind resolves them.
     */
    private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull AppCompatTextView examAnswerCardBgView, @NonNull LinearLayout examStopBgView,
            @NonNull AppCompatTextView examTimeTv, @NonNull TextView examTitleTv,
            @NonNull FlexboxLayout moreBtnBgView, @NonNull ImageView moreIv,
            @NonNull TextView nextQuestionTv, @NonNull TextView nowNumTv,
            @NonNull TextView preQuestionTv, @NonNull ViewPager2 questionMainList,
            @NonNull ShadowLayout slBottom, @NonNull ImageView stopIv,
            @NonNull TextView stopTitleTv, @NonNull RelativeLayout toolbar,
            @NonNull TextView totalNumTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.examAnswerCardBgView = examAnswerCardBgView;
        this.examStopBgView = examStopBgView;
        this.examTimeTv = examTimeTv;
        this.examTitleTv = examTitleTv;
        this.moreBtnBgView = moreBtnBgView;
        this.moreIv = moreIv;
        this.nextQuestionTv = nextQuestionTv;
        this.nowNumTv = nowNumTv;
        this.preQuestionTv = preQuestionTv;
        this.questionMainList = questionMainList;
        this.slBottom = slBottom;
        this.stopIv = stopIv;
        this.stopTitleTv = stopTitleTv;
        this.toolbar = toolbar;
        this.totalNumTv = totalNumTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored LinearLayout, which the covariant return type of getRoot exposes
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attachment, so the tree is
        // created on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout params, and attaching there is always
        // off. The flag is applied by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // The first null lookup leaves the block with id still set to that view. For example, if
        // only total_num_tv is missing, fifteen lookups succeed, the sixteenth breaks, and no
        // binding is created.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.exam_answer_card_bg_view;
            // The generic lookup casts on assignment, so a view under this id that is not an
            // AppCompatTextView throws ClassCastException rather than take the missing-view path.
            AppCompatTextView examAnswerCardBgView = ViewBindings.findChildViewById(rootView, id);
            if (examAnswerCardBgView == null) {
                break missingId;
            }

            id = R.id.exam_stop_bg_view;
            LinearLayout examStopBgView = ViewBindings.findChildViewById(rootView, id);
            if (examStopBgView == null) {
                break missingId;
            }

            id = R.id.exam_time_tv;
            AppCompatTextView examTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (examTimeTv == null) {
                break missingId;
            }

            id = R.id.exam_title_tv;
            TextView examTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (examTitleTv == null) {
                break missingId;
            }

            id = R.id.more_btn_bg_view;
            FlexboxLayout moreBtnBgView = ViewBindings.findChildViewById(rootView, id);
            if (moreBtnBgView == null) {
                break missingId;
            }

            id = R.id.more_iv;
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.next_question_tv;
            TextView nextQuestionTv = ViewBindings.findChildViewById(rootView, id);
            if (nextQuestionTv == null) {
                break missingId;
            }

            id = R.id.now_num_tv;
            TextView nowNumTv = ViewBindings.findChildViewById(rootView, id);
            if (nowNumTv == null) {
                break missingId;
            }

            id = R.id.pre_question_tv;
            TextView preQuestionTv = ViewBindings.findChildViewById(rootView, id);
            if (preQuestionTv == null) {
                break missingId;
            }

            id = R.id.question_main_list;
            ViewPager2 questionMainList = ViewBindings.findChildViewById(rootView, id);
            if (questionMainList == null) {
                break missingId;
            }

            id = R.id.sl_bottom;
            ShadowLayout slBottom = ViewBindings.findChildViewById(rootView, id);
            if (slBottom == null) {
                break missingId;
            }

            id = R.id.stop_iv;
            ImageView stopIv = ViewBindings.findChildViewById(rootView, id);
            if (stopIv == null) {
                break missingId;
            }

            id = R.id.stop_title_tv;
            TextView stopTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stopTitleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Bound as a raw RelativeLayout with no nested bind call, unlike the toolbar_view
            // lookups in the other bindings, which wrap their toolbar in its own binding class.
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_num_tv;
            TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
            if (totalNumTv == null) {
                break missingId;
            }

            // Reached only after all sixteen checks pass; the cast needs the root given to bind to
            // be a LinearLayout.
            return new ActivityQuestionBinding((LinearLayout) rootView, backBtn,
                    examAnswerCardBgView, examStopBgView, examTimeTv, examTitleTv, moreBtnBgView,
                    moreIv, nextQuestionTv, nowNumTv, preQuestionTv, questionMainList, slBottom,
                    stopIv, stopTitleTv, toolbar, totalNumTv);
        }
        // getResourceName returns the package:type/name form of the failed id, so in the example
        // above the message ends with id/total_num_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
