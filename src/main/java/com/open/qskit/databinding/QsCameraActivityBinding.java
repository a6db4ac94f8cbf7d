/*
 * Gives typed access to the views of the qs_camera_activity layout. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id and throws at once if one is
 * absent. The root is cast to FrameLayout, so the layout's root element must be one.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;
import com.open.qskit.image.camera.JCameraView;

/**
 * Binding of layout qs_camera_activity.
 */
public final class QsCameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JCameraView cameraView;

  @NonNull
  public final AppCompatImageView closeView;

  private QsCameraActivityBinding(@NonNull FrameLayout rootView, @NonNull JCameraView cameraView, @NonNull AppCompatImageView closeView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply the root's layout
    // params. Attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.qs_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsCameraActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this labeled block leaves id at
    // the first child that was not found.
    missingId: {
      id = R.id.camera_view;
      JCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      return new QsCameraActivityBinding((FrameLayout) rootView, cameraView, closeView);
    }
    // The exception carries the resource name of that id, for example naming close_view when only
    // the camera view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
