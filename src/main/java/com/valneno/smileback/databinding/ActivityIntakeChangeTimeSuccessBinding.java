/*
 * Wraps the activity_intake_change_time_success layout: it inflates the layout, or accepts a root
 * that is already inflated, then resolves thirty-one required child views by id and exposes each
 * as a final field beside the ConstraintLayout root. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so any instance holds a reference for all thirty-one
 * views. bind checks the ids one after another in field order and stops at the first one it cannot
 * find. It throws a NullPointerException naming that resource, so a layout missing any view never
 * yields a binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityIntakeChangeTimeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinConstraintLayout freeStepLayout;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final QSSkinConstraintLayout notifyLayout;

  @NonNull
  public final ImageView notifyView;

  @NonNull
  public final QSSkinConstraintLayout payStepLayout;

  @NonNull
  public final QSSkinConstraintLayout pointLayout;

  @NonNull
  public final TextView pointTipView;

  @NonNull
  public final TextView pointTitleView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * stepIndexView1 to stepIndexView5 are five separate required views; bind checks each one, so
   * dropping any numbered view from the layout makes bind throw.
   */
  @NonNull
  public final QSSkinButtonView stepIndexView1;

  @NonNull
  public final QSSkinButtonView stepIndexView2;

  @NonNull
  public final QSSkinButtonView stepIndexView3;

  @NonNull
  public final QSSkinButtonView stepIndexView4;

  @NonNull
  public final QSSkinButtonView stepIndexView5;

  @NonNull
  public final QSSkinConstraintLayout stepLayout;

  /**
   * There are four line views against five index views and five text views; each line view is
   * bound the same way and is just as required.
   */
  @NonNull
  public final QSSkinView stepLineView1;

  @NonNull
  public final QSSkinView stepLineView2;

  @NonNull
  public final QSSkinView stepLineView3;

  @NonNull
  public final QSSkinView stepLineView4;

  @NonNull
  public final QSSkinTextView stepTextView1;

  @NonNull
  public final QSSkinTextView stepTextView2;

  @NonNull
  public final QSSkinTextView stepTextView3;

  @NonNull
  public final QSSkinTextView stepTextView4;

  @NonNull
  public final QSSkinTextView stepTextView5;

  @NonNull
  public final QSSkinButtonView tagView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final QSSkinButtonView useView;

  /**
   * Receives all thirty-one views already checked by bind, in field order, and stores them without
   * any further check or lookup.
   */
  private ActivityIntakeChangeTimeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desView, @NonNull QSSkinConstraintLayout freeStepLayout,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull LinearLayout layoutRule,
      @NonNull TextView nameView, @NonNull QSSkinConstraintLayout notifyLayout,
      @NonNull ImageView notifyView, @NonNull QSSkinConstraintLayout payStepLayout,
      @NonNull QSSkinConstraintLayout pointLayout, @NonNull TextView pointTipView,
      @NonNull TextView pointTitleView, @NonNull NestedScrollView scrollLayout,
      @NonNull StatusView statusView, @NonNull QSSkinButtonView stepIndexView1,
      @NonNull QSSkinButtonView stepIndexView2, @NonNull QSSkinButtonView stepIndexView3,
      @NonNull QSSkinButtonView stepIndexView4, @NonNull QSSkinButtonView stepIndexView5,
      @NonNull QSSkinConstraintLayout stepLayout, @NonNull QSSkinView stepLineView1,
      @NonNull QSSkinView stepLineView2, @NonNull QSSkinView stepLineView3,
      @NonNull QSSkinView stepLineView4, @NonNull QSSkinTextView stepTextView1,
      @NonNull QSSkinTextView stepTextView2, @NonNull QSSkinTextView stepTextView3,
      @NonNull QSSkinTextView stepTextView4, @NonNull QSSkinTextView stepTextView5,
      @NonNull QSSkinButtonView tagView, @NonNull TextView tipView,
      @NonNull QSSkinButtonView useView) {
    this.rootView = rootView;
    this.desView = desView;
    this.freeStepLayout = freeStepLayout;
    this.imageView = imageView;
    this.layoutRule = layoutRule;
    this.nameView = nameView;
    this.notifyLayout = notifyLayout;
    this.notifyView = notifyView;
    this.payStepLayout = payStepLayout;
    this.pointLayout = pointLayout;
    this.pointTipView = pointTipView;
    this.pointTitleView = pointTitleView;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.stepIndexView1 = stepIndexView1;
    this.stepIndexView2 = stepIndexView2;
    this.stepIndexView3 = stepIndexView3;
    this.stepIndexView4 = stepIndexView4;
    this.stepIndexView5 = stepIndexView5;
    this.stepLayout = stepLayout;
    this.stepLineView1 = stepLineView1;
    this.stepLineView2 = stepLineView2;
    this.stepLineView3 = stepLineView3;
    this.stepLineView4 = stepLineView4;
    this.stepTextView1 = stepTextView1;
    this.stepTextView2 = stepTextView2;
    this.stepTextView3 = stepTextView3;
    this.stepTextView4 = stepTextView4;
    this.stepTextView5 = stepTextView5;
    this.tagView = tagView;
    this.tipView = tipView;
    this.useView = useView;
  }

  /**
   * Returns the top-level ConstraintLayout; every field holds a view that bind found inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeChangeTimeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeChangeTimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; passing false keeps the inflater
    // from attaching, so the returned view is always the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_intake_change_time_success, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true but a null parent,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeChangeTimeSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // This is the first of thirty-one lookups, in the same order as the fields. When several
      // views are absent, only the earliest in that order is reported, and the later ones are
      // never searched.
      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.free_step_layout;
      QSSkinConstraintLayout freeStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeStepLayout == null) {
        break missingId;
      }

      // The found view takes the declared type, so a view under imageView of another class fails
      // here with a ClassCastException instead of the missing-view error.
      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      QSSkinConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifyView;
      ImageView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.pay_step_layout;
      QSSkinConstraintLayout payStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (payStepLayout == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      QSSkinConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointTipView;
      TextView pointTipView = ViewBindings.findChildViewById(rootView, id);
      if (pointTipView == null) {
        break missingId;
      }

      id = R.id.pointTitleView;
      TextView pointTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Numbered ids are checked in ascending order, so with stepIndexView3 and stepIndexView5
      // both missing, the error names stepIndexView3.
      id = R.id.stepIndexView1;
      QSSkinButtonView stepIndexView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView1 == null) {
        break missingId;
      }

      id = R.id.stepIndexView2;
      QSSkinButtonView stepIndexView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView2 == null) {
        break missingId;
      }

      id = R.id.stepIndexView3;
      QSSkinButtonView stepIndexView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView3 == null) {
        break missingId;
      }

      id = R.id.stepIndexView4;
      QSSkinButtonView stepIndexView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView4 == null) {
        break missingId;
      }

      id = R.id.stepIndexView5;
      QSSkinButtonView stepIndexView5 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView5 == null) {
        break missingId;
      }

      // stepLayout is checked after all five index views and before the line views; with
      // stepIndexView5 and stepLineView1 both absent, the error names stepIndexView5.
      id = R.id.stepLayout;
      QSSkinConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepLineView1;
      QSSkinView stepLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView1 == null) {
        break missingId;
      }

      id = R.id.stepLineView2;
      QSSkinView stepLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView2 == null) {
        break missingId;
      }

      id = R.id.stepLineView3;
      QSSkinView stepLineView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView3 == null) {
        break missingId;
      }

      id = R.id.stepLineView4;
      QSSkinView stepLineView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView4 == null) {
        break missingId;
      }

      id = R.id.stepTextView1;
      QSSkinTextView stepTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView1 == null) {
        break missingId;
      }

      id = R.id.stepTextView2;
      QSSkinTextView stepTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView2 == null) {
        break missingId;
      }

      id = R.id.stepTextView3;
      QSSkinTextView stepTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView3 == null) {
        break missingId;
      }

      id = R.id.stepTextView4;
      QSSkinTextView stepTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView4 == null) {
        break missingId;
      }

      id = R.id.stepTextView5;
      QSSkinTextView stepTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView5 == null) {
        break missingId;
      }

      id = R.id.tagView;
      QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // useView is the last lookup, so getting past this check means all thirty-one views were
      // found and control reaches the constructor.
      id = R.id.useView;
      QSSkinButtonView useView = ViewBindings.findChildViewById(rootView, id);
      if (useView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a top element other than a
      // ConstraintLayout surfaces as a ClassCastException only once all views are present.
      return new ActivityIntakeChangeTimeSuccessBinding((ConstraintLayout) rootView, desView,
          freeStepLayout, imageView, layoutRule, nameView, notifyLayout, notifyView, payStepLayout,
          pointLayout, pointTipView, pointTitleView, scrollLayout, statusView, stepIndexView1,
          stepIndexView2, stepIndexView3, stepIndexView4, stepIndexView5, stepLayout, stepLineView1,
          stepLineView2, stepLineView3, stepLineView4, stepTextView1, stepTextView2, stepTextView3,
          stepTextView4, stepTextView5, tagView, tipView, useView);
    }
    // Reached only through a break, with id still holding the first view that failed;
    // getResourceName turns it into package:type/entry text, for example ending in id/tipView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
