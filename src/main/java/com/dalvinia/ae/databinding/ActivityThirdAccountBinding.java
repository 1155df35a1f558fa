/*
 * Binds the third-party account screen: two rows, each built from a background, a title and a
 * value view, plus arrow images and an included back toolbar, all under a LinearLayout root. Both
 * inflate overloads feed the inflated root to bind. bind looks up the nine ids one by one in a
 * fixed order and throws NullPointerException naming the first one missing. Only when every
 * lookup, including the nested toolbar bind, returns does it cast the root and call the private
 * constructor, so each view field of a returned binding holds a view that was checked for null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

/**
 * Third account activity binding implementation.
 */
public final class ActivityThirdAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView arrow2;

    public final RelativeLayout qqBgView;

    public final TextView qqTitleTv;

    public final TextView qqValueTv;

    /**
     * Binding of the included toolbar, not the toolbar view itself; the toolbar's children are
     * reached through this object.
     */
    public final BasicBackToolbarViewBinding toolbarView;

    public final ImageView wechatArrowIv;

    public final RelativeLayout wechatBgView;

    public final TextView wechatTitleTv;

    public final TextView wechatValueTv;

    /**
     * Private, and only bind calls it, passing the arguments in the same order as the fields are
     * declared.
     */
    private ActivityThirdAccountBinding(LinearLayout rootView,
            ImageView arrow2,
            RelativeLayout qqBgView,
            TextView qqTitleTv,
            TextView qqValueTv,
            BasicBackToolbarViewBinding toolbarView,
            ImageView wechatArrowIv,
            RelativeLayout wechatBgView,
            TextView wechatTitleTv,
            TextView wechatValueTv) {
        this.rootView = rootView;
        this.arrow2 = arrow2;
        this.qqBgView = qqBgView;
        this.qqTitleTv = qqTitleTv;
        this.qqValueTv = qqValueTv;
        this.toolbarView = toolbarView;
        this.wechatArrowIv = wechatArrowIv;
        this.wechatBgView = wechatBgView;
        this.wechatTitleTv = wechatTitleTv;
        this.wechatValueTv = wechatValueTv;
    }

    /**
     * Returns the same LinearLayout that bind cast and stored, narrowed from View for the caller.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller places the returned
     * root.
     */
    @NonNull
    public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Gives parent to the inflater for layout params but never lets the inflater attach. Attaching
     * happens here through addView, only when attachToParent is true, and then parent must be
     * non-null.
     */
    @NonNull
    public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_third_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdAccountBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that each error message names the view that was
        // missing.
        int id;
        id = R.id.arrow_2;
        ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
        if (arrow2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.qq_bg_view;
        RelativeLayout qqBgView = ViewBindings.findChildViewById(rootView, id);
        if (qqBgView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.qq_title_tv;
        TextView qqTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (qqTitleTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.qq_value_tv;
        TextView qqValueTv = ViewBindings.findChildViewById(rootView, id);
        if (qqValueTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The toolbar is looked up as a plain View, null-checked here, and then bound on its own.
        // The wechat lookups below run only if that nested bind returns.
        id = R.id.toolbar_view;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        BasicBackToolbarViewBinding toolbarViewBinding = BasicBackToolbarViewBinding.bind(toolbarView);

        id = R.id.wechat_arrow_iv;
        ImageView wechatArrowIv = ViewBindings.findChildViewById(rootView, id);
        if (wechatArrowIv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wechat_bg_view;
        RelativeLayout wechatBgView = ViewBindings.findChildViewById(rootView, id);
        if (wechatBgView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wechat_title_tv;
        TextView wechatTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (wechatTitleTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wechat_value_tv;
        TextView wechatValueTv = ViewBindings.findChildViewById(rootView, id);
        if (wechatValueTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only after all nine lookups pass. The LinearLayout cast comes last, so a root of
        // another type fails here with ClassCastException.
        return new ActivityThirdAccountBinding((LinearLayout) rootView,
                arrow2,
                qqBgView,
                qqTitleTv,
                qqValueTv,
                toolbarViewBinding,
                wechatArrowIv,
                wechatBgView,
                wechatTitleTv,
                wechatValueTv);
    }
}
