/*
 * Collects the views of the jd_live_detail_view_cdn_player layout into one object. The root is a
 * ConstraintLayout holding a cover image, a fail panel, a loading layout, a loading image and a
 * TXCloudVideoView player. Both inflate overloads end in bind, which looks up each required child
 * by ID in a fixed order and throws on the first one that is absent. A built instance therefore
 * holds no null field, and callers read the final public fields directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JdLiveDetailViewCdnPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final AppCompatImageView loadingView;

  @NonNull
  public final TXCloudVideoView playerView;

  /**
   * Private, and the only caller shown is bind, which has already null-checked every view it
   * passes in.
   */
  private JdLiveDetailViewCdnPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverView, @NonNull LinearLayout failView,
      @NonNull ConstraintLayout loadingLayout, @NonNull AppCompatImageView loadingView,
      @NonNull TXCloudVideoView playerView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.failView = failView;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewCdnPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailViewCdnPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params and attaching
    // happens separately below; bind then gets the inflated root and not the parent. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.jd_live_detail_view_cdn_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailViewCdnPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view just
    // searched for, so the code after the block can name it.
    missingId: {
      id = R.id.coverView;
      AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.failView;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      AppCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playerView;
      TXCloudVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JdLiveDetailViewCdnPlayerBinding((ConstraintLayout) rootView, coverView, failView,
          loadingLayout, loadingView, playerView);
    }
    // Example: coverView is found but failView is not, so id is still R.id.failView and
    // getResourceName yields a string of the form package:id/failView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
