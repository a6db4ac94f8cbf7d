/*
 * Binds the sheet_consult_room_cm_introduction layout, a QSSkinConstraintLayout root with eleven
 * child views, to public typed fields. Both inflate overloads end in bind, which resolves each
 * child by id in field order, stops at the first one missing and throws a NullPointerException
 * naming its resource, and otherwise casts the root and passes everything to the private
 * constructor. All children but ivIdentity, a plain AppCompatImageView, are QSSkin view types.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class SheetConsultRoomCmIntroductionBinding implements ViewBinding {
  /**
   * getRoot returns this as QSSkinConstraintLayout, the same class as the nested
   * layoutIntroduction child.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * All eleven view fields are final and set once by the constructor; bind ensures each is
   * non-null before an instance exists.
   */
  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final QSSkinButtonView btnContact;

  @NonNull
  public final QSSkinImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final QSSkinFrameLayout layoutAvatar;

  @NonNull
  public final QSSkinConstraintLayout layoutIntroduction;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvIntroduction;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinView vDivider;

  @NonNull
  public final QSSkinView vDividerIntroduction;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private SheetConsultRoomCmIntroductionBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull QSSkinButtonView btnContact,
      @NonNull QSSkinImageView ivAvatar, @NonNull AppCompatImageView ivIdentity,
      @NonNull QSSkinFrameLayout layoutAvatar, @NonNull QSSkinConstraintLayout layoutIntroduction,
      @NonNull QSSkinLinearLayout topDivider, @NonNull QSSkinTextView tvIntroduction,
      @NonNull QSSkinTextView tvName, @NonNull QSSkinView vDivider,
      @NonNull QSSkinView vDividerIntroduction) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
    this.ivAvatar = ivAvatar;
    this.ivIdentity = ivIdentity;
    this.layoutAvatar = layoutAvatar;
    this.layoutIntroduction = layoutIntroduction;
    this.topDivider = topDivider;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.vDivider = vDivider;
    this.vDividerIntroduction = vDividerIntroduction;
  }

  /**
   * Narrows the ViewBinding return type from View to the root's concrete layout class.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent supplies layout params, and the caller must add the root to a container itself.
   */
  @NonNull
  public static SheetConsultRoomCmIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetConsultRoomCmIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind to cast;
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_consult_room_cm_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetConsultRoomCmIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups go from btn_close to v_divider_introduction; if tv_name and v_divider are both
    // missing, id stays at tv_name, since later ids are never assigned.
    missingId: {
      id = R.id.btn_close;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      QSSkinButtonView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QSSkinImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      AppCompatImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      QSSkinFrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_introduction;
      QSSkinConstraintLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      QSSkinTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      QSSkinView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_introduction;
      QSSkinView vDividerIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vDividerIntroduction == null) {
        break missingId;
      }

      // Reached only with all eleven children found; a root of another class throws
      // ClassCastException at this cast.
      return new SheetConsultRoomCmIntroductionBinding((QSSkinConstraintLayout) rootView, btnClose,
          btnContact, ivAvatar, ivIdentity, layoutAvatar, layoutIntroduction, topDivider,
          tvIntroduction, tvName, vDivider, vDividerIntroduction);
    }
    // getResourceName maps the int id to package:type/entry, so a missing btn_contact gives a
    // message ending in id/btn_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
