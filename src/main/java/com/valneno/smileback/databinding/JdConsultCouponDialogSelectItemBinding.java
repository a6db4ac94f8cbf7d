/*
 * Binds the layout jd_consult_coupon_dialog_select_item, a ConstraintLayout root with a status
 * image, a QSSkinLinearLayout and tag text, amount, unit, name, time and description texts, and a
 * QSSkinLineView. Inflation hands the root to bind, which requires nine children found by id in
 * declaration order and throws naming the first one missing. The description field is a
 * JDCollapsedTextView from the course recommend package, so the view at tv_coupon_desc must be of
 * that class.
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

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultCouponDialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivStatus;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QSSkinTextView tvCouponAmount;

  @NonNull
  public final JDCollapsedTextView tvCouponDesc;

  @NonNull
  public final QSSkinTextView tvCouponName;

  @NonNull
  public final QSSkinTextView tvCouponTime;

  @NonNull
  public final QSSkinTextView tvCouponUnit;

  @NonNull
  public final QSSkinTextView tvTag;

  /**
   * vDashLine is the last lookup, so its absence is reported only when every other child is
   * present.
   */
  @NonNull
  public final QSSkinLineView vDashLine;

  private JdConsultCouponDialogSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivStatus, @NonNull QSSkinLinearLayout layoutTag,
      @NonNull QSSkinTextView tvCouponAmount, @NonNull JDCollapsedTextView tvCouponDesc,
      @NonNull QSSkinTextView tvCouponName, @NonNull QSSkinTextView tvCouponTime,
      @NonNull QSSkinTextView tvCouponUnit, @NonNull QSSkinTextView tvTag,
      @NonNull QSSkinLineView vDashLine) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutTag = layoutTag;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponUnit = tvCouponUnit;
    this.tvTag = tvTag;
    this.vDashLine = vDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultCouponDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultCouponDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.jd_consult_coupon_dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultCouponDialogSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups go ivStatus, layoutTag, tvCouponAmount, tvCouponDesc, tvCouponName, tvCouponTime,
    // tvCouponUnit, tvTag, vDashLine; any null breaks out with id still on that view.
    missingId: {
      id = R.id.iv_status;
      QSSkinImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      QSSkinTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      // Assigning the result to JDCollapsedTextView casts it, so a plain text view at
      // tv_coupon_desc fails with ClassCastException, not with the missing-view error.
      JDCollapsedTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      QSSkinTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      QSSkinTextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unit;
      QSSkinTextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      QSSkinTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_dash_line;
      QSSkinLineView vDashLine = ViewBindings.findChildViewById(rootView, id);
      if (vDashLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or a
      // subclass for this cast.
      return new JdConsultCouponDialogSelectItemBinding((ConstraintLayout) rootView, ivStatus,
          layoutTag, tvCouponAmount, tvCouponDesc, tvCouponName, tvCouponTime, tvCouponUnit, tvTag,
          vDashLine);
    }
    // Example: with tv_coupon_time absent, the five earlier lookups pass, id stays at
    // R.id.tv_coupon_time, and the NullPointerException message ends with its
    // package:id/tv_coupon_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
