/*
 * Binds fragment_tracking_curve, a FrameLayout root holding a StatusView and a
 * JDIntakeTrackingCurveView, to final fields. inflate creates the views and routes them through
 * bind. bind looks up curve_status before curve_view and throws on the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.archives.view.JDIntakeTrackingCurveView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class FragmentTrackingCurveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView curveStatus;

  @NonNull
  public final JDIntakeTrackingCurveView curveView;

  private FragmentTrackingCurveBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView curveStatus, @NonNull JDIntakeTrackingCurveView curveView) {
    this.rootView = rootView;
    this.curveStatus = curveStatus;
    this.curveView = curveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingCurveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_tracking_curve, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingCurveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if both views are missing only curve_status is named in the error.
      id = R.id.curve_status;
      StatusView curveStatus = ViewBindings.findChildViewById(rootView, id);
      if (curveStatus == null) {
        break missingId;
      }

      id = R.id.curve_view;
      JDIntakeTrackingCurveView curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new FragmentTrackingCurveBinding((FrameLayout) rootView, curveStatus, curveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate attached the root before calling bind, the root stays in the parent even though
    // this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
