/*
 * Binds the third-party SDK screen: a back button, a tips text, and a toolbar with its title,
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the four ids in
 * order, throws on the first missing one, and builds the instance through the private constructor
 * only after all four are found.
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
 * Third SDK activity binding implementation.
 */
public final class ActivityThirdSdkBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView backBtn;

    public final TextView tipsTv;

    public final RelativeLayout toolbar;

    public final TextView toolbarTitle;

    /**
     * Stores the references as given; bind is its only caller.
     */
    private ActivityThirdSdkBinding(LinearLayout rootView,
            ImageView backBtn,
            TextView tipsTv,
            RelativeLayout toolbar,
            TextView toolbarTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.tipsTv = tipsTv;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThirdSdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the inflater never attaches the root. The root is added
     * to parent here only when attachToParent is true, and a null parent in that case fails at
     * addView.
     */
    @NonNull
    public static ActivityThirdSdkBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_third_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If back_btn is present but tips_tv is not, the second lookup throws with the tips_tv
     * resource name, and toolbar and toolbar_title are never looked up. The cast of the root to
     * LinearLayout is done last.
     */
    @NonNull
    public static ActivityThirdSdkBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_btn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tips_tv;
        TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
        if (tipsTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar_title;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityThirdSdkBinding((LinearLayout) rootView,
                backBtn,
                tipsTv,
                toolbar,
                toolbarTitle);
    }
}
