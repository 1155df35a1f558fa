/*
 * Binds the activity_push_setting layout. bind finds the SwitchButton, the toolbar view and a
 * FlexboxLayout under the root, builds the toolbar's own binding as soon as that view is found,
 * and stores all three in final fields. inflate creates the tree and delegates to bind, so every
 * path runs the same missing-view check.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.dalvinia.ae.view.widget.SwitchButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityPushSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as the SwitchButton widget class from the app's view.widget package, so the view under
     * sb_living must be that class.
     */
    @NonNull
    public final SwitchButton sbLiving;
    @NonNull
    public final BasicBackToolbarViewBinding toolbarView;
    /**
     * Declared as a FlexboxLayout, so code using this field gets a container view.
     */
    @NonNull
    public final FlexboxLayout tvPersonalInformation;

    private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton sbLiving, @NonNull BasicBackToolbarViewBinding toolbarView,
            @NonNull FlexboxLayout tvPersonalInformation) {
        this.rootView = rootView;
        this.sbLiving = sbLiving;
        this.toolbarView = toolbarView;
        this.tvPersonalInformation = tvPersonalInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the root's layout params, while
        // the explicit addView does the attaching. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.sb_living;
            SwitchButton sbLiving = ViewBindings.findChildViewById(rootView, id);
            if (sbLiving == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested bind runs before tv_personal_information is checked. So when only that
            // view is missing, the toolbar binding is already built, and it is then dropped as the
            // exception is thrown.
            BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

            id = R.id.tv_personal_information;
            FlexboxLayout tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalInformation == null) {
                break missingId;
            }

            return new ActivityPushSettingBinding((LinearLayout) rootView, sbLiving,
                    binding_toolbarView, tvPersonalInformation);
        }
        // getResourceName maps the failed id back to its package:type/name string; with
        // tv_personal_information missing, the message ends in id/tv_personal_information.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
