/*
 * Binds the pre_education_fragment layout, which holds an included toolbar, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. The inflate overloads build the tree and call
 * bind. bind finds each child in order, wraps the toolbar include in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PreEducationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view, so toolbar children are reached through its own fields.
   */
  @NonNull
  public final BasicToolbarViewBinding includeToolbarView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SmartRefreshLayout smartList;

  private PreEducationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BasicToolbarViewBinding includeToolbarView, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout smartList) {
    this.rootView = rootView;
    this.includeToolbarView = includeToolbarView;
    this.rlList = rlList;
    this.smartList = smartList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreEducationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreEducationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done below.
    View root = inflater.inflate(R.layout.pre_education_fragment, parent, false);
    // addView needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreEducationFragmentBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.include_toolbar_view;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      // Built as soon as the include is found, before rl_list and smart_list are checked.
      BasicToolbarViewBinding binding_includeToolbarView = BasicToolbarViewBinding.bind(includeToolbarView);

      id = R.id.rl_list;
      // The RecyclerView is found by searching all of rootView's descendants, not only its direct
      // children.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.smart_list;
      SmartRefreshLayout smartList = ViewBindings.findChildViewById(rootView, id);
      if (smartList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new PreEducationFragmentBinding((LinearLayout) rootView,
          binding_includeToolbarView, rlList, smartList);
    }
    // For example, if smart_list is absent, the toolbar and rl_list were found and the message
    // names smart_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
