/*
 * Binds the eight child views of the intake_plan_item_detail_card layout, whose root is a
 * QMUIConstraintLayout, to typed fields. Both inflate overloads create the layout as its own root
 * view and pass that root to bind. bind looks the children up in a fixed order and stops at the
 * first one that is absent. Callers either inflate here or hand bind an already inflated root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class IntakePlanItemDetailCardBinding implements ViewBinding {
  /**
   * Kept as the concrete layout type so getRoot can return it without a cast on the caller's side.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutOtherContent;

  @NonNull
  public final QMUILinearLayout layoutSmallDesc;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView tvCardDesc;

  @NonNull
  public final AppCompatTextView tvCardMark;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final View vLightMask;

  @NonNull
  public final View vTitleDivider;

  private IntakePlanItemDetailCardBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout layoutOtherContent, @NonNull QMUILinearLayout layoutSmallDesc,
      @NonNull AppCompatTextView tipView, @NonNull AppCompatTextView tvCardDesc,
      @NonNull AppCompatTextView tvCardMark, @NonNull AppCompatTextView tvCardTitle,
      @NonNull View vLightMask, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.layoutOtherContent = layoutOtherContent;
    this.layoutSmallDesc = layoutSmallDesc;
    this.tipView = tipView;
    this.tvCardDesc = tvCardDesc;
    this.tvCardMark = tvCardMark;
    this.tvCardTitle = tvCardTitle;
    this.vLightMask = vLightMask;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakePlanItemDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntakePlanItemDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for the root.
    // The view is added by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.intake_plan_item_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntakePlanItemDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the search and is the only one reported. For example, a layout
    // lacking both tipView and tvCardTitle reports tipView, because tipView is checked earlier.
    missingId: {
      id = R.id.layout_other_content;
      QMUILinearLayout layoutOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherContent == null) {
        break missingId;
      }

      id = R.id.layout_small_desc;
      QMUILinearLayout layoutSmallDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallDesc == null) {
        break missingId;
      }

      id = R.id.tipView;
      AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      AppCompatTextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tvCardMark;
      AppCompatTextView tvCardMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMark == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.vLightMask;
      View vLightMask = ViewBindings.findChildViewById(rootView, id);
      if (vLightMask == null) {
        break missingId;
      }

      id = R.id.vTitleDivider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that has every child but is not
      // a QMUIConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // exception.
      return new IntakePlanItemDetailCardBinding((QMUIConstraintLayout) rootView,
          layoutOtherContent, layoutSmallDesc, tipView, tvCardDesc, tvCardMark, tvCardTitle,
          vLightMask, vTitleDivider);
    }
    // The message carries the resource name of the last ID tried, which is the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
