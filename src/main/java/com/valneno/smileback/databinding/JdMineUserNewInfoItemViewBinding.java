/*
 * Wraps one inflated item layout, keeping its ConstraintLayout root and five child views found by
 * id so callers reach them without repeated lookups. Either inflate overload inflates the layout
 * and hands the new root to bind, which resolves each id in a fixed order and builds the instance
 * only when all five are present. Only bind calls the private constructor, so every public field
 * is set once and is non-null for the object's lifetime. A missing id stops binding with a
 * NullPointerException that names the resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.mine.main.center.view.JDMineMainIntegralView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMineUserNewInfoItemViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView countView;

  @NonNull
  public final QSSkinView dotView;

  @NonNull
  public final JDMineMainIntegralView integralView;

  @NonNull
  public final QSSkinImageView userMineImageView;

  @NonNull
  public final TextView userMineTitleView;

  private JdMineUserNewInfoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView countView, @NonNull QSSkinView dotView,
      @NonNull JDMineMainIntegralView integralView, @NonNull QSSkinImageView userMineImageView,
      @NonNull TextView userMineTitleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.dotView = dotView;
    this.integralView = integralView;
    this.userMineImageView = userMineImageView;
    this.userMineTitleView = userMineTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere.
   */
  @NonNull
  public static JdMineUserNewInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserNewInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and bind
    // receives the root rather than the parent; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.jd_mine_user_new_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserNewInfoItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first missing id; with
      // countView and dotView both absent, the message names countView.
      id = R.id.countView;
      QSSkinButtonView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.dotView;
      QSSkinView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.integralView;
      JDMineMainIntegralView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.user_mine_image_view;
      QSSkinImageView userMineImageView = ViewBindings.findChildViewById(rootView, id);
      if (userMineImageView == null) {
        break missingId;
      }

      id = R.id.user_mine_title_view;
      TextView userMineTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userMineTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new JdMineUserNewInfoItemViewBinding((ConstraintLayout) rootView, countView, dotView,
          integralView, userMineImageView, userMineTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
