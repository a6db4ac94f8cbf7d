/*
 * Binds the item_room_plan_consultant_avatar layout, whose ConstraintLayout root holds two image
 * views and two background views. Both inflate overloads feed the new tree into bind. bind looks
 * up avatar_view, bottom_arrow, select_bg and select_bg_inner in that order, and builds the
 * binding only if all four are found. The first missing child stops the search and is reported by
 * its resource name in a NullPointerException.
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
import com.open.qskit.skin.view.QSSkinView;

/**
 * Fields are final and set once through the private constructor, so a binding always points at the
 * same views it was bound to.
 */
public final class ItemRoomPlanConsultantAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView avatarView;

  @NonNull
  public final QSSkinImageView bottomArrow;

  @NonNull
  public final QSSkinView selectBg;

  @NonNull
  public final QSSkinView selectBgInner;

  private ItemRoomPlanConsultantAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView avatarView, @NonNull QSSkinImageView bottomArrow,
      @NonNull QSSkinView selectBg, @NonNull QSSkinView selectBgInner) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomArrow = bottomArrow;
    this.selectBg = selectBg;
    this.selectBgInner = selectBgInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_room_plan_consultant_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPlanConsultantAvatarBinding bind(@NonNull View rootView) {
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

      id = R.id.select_bg;
      QSSkinView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.select_bg_inner;
      QSSkinView selectBgInner = ViewBindings.findChildViewById(rootView, id);
      if (selectBgInner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRoomPlanConsultantAvatarBinding((ConstraintLayout) rootView, avatarView,
          bottomArrow, selectBg, selectBgInner);
    }
    // Only reachable through break missingId. With select_bg absent, id equals R.id.select_bg, and
    // select_bg_inner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
