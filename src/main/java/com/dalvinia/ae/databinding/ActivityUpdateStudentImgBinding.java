/*
 * Binds the screen for updating a student image. Its layout has a ConstraintLayout root holding
 * nineteen views: image views, guide and tip text views, inner layouts and a toolbar. The two
 * inflate overloads inflate R.layout.activity_update_student_img and hand the root to bind, and
 * bind can also be called on an existing tree. bind looks up each id below the root in a fixed
 * order and throws NullPointerException naming the first id it cannot find. Only after all
 * nineteen are found does it cast the root to ConstraintLayout and call the private constructor.
 * Several fields are typed as AppCompatImageView or AppCompatTextView. Because findChildViewById
 * returns whatever type the assignment asks for, a view of another class fails with
 * ClassCastException at that assignment, not with the missing-view message.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

/**
 * Update student image activity binding implementation.
 */
public final class ActivityUpdateStudentImgBinding implements ViewBinding {

    /**
     * The screen's root, returned by getRoot; bind sets it from the view passed in, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView backBtn;

    /**
     * A second ConstraintLayout inside the root, distinct from rootView and found by its own id,
     * cl_glide.
     */
    public final ConstraintLayout clGlide;

    public final AppCompatImageView ivCamera;

    public final AppCompatImageView ivCameraTip;

    public final AppCompatImageView ivGlide;

    public final AppCompatImageView ivGlideUp;

    public final AppCompatImageView ivImg;

    public final AppCompatImageView ivTip;

    public final AppCompatImageView ivTipRight;

    public final LinearLayout llBottom;

    public final RelativeLayout rlImg;

    public final RelativeLayout rlTip;

    public final RelativeLayout toolbar;

    public final TextView tvConfirm;

    public final TextView tvGuideClose;

    /**
     * The two guide tip text views have different declared types: this one is AppCompatTextView
     * and tvGuideTip2 is a plain TextView. Only this one exposes AppCompat-specific methods
     * without a cast.
     */
    public final AppCompatTextView tvGuideTip;

    public final TextView tvGuideTip2;

    public final AppCompatTextView tvHelp;

    public final TextView tvTip;

    /**
     * Takes the nineteen views in the same order that bind finds them and the fields are declared.
     * Only bind calls it, and only after all its null checks pass.
     */
    private ActivityUpdateStudentImgBinding(ConstraintLayout rootView,
            AppCompatImageView backBtn,
            ConstraintLayout clGlide,
            AppCompatImageView ivCamera,
            AppCompatImageView ivCameraTip,
            AppCompatImageView ivGlide,
            AppCompatImageView ivGlideUp,
            AppCompatImageView ivImg,
            AppCompatImageView ivTip,
            AppCompatImageView ivTipRight,
            LinearLayout llBottom,
            RelativeLayout rlImg,
            RelativeLayout rlTip,
            RelativeLayout toolbar,
            TextView tvConfirm,
            TextView tvGuideClose,
            AppCompatTextView tvGuideTip,
            TextView tvGuideTip2,
            AppCompatTextView tvHelp,
            TextView tvTip) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clGlide = clGlide;
        this.ivCamera = ivCamera;
        this.ivCameraTip = ivCameraTip;
        this.ivGlide = ivGlide;
        this.ivGlideUp = ivGlideUp;
        this.ivImg = ivImg;
        this.ivTip = ivTip;
        this.ivTipRight = ivTipRight;
        this.llBottom = llBottom;
        this.rlImg = rlImg;
        this.rlTip = rlTip;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvGuideClose = tvGuideClose;
        this.tvGuideTip = tvGuideTip;
        this.tvGuideTip2 = tvGuideTip2;
        this.tvHelp = tvHelp;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller places the returned root.
     */
    @NonNull
    public static ActivityUpdateStudentImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params and never attaches. The root is added here
     * only if attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityUpdateStudentImgBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update_student_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nineteen lookups run in a fixed order, and the first null stops the method. For example,
     * with iv_glide missing, back_btn, cl_glide, iv_camera and iv_camera_tip pass, the fifth
     * lookup throws with iv_glide's resource name, and the fourteen after it never run.
     */
    @NonNull
    public static ActivityUpdateStudentImgBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the message built in each throw names the id that just
        // failed.
        int id;
        id = R.id.back_btn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.cl_glide;
        ConstraintLayout clGlide = ViewBindings.findChildViewById(rootView, id);
        if (clGlide == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_camera;
        AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
        if (ivCamera == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_camera_tip;
        AppCompatImageView ivCameraTip = ViewBindings.findChildViewById(rootView, id);
        if (ivCameraTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_glide;
        AppCompatImageView ivGlide = ViewBindings.findChildViewById(rootView, id);
        if (ivGlide == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_glide_up;
        AppCompatImageView ivGlideUp = ViewBindings.findChildViewById(rootView, id);
        if (ivGlideUp == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_img;
        AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
        if (ivImg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_tip;
        AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
        if (ivTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_tip_right;
        AppCompatImageView ivTipRight = ViewBindings.findChildViewById(rootView, id);
        if (ivTipRight == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_bottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_img;
        RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
        if (rlImg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_tip;
        RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
        if (rlTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // In this layout the toolbar must be a RelativeLayout, while back_btn above is read as
        // AppCompatImageView rather than a plain ImageView.
        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_confirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_guide_close;
        TextView tvGuideClose = ViewBindings.findChildViewById(rootView, id);
        if (tvGuideClose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_guide_tip;
        AppCompatTextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
        if (tvGuideTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_guide_tip2;
        TextView tvGuideTip2 = ViewBindings.findChildViewById(rootView, id);
        if (tvGuideTip2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_help;
        AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
        if (tvHelp == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all nineteen lookups succeed. The ConstraintLayout cast comes last,
        // so a root of another type fails here with ClassCastException.
        return new ActivityUpdateStudentImgBinding((ConstraintLayout) rootView,
                backBtn,
                clGlide,
                ivCamera,
                ivCameraTip,
                ivGlide,
                ivGlideUp,
                ivImg,
                ivTip,
                ivTipRight,
                llBottom,
                rlImg,
                rlTip,
                toolbar,
                tvConfirm,
                tvGuideClose,
                tvGuideTip,
                tvGuideTip2,
                tvHelp,
                tvTip);
    }
}
