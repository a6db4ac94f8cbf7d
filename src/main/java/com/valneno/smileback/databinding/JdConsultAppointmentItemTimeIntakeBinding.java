/*
 * Binds the layout jd_consult_appointment_item_time_intake, a QSSkinConstraintLayout root holding
 * a QSSkinButtonView tag and a QSSkinTextView time. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order, then either returns a
 * binding holding both or throws naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemTimeIntakeBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView tagBeforeDown;

  @NonNull
  public final QSSkinTextView tvTime;

  private JdConsultAppointmentItemTimeIntakeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView tagBeforeDown, @NonNull QSSkinTextView tvTime) {
    this.rootView = rootView;
    this.tagBeforeDown = tagBeforeDown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemTimeIntakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemTimeIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; with attachToParent true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_time_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemTimeIntakeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, so reaching
    // the return inside means both children were found.
    missingId: {
      id = R.id.tag_before_down;
      QSSkinButtonView tagBeforeDown = ViewBindings.findChildViewById(rootView, id);
      if (tagBeforeDown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      QSSkinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new JdConsultAppointmentItemTimeIntakeBinding((QSSkinConstraintLayout) rootView, tagBeforeDown, tvTime);
    }
    // For example, if tv_time is absent, getResourceName yields a name of the form
    // package:id/tv_time and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
