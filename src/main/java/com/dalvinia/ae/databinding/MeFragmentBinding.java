/*
 * Wraps the me_fragment layout so callers reach its views through typed fields instead of repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order, turns the included toolbar into its own nested
 * binding and stores everything in final fields. The first lookup that fails aborts with a
 * NullPointerException naming that id, so a caller gets either a binding with every field set or
 * no binding at all.
 */
package com.dalvinia.ae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinia.ae.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Holds the nested binding built from the included toolbar view rather than the view itself, so
   * the toolbar's children are reached through this object.
   */
  @NonNull
  public final BasicToolbarViewBinding includeToolbarView;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout orderBtn;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final LinearLayout suggestBtn;

  @NonNull
  public final RelativeLayout topBgView;

  private MeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImageView,
      @NonNull BasicToolbarViewBinding includeToolbarView, @NonNull TextView nicknameTv,
      @NonNull LinearLayout orderBtn, @NonNull LinearLayout settingBtn,
      @NonNull LinearLayout suggestBtn, @NonNull RelativeLayout topBgView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.includeToolbarView = includeToolbarView;
    this.nicknameTv = nicknameTv;
    this.orderBtn = orderBtn;
    this.settingBtn = settingBtn;
    this.suggestBtn = suggestBtn;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The attach flag
    // is hard-coded to false, so attaching happens only through addView below.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Every missing view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its result is cast to the declared type, so a view with this id of another class throws
      // ClassCastException.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.include_toolbar_view;
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      // Runs only after the include was found. It passes that view to BasicToolbarViewBinding.bind
      // and keeps the nested binding that comes back.
      BasicToolbarViewBinding binding_includeToolbarView = BasicToolbarViewBinding.bind(includeToolbarView);

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.order_btn;
      LinearLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      LinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.suggest_btn;
      LinearLayout suggestBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestBtn == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      RelativeLayout topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new MeFragmentBinding((LinearLayout) rootView, avatarImageView,
          binding_includeToolbarView, nicknameTv, orderBtn, settingBtn, suggestBtn, topBgView);
    }
    // id still holds the id whose lookup failed. For example, if nickname_tv is absent, the avatar
    // and toolbar checks passed and the message carries nickname_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
