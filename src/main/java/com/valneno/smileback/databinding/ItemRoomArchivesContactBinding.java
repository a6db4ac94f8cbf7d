/*
 * Binds item_room_archives_contact, a ConstraintLayout row with an avatar image, a skinned frame,
 * a label container and its text, a name text, and a skinned button held as unreadMessageCount.
 * inflate hands the new tree to bind. bind finds six children by id in a fixed order and builds
 * the binding only if all exist. Several fields are filled from ids whose names differ from the
 * field's, such as ivAvatar from iv_area_arrow, so the lookups in bind are what link each field to
 * a view. The first id not found is reported in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemRoomArchivesContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final QSSkinFrameLayout layoutAvatar;

  @NonNull
  public final QSSkinLinearLayout layoutLabel;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final QSSkinButtonView unreadMessageCount;

  private ItemRoomArchivesContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull QSSkinFrameLayout layoutAvatar,
      @NonNull QSSkinLinearLayout layoutLabel, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvName, @NonNull QSSkinButtonView unreadMessageCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutLabel = layoutLabel;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomArchivesContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomArchivesContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding are split, so bind can also wrap a tree inflated elsewhere, as long as
    // it carries these six ids.
    View root = inflater.inflate(R.layout.item_room_archives_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomArchivesContactBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // The search runs below rootView. For example, with tv_hint absent the block exits after three
    // successful lookups, and tv_hint is the name reported.
    missingId: {
      id = R.id.iv_area_arrow;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutWaitTips1;
      QSSkinFrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_good_at_new_framework_content;
      QSSkinLinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The button stored as unreadMessageCount is found under this id, so changing the id in the
      // layout requires changing it here too.
      id = R.id.umeng_socialize_follow_check;
      QSSkinButtonView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // Six non-null views reach the constructor, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemRoomArchivesContactBinding((ConstraintLayout) rootView, ivAvatar, layoutAvatar,
          layoutLabel, tvLabel, tvName, unreadMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
