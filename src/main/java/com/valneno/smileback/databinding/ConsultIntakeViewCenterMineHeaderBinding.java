/*
 * Binds the mine header layout of the intake center, inflating it and resolving seven typed view
 * references. Unlike the other fields, layoutHeaderInfo is not searched for: it is the root
 * itself, so getRoot and layoutHeaderInfo return the same object. bind resolves the remaining six
 * IDs in order and throws naming the first one not found; inflate never attaches during inflation
 * and adds the root to the parent afterwards only when asked. The root must be a
 * QSSkinConstraintLayout, as bind casts it twice.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultIntakeViewCenterMineHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout layoutHeaderInfo;

  @NonNull
  public final QSSkinLinearLayout layoutManagerInfo;

  @NonNull
  public final QSSkinLinearLayout layoutMyProgram;

  @NonNull
  public final QMUILinearLayout layoutMyselfInfo;

  @NonNull
  public final QSSkinView topLineView;

  @NonNull
  public final QSSkinImageView userAvatar;

  @NonNull
  public final RecyclerView userRecyclerView;

  private ConsultIntakeViewCenterMineHeaderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout layoutHeaderInfo,
      @NonNull QSSkinLinearLayout layoutManagerInfo, @NonNull QSSkinLinearLayout layoutMyProgram,
      @NonNull QMUILinearLayout layoutMyselfInfo, @NonNull QSSkinView topLineView,
      @NonNull QSSkinImageView userAvatar, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutManagerInfo = layoutManagerInfo;
    this.layoutMyProgram = layoutMyProgram;
    this.layoutMyselfInfo = layoutMyselfInfo;
    this.topLineView = topLineView;
    this.userAvatar = userAvatar;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeViewCenterMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeViewCenterMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_intake_view_center_mine_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeViewCenterMineHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check: the root doubles as layoutHeaderInfo, and this cast throws
      // ClassCastException before any ID is checked if the root is another type.
      QSSkinConstraintLayout layoutHeaderInfo = (QSSkinConstraintLayout) rootView;

      // From here each ID is stored before its lookup so that a break leaves id pointing at the
      // missing view; if userAvatar is absent, the message names userAvatar and userRecyclerView
      // is never searched.
      id = R.id.layoutManagerInfo;
      QSSkinLinearLayout layoutManagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerInfo == null) {
        break missingId;
      }

      id = R.id.layoutMyProgram;
      QSSkinLinearLayout layoutMyProgram = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyProgram == null) {
        break missingId;
      }

      id = R.id.layoutMyselfInfo;
      QMUILinearLayout layoutMyselfInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyselfInfo == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      QSSkinView topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      QSSkinImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      return new ConsultIntakeViewCenterMineHeaderBinding((QSSkinConstraintLayout) rootView,
          layoutHeaderInfo, layoutManagerInfo, layoutMyProgram, layoutMyselfInfo, topLineView,
          userAvatar, userRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
