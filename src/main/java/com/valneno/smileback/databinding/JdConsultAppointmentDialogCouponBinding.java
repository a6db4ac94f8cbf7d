/*
 * Holds typed references to the close text view and the recycler view of the coupon dialog layout,
 * so callers need no lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds the two children, casts the root to LinearLayout and hands all three to
 * the private constructor. getRoot returns that root for the caller to show.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultAppointmentDialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  private JdConsultAppointmentDialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Passing true
    // here would make inflate return parent rather than the new root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.jd_consult_appointment_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentDialogCouponBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves the absent child's id for the message.
    // For example, if closeView is found but recyclerView is not, the exception text ends in
    // ":id/recyclerView".
    missingId: {
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JdConsultAppointmentDialogCouponBinding((LinearLayout) rootView, closeView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
