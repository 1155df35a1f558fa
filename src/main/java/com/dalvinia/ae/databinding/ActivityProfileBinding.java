/*
 * Binds the activity_profile layout. bind looks up, in order, the arrow image, the CircleImageView
 * avatar, eight text views and the toolbar view under the given root, then passes them all to the
 * private constructor. inflate only creates the tree from the layout resource, adds it to a parent
 * if asked, and delegates to bind. The first child found missing stops the lookups and is named in
 * a NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView arrow1;
    /**
     * Declared as CircleImageView, so the view under avatar_image_view must be that class or a
     * subclass of it.
     */
    @NonNull
    public final CircleImageView avatarImageView;
    @NonNull
    public final TextView majorsTv;
    @NonNull
    public final TextView schoolNameTv;
    @NonNull
    public final TextView siteNameTv;
    @NonNull
    public final TextView studentMobileTv;
    @NonNull
    public final TextView studentNameTv;
    @NonNull
    public final TextView studentNumberTv;
    @NonNull
    public final TextView studyTypeTv;
    @NonNull
    public final TextView studyYearTv;
    /**
     * Nested binding for the toolbar, created by BasicBackToolbarViewBinding.bind from the view
     * found under toolbar_view.
     */
    @NonNull
    public final BasicBackToolbarViewBinding toolbarView;

    /**
     * Parameters arrive in the order bind found them. Being private, the constructor is reached
     * only after every lookup has succeeded.
     */
    private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1,
            @NonNull CircleImageView avatarImageView, @NonNull TextView majorsTv,
            @NonNull TextView schoolNameTv, @NonNull TextView siteNameTv,
            @NonNull TextView studentMobileTv, @NonNull TextView studentNameTv,
            @NonNull TextView studentNumberTv, @NonNull TextView studyTypeTv,
            @NonNull TextView studyYearTv, @NonNull BasicBackToolbarViewBinding toolbarView) {
        this.rootView = rootView;
        this.arrow1 = arrow1;
        this.avatarImageView = avatarImageView;
        this.majorsTv = majorsTv;
        this.schoolNameTv = schoolNameTv;
        this.siteNameTv = siteNameTv;
        this.studentMobileTv = studentMobileTv;
        this.studentNameTv = studentNameTv;
        this.studentNumberTv = studentNumberTv;
        this.studyTypeTv = studyTypeTv;
        this.studyYearTv = studyYearTv;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout itself, narrowing the View return type of ViewBinding so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the inflated root has no parent-made layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the addView below does the attaching
        // instead, so parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Each break leaves the block with the id of the failed lookup. For example, with every
        // view present except study_type_tv, eight lookups succeed, the ninth breaks, and
        // study_year_tv and toolbar_view are never searched.
        missingId: {
            id = R.id.arrow_1;
            ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
            if (arrow1 == null) {
                break missingId;
            }

            id = R.id.avatar_image_view;
            // The lookup is generic, so its result is cast to CircleImageView on assignment. A
            // plain ImageView under this id would throw ClassCastException here rather than take
            // the missing-view path.
            CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.majors_tv;
            TextView majorsTv = ViewBindings.findChildViewById(rootView, id);
            if (majorsTv == null) {
                break missingId;
            }

            id = R.id.school_name_tv;
            TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
            if (schoolNameTv == null) {
                break missingId;
            }

            id = R.id.site_name_tv;
            TextView siteNameTv = ViewBindings.findChildViewById(rootView, id);
            if (siteNameTv == null) {
                break missingId;
            }

            id = R.id.student_mobile_tv;
            TextView studentMobileTv = ViewBindings.findChildViewById(rootView, id);
            if (studentMobileTv == null) {
                break missingId;
            }

            id = R.id.student_name_tv;
            TextView studentNameTv = ViewBindings.findChildViewById(rootView, id);
            if (studentNameTv == null) {
                break missingId;
            }

            id = R.id.student_number_tv;
            TextView studentNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (studentNumberTv == null) {
                break missingId;
            }

            id = R.id.study_type_tv;
            TextView studyTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (studyTypeTv == null) {
                break missingId;
            }

            id = R.id.study_year_tv;
            TextView studyYearTv = ViewBindings.findChildViewById(rootView, id);
            if (studyYearTv == null) {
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
            return new ActivityProfileBinding((LinearLayout) rootView, arrow1, avatarImageView,
                    majorsTv, schoolNameTv, siteNameTv, studentMobileTv, studentNameTv,
                    studentNumberTv, studyTypeTv, studyYearTv, binding_toolbarView);
        }
        // Only a break reaches this line, so id holds the resource that was not found, and
        // getResourceName gives its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
