/*
 * Binds the activity_reset_psd layout. bind finds three RelativeLayout containers, two EditText
 * fields, two TextViews and the toolbar view, wraps the toolbar view in
 * BasicBackToolbarViewBinding, and hands everything to the private constructor. inflate only
 * builds the tree from the layout resource, attaches it if asked, and delegates to bind. Any child
 * absent from the tree stops binding with a NullPointerException that names its id.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityResetPsdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout accountBgView;
    @NonNull
    public final RelativeLayout againPwdBgView;
    @NonNull
    public final EditText againPwdEditView;
    /**
     * Typed as TextView, so the view under confirm_btn can be any TextView or a subclass of it.
     */
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final TextView mobileTv;
    @NonNull
    public final RelativeLayout pwdBgView;
    @NonNull
    public final EditText pwdEditView;
    /**
     * Nested binding built from the toolbar view, so the toolbar's children are reached through
     * this object rather than through lookups in this class.
     */
    @NonNull
    public final BasicBackToolbarViewBinding toolbarView;

    /**
     * The constructor is private, and bind calls it only once every child has been found, which is
     * what keeps the non-null annotations on the fields true.
     */
    private ActivityResetPsdBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout accountBgView, @NonNull RelativeLayout againPwdBgView,
            @NonNull EditText againPwdEditView, @NonNull TextView confirmBtn,
            @NonNull TextView mobileTv, @NonNull RelativeLayout pwdBgView,
            @NonNull EditText pwdEditView, @NonNull BasicBackToolbarViewBinding toolbarView) {
        this.rootView = rootView;
        this.accountBgView = accountBgView;
        this.againPwdBgView = againPwdBgView;
        this.againPwdEditView = againPwdEditView;
        this.confirmBtn = confirmBtn;
        this.mobileTv = mobileTv;
        this.pwdBgView = pwdBgView;
        this.pwdEditView = pwdEditView;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given parent-made layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off so that the explicit addView below attaches the root once; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_reset_psd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPsdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Lookups run in field order. For example, when both pwd_edit_view and toolbar_view are
        // missing, the break at pwd_edit_view leaves id on it, so only that one is named.
        missingId: {
            id = R.id.account_bg_view;
            RelativeLayout accountBgView = ViewBindings.findChildViewById(rootView, id);
            if (accountBgView == null) {
                break missingId;
            }

            id = R.id.again_pwd_bg_view;
            RelativeLayout againPwdBgView = ViewBindings.findChildViewById(rootView, id);
            if (againPwdBgView == null) {
                break missingId;
            }

            id = R.id.again_pwd_edit_view;
            // The generic result is cast to EditText on assignment, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            EditText againPwdEditView = ViewBindings.findChildViewById(rootView, id);
            if (againPwdEditView == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.mobile_tv;
            TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
            if (mobileTv == null) {
                break missingId;
            }

            id = R.id.pwd_bg_view;
            RelativeLayout pwdBgView = ViewBindings.findChildViewById(rootView, id);
            if (pwdBgView == null) {
                break missingId;
            }

            id = R.id.pwd_edit_view;
            EditText pwdEditView = ViewBindings.findChildViewById(rootView, id);
            if (pwdEditView == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs only after toolbar_view is found, and that is the last lookup, so the nested
            // bind is the final step before construction.
            BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

            return new ActivityResetPsdBinding((LinearLayout) rootView, accountBgView,
                    againPwdBgView, againPwdEditView, confirmBtn, mobileTv, pwdBgView, pwdEditView,
                    binding_toolbarView);
        }
        // Only a break reaches this line. getResourceName renders the id as package:type/name, so
        // in the case above the message ends in id/pwd_edit_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
