/*
 * The class binds qs_media_widget_video_hint, whose views are inflated straight into a parent and
 * found under it. The binding's root is therefore the parent itself. The six fields cover the hint
 * layouts and text, the hint bar, and the brightness and volume status bars. bind checks each id
 * in turn and throws naming the first missing one.
 */
package com.open.qskit.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.media.R;
import com.open.qskit.media.view.QSVideoHintBar;
import com.open.qskit.media.view.QSVideoStatusBar;

public final class QsMediaWidgetVideoHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout hintSafeLayout;

  @NonNull
  public final LinearLayout hintTextLayout;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final QSVideoStatusBar qsVideoBrightnessView;

  @NonNull
  public final QSVideoHintBar qsVideoHintView;

  @NonNull
  public final QSVideoStatusBar qsVideoVolumeView;

  private QsMediaWidgetVideoHintBinding(@NonNull View rootView,
      @NonNull LinearLayout hintSafeLayout, @NonNull LinearLayout hintTextLayout,
      @NonNull TextView hintTextView, @NonNull QSVideoStatusBar qsVideoBrightnessView,
      @NonNull QSVideoHintBar qsVideoHintView, @NonNull QSVideoStatusBar qsVideoVolumeView) {
    this.rootView = rootView;
    this.hintSafeLayout = hintSafeLayout;
    this.hintTextLayout = hintTextLayout;
    this.hintTextView = hintTextView;
    this.qsVideoBrightnessView = qsVideoBrightnessView;
    this.qsVideoHintView = qsVideoHintView;
    this.qsVideoVolumeView = qsVideoVolumeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QsMediaWidgetVideoHintBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is made explicitly; a null parent fails here rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the inflated views are added to it; the returned view is not used.
    inflater.inflate(R.layout.qs_media_widget_video_hint, parent);
    // The search starts from the parent, because that is where the views now live.
    return bind(parent);
  }

  @NonNull
  public static QsMediaWidgetVideoHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out reports the first missing view.
    missingId: {
      id = R.id.hintSafeLayout;
      LinearLayout hintSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintSafeLayout == null) {
        break missingId;
      }

      id = R.id.hintTextLayout;
      LinearLayout hintTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintTextLayout == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.qsVideoBrightnessView;
      QSVideoStatusBar qsVideoBrightnessView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoBrightnessView == null) {
        break missingId;
      }

      id = R.id.qsVideoHintView;
      QSVideoHintBar qsVideoHintView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoHintView == null) {
        break missingId;
      }

      id = R.id.qsVideoVolumeView;
      QSVideoStatusBar qsVideoVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (qsVideoVolumeView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed whatever the parent's type.
      return new QsMediaWidgetVideoHintBinding(rootView, hintSafeLayout, hintTextLayout,
          hintTextView, qsVideoBrightnessView, qsVideoHintView, qsVideoVolumeView);
    }
    // The resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
