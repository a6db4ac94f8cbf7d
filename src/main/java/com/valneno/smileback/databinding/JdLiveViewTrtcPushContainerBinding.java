/*
 * Binds the views of a layout that is inflated straight into a caller-supplied container. That
 * container becomes the binding's root, and no separate layout root is returned. inflate requires
 * a parent, inflates into it with attachment, then hands the parent to bind. bind looks for seven
 * required children under whatever view it receives and throws on the first absent one. Because
 * the root is the container, getRoot returns the caller's ViewGroup, typed only as View.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdLiveViewTrtcPushContainerBinding implements ViewBinding {
  /**
   * This is the container passed to inflate or the view passed to bind, not a view this layout
   * creates. Detaching it also detaches everything else it holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCloseLive;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageButton ivLiveCamera;

  @NonNull
  public final AppCompatImageButton ivLiveMute;

  @NonNull
  public final QMUILinearLayout layoutPopularity;

  @NonNull
  public final ConstraintLayout livePlayController;

  @NonNull
  public final AppCompatTextView tvPopularity;

  private JdLiveViewTrtcPushContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivCloseLive, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageButton ivLiveCamera, @NonNull AppCompatImageButton ivLiveMute,
      @NonNull QMUILinearLayout layoutPopularity, @NonNull ConstraintLayout livePlayController,
      @NonNull AppCompatTextView tvPopularity) {
    this.rootView = rootView;
    this.ivCloseLive = ivCloseLive;
    this.ivCover = ivCover;
    this.ivLiveCamera = ivLiveCamera;
    this.ivLiveMute = ivLiveMute;
    this.layoutPopularity = layoutPopularity;
    this.livePlayController = livePlayController;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewTrtcPushContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null container
    // into a NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent and returns parent, so the
    // return value is dropped and parent is what gets bound.
    inflater.inflate(R.layout.jd_live_view_trtc_push_container, parent);
    // bind searches the whole container. If the container already held another view with one of
    // these ids, that earlier child could be found first and bound instead.
    return bind(parent);
  }

  @NonNull
  public static JdLiveViewTrtcPushContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks follow field order, so a container missing both ivLiveMute and tvPopularity reports
      // ivLiveMute.
      id = R.id.ivCloseLive;
      AppCompatImageView ivCloseLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLive == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLiveCamera;
      AppCompatImageButton ivLiveCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCamera == null) {
        break missingId;
      }

      id = R.id.ivLiveMute;
      AppCompatImageButton ivLiveMute = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMute == null) {
        break missingId;
      }

      id = R.id.layoutPopularity;
      QMUILinearLayout layoutPopularity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularity == null) {
        break missingId;
      }

      id = R.id.livePlayController;
      ConstraintLayout livePlayController = ViewBindings.findChildViewById(rootView, id);
      if (livePlayController == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View. Only the seven looked-up
      // children are guaranteed to exist.
      return new JdLiveViewTrtcPushContainerBinding(rootView, ivCloseLive, ivCover, ivLiveCamera,
          ivLiveMute, layoutPopularity, livePlayController, tvPopularity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
