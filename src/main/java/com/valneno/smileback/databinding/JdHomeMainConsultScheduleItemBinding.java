/*
 * Binds the seven child views of a consult schedule item rooted in a ConstraintLayout. These are
 * contact and detail buttons, a nested detail ConstraintLayout, an avatar inside a frame, and
 * schedule time and description text. The inflate overloads create the item unattached, add it to
 * a parent only on request, then bind the item root. bind looks up each child in a fixed order and
 * stops at the first missing one, throwing with its name; otherwise it casts the root and builds
 * the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainConsultScheduleItemBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so getRoot returns that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnContact;

  @NonNull
  public final QSSkinButtonView btnDetail;

  @NonNull
  public final ConstraintLayout detailInfo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final QSSkinFrameLayout layoutAvatar;

  @NonNull
  public final QSSkinTextView tvScheduleDesc;

  @NonNull
  public final QSSkinTextView tvScheduleTime;

  private JdHomeMainConsultScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnContact, @NonNull QSSkinButtonView btnDetail,
      @NonNull ConstraintLayout detailInfo, @NonNull AppCompatImageView ivAvatar,
      @NonNull QSSkinFrameLayout layoutAvatar, @NonNull QSSkinTextView tvScheduleDesc,
      @NonNull QSSkinTextView tvScheduleTime) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnDetail = btnDetail;
    this.detailInfo = detailInfo;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an item with no parent, equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static JdHomeMainConsultScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainConsultScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attaching happens next, so the item root, not
    // the parent, is returned and bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.jd_home_main_consult_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainConsultScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break id names the failing view. For
    // example, if detail_info is absent, btn_contact and btn_detail resolve and the message names
    // detail_info.
    missingId: {
      id = R.id.btn_contact;
      QSSkinButtonView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      QSSkinButtonView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.detail_info;
      ConstraintLayout detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      QSSkinFrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_schedule_desc;
      QSSkinTextView tvScheduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDesc == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      QSSkinTextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      // The cast runs only after all seven children resolved; a root of another type throws
      // ClassCastException.
      return new JdHomeMainConsultScheduleItemBinding((ConstraintLayout) rootView, btnContact,
          btnDetail, detailInfo, ivAvatar, layoutAvatar, tvScheduleDesc, tvScheduleTime);
    }
    // Only reached through a break, so the resource name is that of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
