/*
 * Binds the single-view layout jd_consult_appointment_item_time, whose root is itself the
 * QSSkinButtonView exposed as tvTimeIntervalText. Both inflate overloads inflate the layout and
 * pass the root to bind, which builds the binding without searching for any child, so rootView and
 * tvTimeIntervalText are always the same object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdConsultAppointmentItemTimeBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  @NonNull
  public final QSSkinButtonView tvTimeIntervalText;

  private JdConsultAppointmentItemTimeBinding(@NonNull QSSkinButtonView rootView,
      @NonNull QSSkinButtonView tvTimeIntervalText) {
    this.rootView = rootView;
    this.tvTimeIntervalText = tvTimeIntervalText;
  }

  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attaching happens
    // below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed here; the cast throws ClassCastException if the inflated root is
    // not a QSSkinButtonView.
    QSSkinButtonView tvTimeIntervalText = (QSSkinButtonView) rootView;

    return new JdConsultAppointmentItemTimeBinding((QSSkinButtonView) rootView, tvTimeIntervalText);
  }
}
