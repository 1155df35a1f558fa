/*
 * Turns the activity_pay_result layout into a typed holder. inflate builds the view tree and
 * passes its root to bind. bind finds the button, the image, the text view and the toolbar view by
 * id, then stores them in fields that are fixed at construction. Both entry points end in bind, so
 * a child missing from the layout fails at once with a NullPointerException that names its
 * resource, and no holder is built with null fields.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPayResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton payResultBtn;
    @NonNull
    public final ImageView payResultIv;
    @NonNull
    public final TextView payResultTv;
    @NonNull
    public final BasicBackToolbarViewBinding toolbarView;

    /**
     * The constructor is private, so bind is the only way to get an instance, and bind calls it
     * only after every lookup has found its view.
     */
    private ActivityPayResultBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton payResultBtn, @NonNull ImageView payResultIv,
            @NonNull TextView payResultTv, @NonNull BasicBackToolbarViewBinding toolbarView) {
        this.rootView = rootView;
        this.payResultBtn = payResultBtn;
        this.payResultIv = payResultIv;
        this.payResultTv = payResultTv;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent supply the root's layout
        // params, and the addView below does the attaching once. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Each failed lookup jumps out of the labeled block to the error path. For example, if
        // pay_result_iv is absent, the button is found, the break leaves id at pay_result_iv, and
        // the later lookups never run.
        missingId: {
            id = R.id.pay_result_btn;
            MaterialButton payResultBtn = ViewBindings.findChildViewById(rootView, id);
            if (payResultBtn == null) {
                break missingId;
            }

            id = R.id.pay_result_iv;
            ImageView payResultIv = ViewBindings.findChildViewById(rootView, id);
            if (payResultIv == null) {
                break missingId;
            }

            id = R.id.pay_result_tv;
            TextView payResultTv = ViewBindings.findChildViewById(rootView, id);
            if (payResultTv == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            BasicBackToolbarViewBinding binding_toolbarView = BasicBackToolbarViewBinding.bind(toolbarView);

            // The cast needs the root given to bind to be a LinearLayout; any other root class
            // throws ClassCastException.
            return new ActivityPayResultBinding((LinearLayout) rootView, payResultBtn, payResultIv,
                    payResultTv, binding_toolbarView);
        }
        // getResourceName gives the failed id in package:type/name form, so in the example above
        // the message ends with id/pay_result_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
