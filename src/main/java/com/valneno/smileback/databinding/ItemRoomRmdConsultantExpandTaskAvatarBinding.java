/*
 * Binds the item_room_rmd_consultant_expand_task_avatar layout: a ConstraintLayout root holding
 * two image views, a QSSkinLinearLayout and a QSSkinView. The inflate overloads build the view
 * tree and pass it to bind. bind finds each child by ID in a fixed order and creates the binding
 * only when all four exist. Unlike the plan consultant avatar item, it has bottom_arrow_mark and
 * no select_bg_inner.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Every field is public, final and non-null, and is set once by bind through the private
 * constructor.
 */
public final class ItemRoomRmdConsultantExpandTaskAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView avatarView;

  @NonNull
  public final QSSkinImageView bottomArrow;

  @NonNull
  public final QSSkinLinearLayout bottomArrowMark;

  @NonNull
  public final QSSkinView selectBg;

  private ItemRoomRmdConsultantExpandTaskAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView avatarView, @NonNull QSSkinImageView bottomArrow,
      @NonNull QSSkinLinearLayout bottomArrowMark, @NonNull QSSkinView selectBg) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomArrow = bottomArrow;
    this.bottomArrowMark = bottomArrowMark;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRmdConsultantExpandTaskAvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRmdConsultantExpandTaskAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself, not parent. This
    // keeps the view handed to bind the same whether or not attachment is requested.
    View root = inflater.inflate(R.layout.item_room_rmd_consultant_expand_task_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRmdConsultantExpandTaskAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_view;
      QSSkinImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_arrow;
      QSSkinImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      // bottom_arrow_mark is checked after bottom_arrow, so if both are absent the error names
      // bottom_arrow.
      id = R.id.bottom_arrow_mark;
      QSSkinLinearLayout bottomArrowMark = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowMark == null) {
        break missingId;
      }

      id = R.id.select_bg;
      QSSkinView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      return new ItemRoomRmdConsultantExpandTaskAvatarBinding((ConstraintLayout) rootView,
          avatarView, bottomArrow, bottomArrowMark, selectBg);
    }
    // id holds the ID of the failed lookup. For example, a layout lacking select_bg yields a
    // message ending in package:id/select_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
