/*
 * Binds seven views inflated into a caller-supplied parent, which becomes the binding's root.
 * inflate attaches the layout's views to that parent and passes it to bind. bind looks up each id
 * in field order among the root's children, then either builds the binding or throws with the
 * first missing id's resource name.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewConsultPlanRemindCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bottom;

  @NonNull
  public final QMUIConstraintLayout planBtn;

  @NonNull
  public final QMUIRadiusImageView2 redPoint;

  @NonNull
  public final AppCompatTextView remindBtnText;

  /**
   * Typed as plain View, so any class under remind_help passes. Typed lookups in bind throw
   * ClassCastException if their id holds another class.
   */
  @NonNull
  public final View remindHelp;

  @NonNull
  public final AppCompatTextView remindMsg;

  @NonNull
  public final AppCompatTextView remindTitle;

  /**
   * Arguments arrive by position from bind. remindBtnText, remindMsg and remindTitle all share
   * AppCompatTextView, so reordering them would compile yet wire fields to the wrong views.
   */
  private ViewConsultPlanRemindCardBinding(@NonNull View rootView,
      @NonNull AppCompatImageView bottom, @NonNull QMUIConstraintLayout planBtn,
      @NonNull QMUIRadiusImageView2 redPoint, @NonNull AppCompatTextView remindBtnText,
      @NonNull View remindHelp, @NonNull AppCompatTextView remindMsg,
      @NonNull AppCompatTextView remindTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.planBtn = planBtn;
    this.redPoint = redPoint;
    this.remindBtnText = remindBtnText;
    this.remindHelp = remindHelp;
    this.remindMsg = remindMsg;
    this.remindTitle = remindTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. A second call on the same parent attaches another copy, and bind then
   * resolves each id to its first match.
   */
  @NonNull
  public static ViewConsultPlanRemindCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_consult_plan_remind_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultPlanRemindCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With bottom found and plan_btn missing, the block exits at the second lookup and the
      // message names plan_btn.
      id = R.id.bottom;
      AppCompatImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.plan_btn;
      QMUIConstraintLayout planBtn = ViewBindings.findChildViewById(rootView, id);
      if (planBtn == null) {
        break missingId;
      }

      id = R.id.red_point;
      QMUIRadiusImageView2 redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.remind_btn_text;
      AppCompatTextView remindBtnText = ViewBindings.findChildViewById(rootView, id);
      if (remindBtnText == null) {
        break missingId;
      }

      id = R.id.remind_help;
      View remindHelp = ViewBindings.findChildViewById(rootView, id);
      if (remindHelp == null) {
        break missingId;
      }

      id = R.id.remind_msg;
      AppCompatTextView remindMsg = ViewBindings.findChildViewById(rootView, id);
      if (remindMsg == null) {
        break missingId;
      }

      id = R.id.remind_title;
      AppCompatTextView remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field of the binding is null.
      return new ViewConsultPlanRemindCardBinding(rootView, bottom, planBtn, redPoint,
          remindBtnText, remindHelp, remindMsg, remindTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
