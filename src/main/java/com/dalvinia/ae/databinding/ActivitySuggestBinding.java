/*
 * Binds the suggestion screen: a text field, a button and an included toolbar, under a
 * LinearLayout root. Both inflate overloads end in bind, which checks the three ids in order and
 * throws on the first missing one before the private constructor is ever called.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.google.android.material.button.MaterialButton;

/**
 * Suggest activity binding implementation.
 */
public final class ActivitySuggestBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText addContent;

    public final MaterialButton confirmBtn;

    /**
     * Held as a nested binding rather than a plain view, so the toolbar's own children are reached
     * through this object.
     */
    public final BasicBackToolbarViewBinding toolbarView;

    private ActivitySuggestBinding(LinearLayout rootView,
            EditText addContent,
            MaterialButton confirmBtn,
            BasicBackToolbarViewBinding toolbarView) {
        this.rootView = rootView;
        this.addContent = addContent;
        this.confirmBtn = confirmBtn;
        this.toolbarView = toolbarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent by hand only when attachToParent is
     * true. A null parent with true fails at addView.
     */
    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.add_content;
        EditText addContent = ViewBindings.findChildViewById(rootView, id);
        if (addContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.confirm_btn;
        MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
        if (confirmBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The included toolbar is first found as a plain View and null-checked here, then handed
        // to BasicBackToolbarViewBinding.bind. The field stores the result of that call, not the
        // view.
        id = R.id.toolbar_view;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        BasicBackToolbarViewBinding toolbarViewBinding = BasicBackToolbarViewBinding.bind(toolbarView);

        // The root is cast to LinearLayout only after all lookups pass, so a wrong root type shows
        // up as a ClassCastException rather than a missing-view message.
        return new ActivitySuggestBinding((LinearLayout) rootView,
                addContent,
                confirmBtn,
                toolbarViewBinding);
    }
}
