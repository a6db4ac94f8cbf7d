/*
 * Binds the jd_integral_common_dialog_receive layout, whose root must be a LinearLayout, to eight
 * child views: four TextViews, an ImageView, a nested LinearLayout, a ConstraintLayout and a
 * skinned button. Callers inflate a fresh root, optionally attaching it to a parent, or hand an
 * existing root to bind. bind checks the ids in a fixed order and throws, naming the first one
 * absent. The root is cast only once every child has been found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdIntegralCommonDialogReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final TextView integralView;

  @NonNull
  public final QSSkinButtonView receiveView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  private JdIntegralCommonDialogReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desView, @NonNull ImageView imageView,
      @NonNull LinearLayout integralLayout, @NonNull TextView integralView,
      @NonNull QSSkinButtonView receiveView, @NonNull ConstraintLayout textLayout,
      @NonNull TextView textView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.desView = desView;
    this.imageView = imageView;
    this.integralLayout = integralLayout;
    this.integralView = integralView;
    this.receiveView = receiveView;
    this.textLayout = textLayout;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdIntegralCommonDialogReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdIntegralCommonDialogReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; parent only supplies layout params
    // at this step.
    View root = inflater.inflate(R.layout.jd_integral_common_dialog_receive, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdIntegralCommonDialogReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so if desView and titleView are both missing the message names
      // desView.
      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.integralLayout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.integralView;
      TextView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.receiveView;
      // Assigned as QSSkinButtonView, so a view of another class under receiveView fails with
      // ClassCastException.
      QSSkinButtonView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all eight lookups, so a missing child is reported
      // before a wrong root type.
      return new JdIntegralCommonDialogReceiveBinding((LinearLayout) rootView, desView, imageView,
          integralLayout, integralView, receiveView, textLayout, textView, titleView);
    }
    // getResourceName expands the failing id into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
