/*
 * Binds the layout jd_consult_appointment_view_type_point, a ConstraintLayout root with a guide
 * TextView, a QSSkinView point and another TextView. Inflation passes the new root to bind, which
 * requires all three children and throws on the first missing id; otherwise it wraps them in a
 * binding whose fields are final.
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
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultAppointmentViewTypePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideView;

  @NonNull
  public final QSSkinView pointView;

  @NonNull
  public final TextView textView;

  private JdConsultAppointmentViewTypePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideView, @NonNull QSSkinView pointView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.pointView = pointView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentViewTypePointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentViewTypePointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_consult_appointment_view_type_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentViewTypePointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The lookup order is guideView, pointView, textView; a break at any step leaves id pointing
    // at that missing view.
    missingId: {
      id = R.id.guideView;
      TextView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.pointView;
      QSSkinView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout or a subclass;
      // otherwise a ClassCastException is thrown here.
      return new JdConsultAppointmentViewTypePointBinding((ConstraintLayout) rootView, guideView,
          pointView, textView);
    }
    // getResourceName maps the failing id back to its package:type/entry name, so for example a
    // missing pointView gives an entry ending in id/pointView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
