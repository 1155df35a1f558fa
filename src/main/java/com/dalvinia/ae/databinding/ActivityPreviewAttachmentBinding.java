/*
 * Binds the activity_preview_attachment layout. inflate builds the tree and hands its root to
 * bind. bind requires a FrameLayout under content and a toolbar view, and wraps the toolbar view
 * in BasicNoBackToolbarViewBinding. A missing child ends in a NullPointerException that names it,
 * so a returned binding has no null fields.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

public final class ActivityPreviewAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final BasicNoBackToolbarViewBinding toolbarView;

    private ActivityPreviewAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout content, @NonNull BasicNoBackToolbarViewBinding toolbarView) {
        this.rootView = rootView;
        this.content = content;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The single-argument inflate passes a null parent, so the root gets no parent-made layout
        // params. This overload can supply a parent for that without attaching the root, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewAttachmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Lookups run in field order, so when both children are missing the error names content,
        // the first one checked.
        missingId: {
            id = R.id.content;
            // The generic lookup result is cast to FrameLayout on assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the missing-view
            // path.
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            BasicNoBackToolbarViewBinding binding_toolbarView = BasicNoBackToolbarViewBinding.bind(toolbarView);

            return new ActivityPreviewAttachmentBinding((LinearLayout) rootView, content,
                    binding_toolbarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
