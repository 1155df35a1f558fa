/*
 * Concrete binding for the education_saas_fragment layout, with no variables, no observed fields
 * and no expressions to evaluate. A static table maps each view id to a slot in an array that
 * mapBindings fills from the root, and the constructor casts those slots into the superclass
 * fields. A single dirty-flag word, read and written only under the instance lock, records whether
 * a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.dalvinia.ae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvinia.ae.R;

public class EducationSaasFragmentBindingImpl extends EducationSaasFragmentBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Indices 1 to 20 are used
        // and index 0 is left for the root, which gives the array size of 21 passed to
        // mapBindings. For example, R.id.fl_menu goes to slot 12, and the constructor passes
        // bindings[12] as flMenu.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_student_card, 1);
        sViewsWithIds.put(R.id.iv_student_roll, 2);
        sViewsWithIds.put(R.id.iv_roll_status, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvGrade, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_school_address, 7);
        sViewsWithIds.put(R.id.tv_student_id, 8);
        sViewsWithIds.put(R.id.tvMajor, 9);
        sViewsWithIds.put(R.id.tv_edu, 10);
        sViewsWithIds.put(R.id.rl_supplement_info, 11);
        sViewsWithIds.put(R.id.fl_menu, 12);
        sViewsWithIds.put(R.id.tv_student_card, 13);
        sViewsWithIds.put(R.id.tv_student_score, 14);
        sViewsWithIds.put(R.id.tv_student_course, 15);
        sViewsWithIds.put(R.id.tv_semester, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.tv_study_time, 18);
        sViewsWithIds.put(R.id.tv_exam_time, 19);
        sViewsWithIds.put(R.id.rv_content, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set (-1L), and the constructor's invalidateAll call narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public EducationSaasFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root at index 0 plus the twenty ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private EducationSaasFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, which is why onFieldChange
        // can always return false. Slot indices must agree with sViewsWithIds, and the argument
        // order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind was requested and executeBindings has not run
            // since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags: there are no expressions to evaluate, so a rebind changes no
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
