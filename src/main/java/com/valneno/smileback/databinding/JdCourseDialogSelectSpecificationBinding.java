/*
 * Holds typed references to the views of the jd_course_dialog_select_specification layout, so
 * callers reach them without their own lookups. Callers get an instance from one of the inflate
 * overloads, which both end in bind, or by passing an already inflated root straight to bind. bind
 * finds twelve required child views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The thirteenth public field, courseDialog, is the root
 * itself. All fields are final and set once in the private constructor, so an instance always
 * refers to a single view tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDialogSelectSpecificationBinding implements ViewBinding {
  /**
   * Same object as courseDialog; kept private and reached through getRoot, which types it as
   * QMUILinearLayout rather than plain View.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final QMUILinearLayout courseDialog;

  @NonNull
  public final QMUILinearLayout layoutCouponTips;

  @NonNull
  public final QMUILinearLayout layoutCouponView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textCouponPrice;

  @NonNull
  public final AppCompatTextView textCouponTips;

  @NonNull
  public final AppCompatTextView textPayView;

  @NonNull
  public final AppCompatTextView textTimeSection;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final QMUILinearLayout toPayView;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private JdCourseDialogSelectSpecificationBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView closeView, @NonNull QMUILinearLayout courseDialog,
      @NonNull QMUILinearLayout layoutCouponTips, @NonNull QMUILinearLayout layoutCouponView,
      @NonNull TextView priceView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textCouponPrice, @NonNull AppCompatTextView textCouponTips,
      @NonNull AppCompatTextView textPayView, @NonNull AppCompatTextView textTimeSection,
      @NonNull TextView textUnit, @NonNull AppCompatTextView titleView,
      @NonNull QMUILinearLayout toPayView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.courseDialog = courseDialog;
    this.layoutCouponTips = layoutCouponTips;
    this.layoutCouponView = layoutCouponView;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
    this.textCouponPrice = textCouponPrice;
    this.textCouponTips = textCouponTips;
    this.textPayView = textPayView;
    this.textTimeSection = textTimeSection;
    this.textUnit = textUnit;
    this.titleView = titleView;
    this.toPayView = toPayView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDialogSelectSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDialogSelectSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because LayoutInflater returns the parent
    // rather than the new view when asked to attach, and bind needs the layout's own root. Passing
    // parent still lets the root take its layout params from that container.
    View root = inflater.inflate(R.layout.jd_course_dialog_select_specification, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation has the same effect as attaching during inflation,
      // while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDialogSelectSpecificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order and stop at the first gap, so if both closeView and
    // priceView are missing, only closeView is reported.
    missingId: {
      id = R.id.closeView;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      QMUILinearLayout courseDialog = (QMUILinearLayout) rootView;

      id = R.id.layout_coupon_tips;
      QMUILinearLayout layoutCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTips == null) {
        break missingId;
      }

      id = R.id.layout_coupon_view;
      QMUILinearLayout layoutCouponView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_coupon_price;
      AppCompatTextView textCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPrice == null) {
        break missingId;
      }

      id = R.id.text_coupon_tips;
      AppCompatTextView textCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTips == null) {
        break missingId;
      }

      id = R.id.textPayView;
      AppCompatTextView textPayView = ViewBindings.findChildViewById(rootView, id);
      if (textPayView == null) {
        break missingId;
      }

      id = R.id.text_time_section;
      AppCompatTextView textTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSection == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toPayView;
      QMUILinearLayout toPayView = ViewBindings.findChildViewById(rootView, id);
      if (toPayView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast once more for the private
      // rootView field.
      return new JdCourseDialogSelectSpecificationBinding((QMUILinearLayout) rootView, closeView,
          courseDialog, layoutCouponTips, layoutCouponView, priceView, recyclerView,
          textCouponPrice, textCouponTips, textPayView, textTimeSection, textUnit, titleView,
          toPayView);
    }
    // id still holds the value set just before the failed lookup. For a missing
    // layout_coupon_tips, the message is "Missing required view with ID: " followed by a name of
    // the form package:id/layout_coupon_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
