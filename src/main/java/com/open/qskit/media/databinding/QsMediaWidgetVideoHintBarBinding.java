/*
 * The class binds qs_media_widget_video_hint_bar, a LinearLayout holding a seek ImageView and a
 * TextView, so callers use fields instead of looking views up. Both inflate overloads funnel into
 * bind, which checks each id in turn and throws naming the first one that is missing.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;

public final class QsMediaWidgetVideoHintBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qsVideoHintSeekView;

  @NonNull
  public final TextView qsVideoHintTextView;

  private QsMediaWidgetVideoHintBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qsVideoHintSeekView, @NonNull TextView qsVideoHintTextView) {
    this.rootView = rootView;
    this.qsVideoHintSeekView = qsVideoHintSeekView;
    this.qsVideoHintTextView = qsVideoHintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaWidgetVideoHintBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsMediaWidgetVideoHintBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.qs_media_widget_video_hint_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsMediaWidgetVideoHintBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block reports the id that
    // failed.
    missingId: {
      id = R.id.qsVideoHintSeekView;
      ImageView qsVideoHintSeekView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoHintSeekView == null) {
        break missingId;
      }

      id = R.id.qsVideoHintTextView;
      TextView qsVideoHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoHintTextView == null) {
        break missingId;
      }

      // The root is cast, so the layout's top view must be a LinearLayout.
      return new QsMediaWidgetVideoHintBarBinding((LinearLayout) rootView, qsVideoHintSeekView,
          qsVideoHintTextView);
    }
    // The resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
