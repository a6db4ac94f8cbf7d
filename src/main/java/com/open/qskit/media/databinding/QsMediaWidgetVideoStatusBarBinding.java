/*
 * Binds the video widget's status-bar layout, a LinearLayout root holding a progress bar between a
 * left and a right icon. inflate builds the view tree and passes its root to bind. bind looks up
 * the three required children by id and fails with the name of the first one missing, so every
 * binding it returns has all fields filled.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;

public final class QsMediaWidgetVideoStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qsVideoProgressLeftIconView;

  @NonNull
  public final ImageView qsVideoProgressRightIconView;

  @NonNull
  public final ProgressBar qsVideoProgressView;

  private QsMediaWidgetVideoStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qsVideoProgressLeftIconView,
      @NonNull ImageView qsVideoProgressRightIconView, @NonNull ProgressBar qsVideoProgressView) {
    this.rootView = rootView;
    this.qsVideoProgressLeftIconView = qsVideoProgressLeftIconView;
    this.qsVideoProgressRightIconView = qsVideoProgressRightIconView;
    this.qsVideoProgressView = qsVideoProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaWidgetVideoStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsMediaWidgetVideoStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params; the view is added
    // by hand below only when asked, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.qs_media_widget_video_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsMediaWidgetVideoStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break out of this block leaves it naming the child not
    // found; the checks run in field order, so with both icons missing the left one is reported.
    missingId: {
      id = R.id.qsVideoProgressLeftIconView;
      ImageView qsVideoProgressLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoProgressLeftIconView == null) {
        break missingId;
      }

      id = R.id.qsVideoProgressRightIconView;
      ImageView qsVideoProgressRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoProgressRightIconView == null) {
        break missingId;
      }

      id = R.id.qsVideoProgressView;
      ProgressBar qsVideoProgressView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoProgressView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, as in the inflated layout; any other view
      // type throws ClassCastException here.
      return new QsMediaWidgetVideoStatusBarBinding((LinearLayout) rootView,
          qsVideoProgressLeftIconView, qsVideoProgressRightIconView, qsVideoProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
