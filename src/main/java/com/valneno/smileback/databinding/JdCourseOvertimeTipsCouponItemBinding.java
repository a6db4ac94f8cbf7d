/*
 * Binds a coupon item layout, rooted in a QSSkinConstraintLayout, to eight child views: a button,
 * two linear layouts and five text views. The parentless inflate delegates to the three-argument
 * form. That form inflates against an optional parent for LayoutParams, attaches only on request,
 * and passes the root to bind. bind finds each id in turn and builds the holder only when all
 * eight are present; otherwise it throws, naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseOvertimeTipsCouponItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btItem;

  @NonNull
  public final QSSkinLinearLayout dashLineCoupon;

  @NonNull
  public final QSSkinLinearLayout layoutTime;

  @NonNull
  public final QSSkinTextView textItemDate;

  @NonNull
  public final QSSkinTextView textItemIntro;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemTime;

  @NonNull
  public final QSSkinTextView textItemUni;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private JdCourseOvertimeTipsCouponItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btItem, @NonNull QSSkinLinearLayout dashLineCoupon,
      @NonNull QSSkinLinearLayout layoutTime, @NonNull QSSkinTextView textItemDate,
      @NonNull QSSkinTextView textItemIntro, @NonNull QSSkinTextView textItemName,
      @NonNull QSSkinTextView textItemTime, @NonNull QSSkinTextView textItemUni) {
    this.rootView = rootView;
    this.btItem = btItem;
    this.dashLineCoupon = dashLineCoupon;
    this.layoutTime = layoutTime;
    this.textItemDate = textItemDate;
    this.textItemIntro = textItemIntro;
    this.textItemName = textItemName;
    this.textItemTime = textItemTime;
    this.textItemUni = textItemUni;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseOvertimeTipsCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, which
    // matters when the item is later placed in a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseOvertimeTipsCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies LayoutParams here. Attaching happens only in the next
    // step, so a holder that places items itself can pass false.
    View root = inflater.inflate(R.layout.jd_course_overtime_tips_coupon_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseOvertimeTipsCouponItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if the first five views are found but textItemName is absent, id holds
    // R.id.textItemName at the break, so the message names it and textItemTime and textItemUni are
    // never looked up.
    missingId: {
      id = R.id.btItem;
      QSSkinButtonView btItem = ViewBindings.findChildViewById(rootView, id);
      if (btItem == null) {
        break missingId;
      }

      id = R.id.dashLineCoupon;
      QSSkinLinearLayout dashLineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dashLineCoupon == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      QSSkinLinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.textItemDate;
      QSSkinTextView textItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemDate == null) {
        break missingId;
      }

      id = R.id.textItemIntro;
      QSSkinTextView textItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntro == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemTime;
      QSSkinTextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.textItemUni;
      QSSkinTextView textItemUni = ViewBindings.findChildViewById(rootView, id);
      if (textItemUni == null) {
        break missingId;
      }

      // The cast rejects any root that is not a QSSkinConstraintLayout with a ClassCastException,
      // even if all eight child ids exist.
      return new JdCourseOvertimeTipsCouponItemBinding((QSSkinConstraintLayout) rootView, btItem,
          dashLineCoupon, layoutTime, textItemDate, textItemIntro, textItemName, textItemTime,
          textItemUni);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
