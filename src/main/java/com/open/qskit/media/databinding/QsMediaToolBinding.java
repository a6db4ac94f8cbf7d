/*
 * Binds a media tool layout whose root is a QSSkinFrameLayout holding a cover frame, a Lottie
 * animation view, a rounded cover image and a close image. inflate loads R.layout.qs_media_tool
 * and hands its root to bind, which looks up the children by ID. qsMediaBg is the root itself
 * rather than a child. Any missing child makes bind throw with the name of that ID.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.open.qskit.media.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class QsMediaToolBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Holds the same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final QSSkinFrameLayout qsMediaBg;

  @NonNull
  public final AppCompatImageView qsMediaToolClose;

  @NonNull
  public final QMUIRadiusImageView2 qsMediaToolCover;

  private QsMediaToolBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull FrameLayout coverLayout, @NonNull LottieAnimationView lottieView,
      @NonNull QSSkinFrameLayout qsMediaBg, @NonNull AppCompatImageView qsMediaToolClose,
      @NonNull QMUIRadiusImageView2 qsMediaToolCover) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.lottieView = lottieView;
    this.qsMediaBg = qsMediaBg;
    this.qsMediaToolClose = qsMediaToolClose;
    this.qsMediaToolCover = qsMediaToolCover;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsMediaToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.qs_media_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsMediaToolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it. The order is
    // coverLayout, lottieView, close, then cover.
    missingId: {
      id = R.id.coverLayout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // qsMediaBg is taken by casting the root instead of by lookup, because
      // ViewBindings.findChildViewById searches only the root's children. The cast throws
      // ClassCastException if the root is not a QSSkinFrameLayout.
      QSSkinFrameLayout qsMediaBg = (QSSkinFrameLayout) rootView;

      id = R.id.qs_media_tool_close;
      AppCompatImageView qsMediaToolClose = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaToolClose == null) {
        break missingId;
      }

      id = R.id.qs_media_tool_cover;
      QMUIRadiusImageView2 qsMediaToolCover = ViewBindings.findChildViewById(rootView, id);
      if (qsMediaToolCover == null) {
        break missingId;
      }

      return new QsMediaToolBinding((QSSkinFrameLayout) rootView, coverLayout, lottieView,
          qsMediaBg, qsMediaToolClose, qsMediaToolCover);
    }
    // The missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
