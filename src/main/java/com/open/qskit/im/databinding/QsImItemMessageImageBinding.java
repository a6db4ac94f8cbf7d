/*
 * Wraps the image-message item layout in typed fields for an overlay View, the ImageView and a
 * loading ProgressBar. Its FrameLayout root is also exposed as qsImImageLayout. inflate creates
 * the tree from qs_im_item_message_image and always goes through bind, so both entry points share
 * one check. bind checks the three children in field order and throws on the first one absent.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout qsImImageLayout;

  @NonNull
  public final View qsImImageMarkView;

  @NonNull
  public final ImageView qsImImageView;

  @NonNull
  public final ProgressBar qsImLoadingView;

  private QsImItemMessageImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout qsImImageLayout, @NonNull View qsImImageMarkView,
      @NonNull ImageView qsImImageView, @NonNull ProgressBar qsImLoadingView) {
    this.rootView = rootView;
    this.qsImImageLayout = qsImImageLayout;
    this.qsImImageMarkView = qsImImageMarkView;
    this.qsImImageView = qsImImageView;
    this.qsImLoadingView = qsImLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout qsImImageLayout = (FrameLayout) rootView;

      id = R.id.qsImImageMarkView;
      // findChildViewById searches the root's children and below, not the root itself, so each of
      // these ids has to sit on a child.
      View qsImImageMarkView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageMarkView == null) {
        break missingId;
      }

      id = R.id.qsImImageView;
      ImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.qsImLoadingView;
      ProgressBar qsImLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (qsImLoadingView == null) {
        break missingId;
      }

      return new QsImItemMessageImageBinding((FrameLayout) rootView, qsImImageLayout,
          qsImImageMarkView, qsImImageView, qsImLoadingView);
    }
    // getResourceName turns the int id stored before the failed lookup into a readable name such
    // as package:id/qsImLoadingView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
