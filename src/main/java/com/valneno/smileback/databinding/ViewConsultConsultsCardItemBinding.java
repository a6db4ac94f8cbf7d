/*
 * Binds sixteen views of a consult card item that the view_consult_consults_card_item layout adds
 * straight into a caller-supplied parent. inflate attaches the content to the parent and binds
 * against the parent, so getRoot returns that parent. bind resolves the sixteen IDs in the order
 * the fields are declared. It stops at the first one that is absent and throws with its resource
 * name. A returned instance always has every field non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewConsultConsultsCardItemBinding implements ViewBinding {
  /**
   * Refers to the parent, or whatever view bind received, and is never cast to a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout cardBtn;

  @NonNull
  public final AppCompatImageView cardMark;

  @NonNull
  public final QMUIConstraintLayout consultInfo;

  @NonNull
  public final QMUIConstraintLayout consultantInfo;

  @NonNull
  public final AppCompatImageView horizontalDivider;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * This and ivStartDivider share the QMUIRadiusImageView2 type, but they are separate required
   * IDs, and each must be present.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivConsultAvatar;

  @NonNull
  public final QMUIRadiusImageView2 ivStartDivider;

  @NonNull
  public final AppCompatTextView textAddressInfo;

  @NonNull
  public final AppCompatTextView textCardBtn;

  @NonNull
  public final AppCompatTextView textCardStatus;

  @NonNull
  public final AppCompatTextView textConsultName;

  @NonNull
  public final AppCompatTextView textConsultTypeTime;

  @NonNull
  public final AppCompatTextView textTimeDay;

  @NonNull
  public final AppCompatTextView textTimeHour;

  /**
   * Typed as a plain View, so any view type at this ID satisfies the lookup.
   */
  @NonNull
  public final View timeInnerDivider;

  /**
   * Only bind calls this, and it passes sixteen lookups that are already known to be non-null, in
   * field order.
   */
  private ViewConsultConsultsCardItemBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout cardBtn, @NonNull AppCompatImageView cardMark,
      @NonNull QMUIConstraintLayout consultInfo, @NonNull QMUIConstraintLayout consultantInfo,
      @NonNull AppCompatImageView horizontalDivider, @NonNull AppCompatImageView ivArrow,
      @NonNull QMUIRadiusImageView2 ivConsultAvatar,
      @NonNull QMUIRadiusImageView2 ivStartDivider, @NonNull AppCompatTextView textAddressInfo,
      @NonNull AppCompatTextView textCardBtn, @NonNull AppCompatTextView textCardStatus,
      @NonNull AppCompatTextView textConsultName,
      @NonNull AppCompatTextView textConsultTypeTime, @NonNull AppCompatTextView textTimeDay,
      @NonNull AppCompatTextView textTimeHour, @NonNull View timeInnerDivider) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.cardMark = cardMark;
    this.consultInfo = consultInfo;
    this.consultantInfo = consultantInfo;
    this.horizontalDivider = horizontalDivider;
    this.ivArrow = ivArrow;
    this.ivConsultAvatar = ivConsultAvatar;
    this.ivStartDivider = ivStartDivider;
    this.textAddressInfo = textAddressInfo;
    this.textCardBtn = textCardBtn;
    this.textCardStatus = textCardStatus;
    this.textConsultName = textConsultName;
    this.textConsultTypeTime = textConsultTypeTime;
    this.textTimeDay = textTimeDay;
    this.textTimeHour = textTimeHour;
    this.timeInnerDivider = timeInnerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the content is merged into it, and no standalone root exists to
   * return.
   */
  @NonNull
  public static ViewConsultConsultsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent" before
    // inflating.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent immediately, because the root argument is non-null.
    inflater.inflate(R.layout.view_consult_consults_card_item, parent);
    // Binding against parent means the lookups scan all of parent's descendants, including views
    // that were there before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewConsultConsultsCardItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so a failure can be reported by name.
    int id;
    // Any null lookup breaks to the throw below. For example, if the first fifteen IDs resolve but
    // time_inner_divider does not, the message names time_inner_divider.
    missingId: {
      id = R.id.card_btn;
      QMUILinearLayout cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      // Each block from here on follows the same pattern of recording the ID, resolving it, and
      // breaking on null. Adding or removing a view means changing this sequence, the field list
      // and the constructor together.
      id = R.id.card_mark;
      AppCompatImageView cardMark = ViewBindings.findChildViewById(rootView, id);
      if (cardMark == null) {
        break missingId;
      }

      id = R.id.consult_info;
      QMUIConstraintLayout consultInfo = ViewBindings.findChildViewById(rootView, id);
      if (consultInfo == null) {
        break missingId;
      }

      id = R.id.consultant_info;
      QMUIConstraintLayout consultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (consultantInfo == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      AppCompatImageView horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_consult_avatar;
      QMUIRadiusImageView2 ivConsultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultAvatar == null) {
        break missingId;
      }

      id = R.id.iv_start_divider;
      QMUIRadiusImageView2 ivStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDivider == null) {
        break missingId;
      }

      id = R.id.text_address_info;
      AppCompatTextView textAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAddressInfo == null) {
        break missingId;
      }

      id = R.id.text_card_btn;
      AppCompatTextView textCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (textCardBtn == null) {
        break missingId;
      }

      id = R.id.text_card_status;
      AppCompatTextView textCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCardStatus == null) {
        break missingId;
      }

      id = R.id.text_consult_name;
      AppCompatTextView textConsultName = ViewBindings.findChildViewById(rootView, id);
      if (textConsultName == null) {
        break missingId;
      }

      id = R.id.text_consult_type_time;
      AppCompatTextView textConsultTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (textConsultTypeTime == null) {
        break missingId;
      }

      id = R.id.text_time_day;
      AppCompatTextView textTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (textTimeDay == null) {
        break missingId;
      }

      id = R.id.text_time_hour;
      AppCompatTextView textTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (textTimeHour == null) {
        break missingId;
      }

      id = R.id.time_inner_divider;
      View timeInnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeInnerDivider == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Two adjacent AppCompatTextView
      // arguments could be swapped without any compile error.
      return new ViewConsultConsultsCardItemBinding(rootView, cardBtn, cardMark, consultInfo,
          consultantInfo, horizontalDivider, ivArrow, ivConsultAvatar, ivStartDivider,
          textAddressInfo, textCardBtn, textCardStatus, textConsultName, textConsultTypeTime,
          textTimeDay, textTimeHour, timeInnerDivider);
    }
    // Reports the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
