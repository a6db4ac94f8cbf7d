/*
 * Binds the jd_consult_appointment_item_object_point layout: a ConstraintLayout root with
 * guideView, pointView and textView children. Both inflate overloads end in bind, which finds each
 * child, throws with the missing id's name if any is absent, and otherwise builds the holder.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultAppointmentItemObjectPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a platform TextView, so any TextView with this id satisfies the lookup; no skin-kit
   * subclass is needed for this child.
   */
  @NonNull
  public final TextView guideView;

  /**
   * A general QSSkinView, not a text or image view, so only View-level methods are available
   * through this field.
   */
  @NonNull
  public final QSSkinView pointView;

  @NonNull
  public final QSSkinTextView textView;

  private JdConsultAppointmentItemObjectPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideView, @NonNull QSSkinView pointView,
      @NonNull QSSkinTextView textView) {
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
  public static JdConsultAppointmentItemObjectPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemObjectPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below instead of by the inflater; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_object_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemObjectPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked guideView, pointView, textView in that order, and the block is left
      // at the first null.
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
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must also be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new JdConsultAppointmentItemObjectPointBinding((ConstraintLayout) rootView, guideView,
          pointView, textView);
    }
    // For example, if guideView and pointView exist but textView does not, id was last set to
    // R.id.textView and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
