/*
 * Binds the views of a video-ad player layout: a TextureView display with a cover image, a loading
 * indicator, top, center and bottom bars, a SeekBar with start and end text, a title, a toggle
 * image and a touch frame. Both inflate overloads inflate R.layout.qs_ad_view and pass the root to
 * bind, which finds every child by ID and builds the binding. Missing children make bind throw, so
 * each public field is set to a real view.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class QsAdViewBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, returned by getRoot; it is set only from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout qsAdBottomBar;

  @NonNull
  public final QMUILoadingView qsAdBuffer;

  @NonNull
  public final QMUIConstraintLayout qsAdCenterBar;

  @NonNull
  public final AppCompatImageView qsAdCover;

  @NonNull
  public final TextureView qsAdDisplay;

  @NonNull
  public final AppCompatTextView qsAdEnd;

  @NonNull
  public final SeekBar qsAdProgress;

  @NonNull
  public final AppCompatTextView qsAdStart;

  @NonNull
  public final AppCompatTextView qsAdTitle;

  @NonNull
  public final AppCompatImageView qsAdToggle;

  @NonNull
  public final QMUIConstraintLayout qsAdTopBar;

  @NonNull
  public final FrameLayout qsAdTouchView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private QsAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout qsAdBottomBar, @NonNull QMUILoadingView qsAdBuffer,
      @NonNull QMUIConstraintLayout qsAdCenterBar, @NonNull AppCompatImageView qsAdCover,
      @NonNull TextureView qsAdDisplay, @NonNull AppCompatTextView qsAdEnd,
      @NonNull SeekBar qsAdProgress, @NonNull AppCompatTextView qsAdStart,
      @NonNull AppCompatTextView qsAdTitle, @NonNull AppCompatImageView qsAdToggle,
      @NonNull QMUIConstraintLayout qsAdTopBar, @NonNull FrameLayout qsAdTouchView) {
    this.rootView = rootView;
    this.qsAdBottomBar = qsAdBottomBar;
    this.qsAdBuffer = qsAdBuffer;
    this.qsAdCenterBar = qsAdCenterBar;
    this.qsAdCover = qsAdCover;
    this.qsAdDisplay = qsAdDisplay;
    this.qsAdEnd = qsAdEnd;
    this.qsAdProgress = qsAdProgress;
    this.qsAdStart = qsAdStart;
    this.qsAdTitle = qsAdTitle;
    this.qsAdToggle = qsAdToggle;
    this.qsAdTopBar = qsAdTopBar;
    this.qsAdTouchView = qsAdTouchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.qs_ad_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsAdViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null and breaks
    // out of the block, id names the view that was missing.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if qs_ad_bottom_bar is found but qs_ad_buffer is not, the block exits with id set to
      // R.id.qs_ad_buffer and the later views are never searched.
      id = R.id.qs_ad_bottom_bar;
      QMUIConstraintLayout qsAdBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (qsAdBottomBar == null) {
        break missingId;
      }

      id = R.id.qs_ad_buffer;
      QMUILoadingView qsAdBuffer = ViewBindings.findChildViewById(rootView, id);
      if (qsAdBuffer == null) {
        break missingId;
      }

      id = R.id.qs_ad_center_bar;
      QMUIConstraintLayout qsAdCenterBar = ViewBindings.findChildViewById(rootView, id);
      if (qsAdCenterBar == null) {
        break missingId;
      }

      id = R.id.qs_ad_cover;
      AppCompatImageView qsAdCover = ViewBindings.findChildViewById(rootView, id);
      if (qsAdCover == null) {
        break missingId;
      }

      id = R.id.qs_ad_display;
      TextureView qsAdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (qsAdDisplay == null) {
        break missingId;
      }

      id = R.id.qs_ad_end;
      AppCompatTextView qsAdEnd = ViewBindings.findChildViewById(rootView, id);
      if (qsAdEnd == null) {
        break missingId;
      }

      id = R.id.qs_ad_progress;
      SeekBar qsAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (qsAdProgress == null) {
        break missingId;
      }

      id = R.id.qs_ad_start;
      AppCompatTextView qsAdStart = ViewBindings.findChildViewById(rootView, id);
      if (qsAdStart == null) {
        break missingId;
      }

      id = R.id.qs_ad_title;
      AppCompatTextView qsAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (qsAdTitle == null) {
        break missingId;
      }

      id = R.id.qs_ad_toggle;
      AppCompatImageView qsAdToggle = ViewBindings.findChildViewById(rootView, id);
      if (qsAdToggle == null) {
        break missingId;
      }

      id = R.id.qs_ad_top_bar;
      QMUIConstraintLayout qsAdTopBar = ViewBindings.findChildViewById(rootView, id);
      if (qsAdTopBar == null) {
        break missingId;
      }

      id = R.id.qs_ad_touch_view;
      FrameLayout qsAdTouchView = ViewBindings.findChildViewById(rootView, id);
      if (qsAdTouchView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new QsAdViewBinding((ConstraintLayout) rootView, qsAdBottomBar, qsAdBuffer,
          qsAdCenterBar, qsAdCover, qsAdDisplay, qsAdEnd, qsAdProgress, qsAdStart, qsAdTitle,
          qsAdToggle, qsAdTopBar, qsAdTouchView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
