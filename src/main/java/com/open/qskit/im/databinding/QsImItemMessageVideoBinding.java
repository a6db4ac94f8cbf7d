/*
 * Wraps the video-message item layout in eight views under a FrameLayout root: download and upload
 * LinearLayouts with a ProgressBar each, a duration TextView, a play icon, an ImageView and
 * sendEndLayout. inflate loads qs_im_item_message_video. bind finds the views in alphabetical
 * order of their ids and throws on the first one missing, so the holder either has every field set
 * or is not created. Showing or hiding the download and upload parts is up to the code holding the
 * binding.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgressView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final ImageView qsImImageView;

  @NonNull
  public final LinearLayout sendEndLayout;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final ProgressBar uploadProgressView;

  private QsImItemMessageVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout downloadLayout, @NonNull ProgressBar downloadProgressView,
      @NonNull TextView durationView, @NonNull AppCompatImageView playView,
      @NonNull ImageView qsImImageView, @NonNull LinearLayout sendEndLayout,
      @NonNull LinearLayout uploadLayout, @NonNull ProgressBar uploadProgressView) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.downloadProgressView = downloadProgressView;
    this.durationView = durationView;
    this.playView = playView;
    this.qsImImageView = qsImImageView;
    this.sendEndLayout = sendEndLayout;
    this.uploadLayout = uploadLayout;
    this.uploadProgressView = uploadProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_item_message_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup below follows the same steps: store the id, search the root's children, and
      // break to the error path on null, which leaves id naming the failed view.
      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      ProgressBar downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.playView;
      // playView is looked up as AppCompatImageView, so a plain ImageView under this id fails with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.qsImImageView;
      ImageView qsImImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImImageView == null) {
        break missingId;
      }

      id = R.id.sendEndLayout;
      LinearLayout sendEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendEndLayout == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.uploadProgressView;
      ProgressBar uploadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressView == null) {
        break missingId;
      }

      return new QsImItemMessageVideoBinding((FrameLayout) rootView, downloadLayout,
          downloadProgressView, durationView, playView, qsImImageView, sendEndLayout, uploadLayout,
          uploadProgressView);
    }
    // For example, a layout lacking sendEndLayout passes the first five lookups and breaks at the
    // sixth. The message then names id/sendEndLayout, and uploadLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
