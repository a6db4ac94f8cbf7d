/*
 * Collects the views of the jd_live_detail_view_display_wait layout. The root is a FrameLayout
 * holding an arrow image, a count-down ConstraintLayout, a QMUIAlphaTextView count, a
 * QSSkinButtonView and a count-down start text. Both inflate overloads produce the root and pass
 * it to bind, which looks up the five children in a fixed order. bind stops at the first ID it
 * cannot find and throws an exception that names it. An instance exists only after all five
 * lookups have succeeded.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class JdLiveDetailViewDisplayWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowSubCount;

  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final QMUIAlphaTextView tvSubCount;

  @NonNull
  public final QSSkinButtonView tvSubscribe;

  @NonNull
  public final TextView viewLiveCountDownStart;

  private JdLiveDetailViewDisplayWaitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivArrowSubCount, @NonNull ConstraintLayout layoutCountDown,
      @NonNull QMUIAlphaTextView tvSubCount, @NonNull QSSkinButtonView tvSubscribe,
      @NonNull TextView viewLiveCountDownStart) {
    this.rootView = rootView;
    this.ivArrowSubCount = ivArrowSubCount;
    this.layoutCountDown = layoutCountDown;
    this.tvSubCount = tvSubCount;
    this.tvSubscribe = tvSubscribe;
    this.viewLiveCountDownStart = viewLiveCountDownStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewDisplayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailViewDisplayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params here; attaching is a separate step, and it
    // throws at addView when attachToParent is true but the parent is null.
    View root = inflater.inflate(R.layout.jd_live_detail_view_display_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailViewDisplayWaitBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and only the first missing view is reported, so a layout
    // lacking several IDs needs several runs to reveal them all.
    missingId: {
      id = R.id.ivArrowSubCount;
      AppCompatImageView ivArrowSubCount = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSubCount == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.tvSubCount;
      QMUIAlphaTextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      // The lookup result is cast to the declared type on assignment, so a view with this ID of
      // any class other than QSSkinButtonView throws ClassCastException instead of the missing-ID
      // error.
      QSSkinButtonView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.viewLiveCountDownStart;
      TextView viewLiveCountDownStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveCountDownStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new JdLiveDetailViewDisplayWaitBinding((FrameLayout) rootView, ivArrowSubCount,
          layoutCountDown, tvSubCount, tvSubscribe, viewLiveCountDownStart);
    }
    // Example: the first three lookups pass but tvSubscribe is missing, so id still holds
    // R.id.tvSubscribe and the message carries its package:id/tvSubscribe name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
