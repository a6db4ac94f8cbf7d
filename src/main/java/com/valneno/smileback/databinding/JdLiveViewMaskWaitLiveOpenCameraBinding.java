/*
 * Binds the open-camera mask to typed fields: a ConstraintLayout root holding a question TextView
 * and two QMUIRoundButtons for opening the camera now or later. Both inflate methods produce the
 * view and pass it to bind. bind looks up the two buttons, takes the root itself as the mask
 * field, then looks up the question text. The first child that cannot be found ends binding with a
 * NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewMaskWaitLiveOpenCameraBinding implements ViewBinding {
  /**
   * Same instance as layoutLiveCameraMask.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLaterOpenCamera;

  @NonNull
  public final QMUIRoundButton btnOpenCamera;

  @NonNull
  public final ConstraintLayout layoutLiveCameraMask;

  @NonNull
  public final TextView tvLiveOpenCameraQuestion;

  private JdLiveViewMaskWaitLiveOpenCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLaterOpenCamera, @NonNull QMUIRoundButton btnOpenCamera,
      @NonNull ConstraintLayout layoutLiveCameraMask,
      @NonNull TextView tvLiveOpenCameraQuestion) {
    this.rootView = rootView;
    this.btnLaterOpenCamera = btnLaterOpenCamera;
    this.btnOpenCamera = btnOpenCamera;
    this.layoutLiveCameraMask = layoutLiveCameraMask;
    this.tvLiveOpenCameraQuestion = tvLiveOpenCameraQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveOpenCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveOpenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params, but the view is attached only below and only if
    // attachToParent is set, in which case parent must not be null.
    View root = inflater.inflate(R.layout.jd_live_view_mask_wait_live_open_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveOpenCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The buttons are searched first, so a layout lacking both reports btnLaterOpenCamera.
      id = R.id.btnLaterOpenCamera;
      QMUIRoundButton btnLaterOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnLaterOpenCamera == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      QMUIRoundButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      // No lookup here: the mask is the root cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      ConstraintLayout layoutLiveCameraMask = (ConstraintLayout) rootView;

      id = R.id.tv_live_open_camera_question;
      TextView tvLiveOpenCameraQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOpenCameraQuestion == null) {
        break missingId;
      }

      return new JdLiveViewMaskWaitLiveOpenCameraBinding((ConstraintLayout) rootView,
          btnLaterOpenCamera, btnOpenCamera, layoutLiveCameraMask, tvLiveOpenCameraQuestion);
    }
    // id is one of the three searched ids, never the mask's, since the mask step cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
