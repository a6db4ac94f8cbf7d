/*
 * Binds the subscribe count-down mask to typed fields. Its ConstraintLayout root contains a nested
 * count-down ConstraintLayout, an arrow image, a subscriber count text, a skinned subscribe button
 * and a start text. Both inflate methods end in bind, which looks the children up by id in a fixed
 * order; the console layout field is the root itself, not a child. Any missing child aborts
 * binding with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class JdLiveViewMaskWaitLiveCountDownSubscribeBinding implements ViewBinding {
  /**
   * Same instance as layoutLiveConsole; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowSubCount;

  /**
   * A separate layout found by id below the root, unlike layoutLiveConsole, which is the root.
   */
  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final ConstraintLayout layoutLiveConsole;

  @NonNull
  public final QMUIAlphaTextView tvSubCount;

  @NonNull
  public final QSSkinButtonView tvSubscribe;

  @NonNull
  public final TextView viewLiveCountDownStart;

  private JdLiveViewMaskWaitLiveCountDownSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowSubCount,
      @NonNull ConstraintLayout layoutCountDown, @NonNull ConstraintLayout layoutLiveConsole,
      @NonNull QMUIAlphaTextView tvSubCount, @NonNull QSSkinButtonView tvSubscribe,
      @NonNull TextView viewLiveCountDownStart) {
    this.rootView = rootView;
    this.ivArrowSubCount = ivArrowSubCount;
    this.layoutCountDown = layoutCountDown;
    this.layoutLiveConsole = layoutLiveConsole;
    this.tvSubCount = tvSubCount;
    this.tvSubscribe = tvSubscribe;
    this.viewLiveCountDownStart = viewLiveCountDownStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveCountDownSubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveCountDownSubscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; attachment, if wanted, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_view_mask_wait_live_count_down_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveCountDownSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivArrowSubCount;
      AppCompatImageView ivArrowSubCount = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSubCount == null) {
        break missingId;
      }

      // Searched below the root by id, so this must be a nested view and not the root itself.
      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no lookup and has no failure branch. Its place
      // among the lookups does not affect which id gets reported.
      ConstraintLayout layoutLiveConsole = (ConstraintLayout) rootView;

      id = R.id.tvSubCount;
      QMUIAlphaTextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      QSSkinButtonView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The layout uses a snake_case id for this TextView; the field name is its camelCase form.
      id = R.id.view_live_count_down_start;
      TextView viewLiveCountDownStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveCountDownStart == null) {
        break missingId;
      }

      return new JdLiveViewMaskWaitLiveCountDownSubscribeBinding((ConstraintLayout) rootView,
          ivArrowSubCount, layoutCountDown, layoutLiveConsole, tvSubCount, tvSubscribe,
          viewLiveCountDownStart);
    }
    // id holds whichever lookup failed first; for example, it is tvSubscribe's resource if the
    // arrow, count-down layout and count text exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
