/*
 * Binds eleven views of the jd_home_view_video_in_detail layout: a TextureView, a SeekBar, image
 * and text views and several containers. inflate attaches the layout directly to a required parent
 * and binds that parent, so getRoot returns the caller's container. bind looks the ids up in a
 * fixed order; as soon as one is missing it throws a NullPointerException carrying that id's
 * resource name. Otherwise it builds a holder whose public fields are final and never null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

/**
 * A holder is built only by bind, and all of its view references are fixed from then on.
 */
public final class JdHomeViewVideoInDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final TextureView displayView;

  @NonNull
  public final AppCompatImageView ivCancelFullScreen;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  /**
   * Filled from R.id.jd_home_video_touch_view, the only snake-case id looked up in this binding.
   */
  @NonNull
  public final FrameLayout jdHomeVideoTouchView;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutControlTop;

  @NonNull
  public final QMUIFrameLayout layoutLoading;

  @NonNull
  public final AppCompatImageView toggleView;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  @NonNull
  public final SeekBar videoSeek;

  /**
   * Private, so every argument has passed bind's null checks before it gets here.
   */
  private JdHomeViewVideoInDetailBinding(@NonNull View rootView,
      @NonNull AppCompatImageView coverView, @NonNull TextureView displayView,
      @NonNull AppCompatImageView ivCancelFullScreen, @NonNull AppCompatImageView ivFullScreen,
      @NonNull FrameLayout jdHomeVideoTouchView, @NonNull ConstraintLayout layoutControl,
      @NonNull ConstraintLayout layoutControlTop, @NonNull QMUIFrameLayout layoutLoading,
      @NonNull AppCompatImageView toggleView, @NonNull AppCompatTextView tvVideoDuration,
      @NonNull SeekBar videoSeek) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.displayView = displayView;
    this.ivCancelFullScreen = ivCancelFullScreen;
    this.ivFullScreen = ivFullScreen;
    this.jdHomeVideoTouchView = jdHomeVideoTouchView;
    this.layoutControl = layoutControl;
    this.layoutControlTop = layoutControlTop;
    this.layoutLoading = layoutLoading;
    this.toggleView = toggleView;
    this.tvVideoDuration = tvVideoDuration;
    this.videoSeek = videoSeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewVideoInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the views are attached to it and it becomes the root; null
    // fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, and its
    // return value is not needed.
    inflater.inflate(R.layout.jd_home_view_video_in_detail, parent);
    // bind searches all of parent's subtree, so ids must not repeat among views already in parent.
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewVideoInDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can read the last id tried.
    int id;
    // Every lookup sets id first and breaks on null, skipping construction. With coverView present
    // but displayView absent, id is R.id.displayView when the block exits.
    missingId: {
      id = R.id.coverView;
      AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.displayView;
      // The result is assigned as a TextureView, so a view of another class under this id fails
      // with ClassCastException.
      TextureView displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.ivCancelFullScreen;
      AppCompatImageView ivCancelFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelFullScreen == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.jd_home_video_touch_view;
      FrameLayout jdHomeVideoTouchView = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeVideoTouchView == null) {
        break missingId;
      }

      id = R.id.layoutControl;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layoutControlTop;
      ConstraintLayout layoutControlTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlTop == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      QMUIFrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.toggleView;
      AppCompatImageView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.videoSeek;
      SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new JdHomeViewVideoInDetailBinding(rootView, coverView, displayView, ivCancelFullScreen, ivFullScreen, jdHomeVideoTouchView, layoutControl, layoutControlTop, layoutLoading, toggleView, tvVideoDuration, videoSeek);
    }
    // Converts the failed id into its full resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
