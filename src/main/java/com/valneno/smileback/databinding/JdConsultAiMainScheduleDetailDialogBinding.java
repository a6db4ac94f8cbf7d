/*
 * Binds the jd_consult_ai_main_schedule_detail_dialog layout, rooted in a QSSkinFrameLayout, to
 * its eleven required child views. inflate builds the view tree and hands its root to bind, which
 * finds the children in a fixed order and calls the private constructor only when every one is
 * present. A failed lookup ends bind with a NullPointerException naming that id, so a returned
 * binding never has a null field. vBtnSpace is held as a plain View, so callers get only View
 * methods on it unless they cast.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainScheduleDetailDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnLeft;

  @NonNull
  public final QSSkinButtonView btnRight;

  @NonNull
  public final QSSkinImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final QSSkinLinearLayout layoutMoreHint;

  @NonNull
  public final QSSkinTextView tvDialogText;

  @NonNull
  public final QSSkinTextView tvDialogTitle;

  @NonNull
  public final QSSkinTextView tvMoreHintDesc;

  @NonNull
  public final QSSkinTextView tvMoreHintTitle;

  @NonNull
  public final QSSkinTextView tvMoreLink;

  /**
   * Typed as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBtnSpace;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private JdConsultAiMainScheduleDetailDialogBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btnLeft, @NonNull QSSkinButtonView btnRight,
      @NonNull QSSkinImageView ivClose, @NonNull ConstraintLayout layoutBtn,
      @NonNull QSSkinLinearLayout layoutMoreHint, @NonNull QSSkinTextView tvDialogText,
      @NonNull QSSkinTextView tvDialogTitle, @NonNull QSSkinTextView tvMoreHintDesc,
      @NonNull QSSkinTextView tvMoreHintTitle, @NonNull QSSkinTextView tvMoreLink,
      @NonNull View vBtnSpace) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.layoutBtn = layoutBtn;
    this.layoutMoreHint = layoutMoreHint;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMoreHintDesc = tvMoreHintDesc;
    this.tvMoreHintTitle = tvMoreHintTitle;
    this.tvMoreLink = tvMoreLink;
    this.vBtnSpace = vBtnSpace;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainScheduleDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainScheduleDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, the view bind needs; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_schedule_detail_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainScheduleDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_left;
      // Each lookup searches only the descendants of rootView, and the order below decides which
      // id is reported when several are missing.
      QSSkinButtonView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QSSkinButtonView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      QSSkinImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_more_hint;
      QSSkinLinearLayout layoutMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreHint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      QSSkinTextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QSSkinTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_hint_desc;
      QSSkinTextView tvMoreHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_more_hint_title;
      QSSkinTextView tvMoreHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_link;
      QSSkinTextView tvMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLink == null) {
        break missingId;
      }

      id = R.id.v_btn_space;
      // Any View subclass passes this check, so this step fails only when the id is absent.
      View vBtnSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a QSSkinFrameLayout; this is checked only
      // after all eleven lookups have succeeded.
      return new JdConsultAiMainScheduleDetailDialogBinding((QSSkinFrameLayout) rootView, btnLeft,
          btnRight, ivClose, layoutBtn, layoutMoreHint, tvDialogText, tvDialogTitle, tvMoreHintDesc,
          tvMoreHintTitle, tvMoreLink, vBtnSpace);
    }
    // id holds the last id tried. If tv_more_hint_title and v_btn_space are both absent, the
    // message names tv_more_hint_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
