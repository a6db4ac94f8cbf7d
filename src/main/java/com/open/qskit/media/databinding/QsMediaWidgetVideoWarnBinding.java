/*
 * Binds the video warning layout, a FrameLayout root with a play text view and a back image view.
 * inflate creates the tree and hands it to bind, which resolves both children by id before
 * building the object. A caller therefore never gets a binding with an empty field.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;

public final class QsMediaWidgetVideoWarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoPlayView;

  @NonNull
  public final ImageView videoWarnBackView;

  private QsMediaWidgetVideoWarnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoPlayView, @NonNull ImageView videoWarnBackView) {
    this.rootView = rootView;
    this.videoPlayView = videoPlayView;
    this.videoWarnBackView = videoWarnBackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaWidgetVideoWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsMediaWidgetVideoWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView follows when attachToParent is set.
    View root = inflater.inflate(R.layout.qs_media_widget_video_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsMediaWidgetVideoWarnBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; a missing child breaks to the throw below, which reports
    // that id's full resource name, e.g. the one for video_play_view when the play view is absent.
    missingId: {
      id = R.id.video_play_view;
      TextView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_warn_back_view;
      ImageView videoWarnBackView = ViewBindings.findChildViewById(rootView, id);
      if (videoWarnBackView == null) {
        break missingId;
      }

      return new QsMediaWidgetVideoWarnBinding((FrameLayout) rootView, videoPlayView,
          videoWarnBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
