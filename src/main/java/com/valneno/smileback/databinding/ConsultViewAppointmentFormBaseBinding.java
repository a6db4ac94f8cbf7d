/*
 * Inflates consult_view_appointment_form_base and exposes its help icon, option FrameLayout, tip
 * text and title text as typed fields. inflate produces the root view and hands it to bind. bind
 * checks helpView, optionContent, tipView and tvInputTitle in that order and stops at the first
 * one that is absent. A complete lookup yields a binding wrapping the ConstraintLayout root. An
 * incomplete one ends in a NullPointerException carrying the resource name of the id that failed.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewAppointmentFormBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpView;

  @NonNull
  public final FrameLayout optionContent;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final AppCompatTextView tvInputTitle;

  private ConsultViewAppointmentFormBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpView, @NonNull FrameLayout optionContent, @NonNull TextView tipView,
      @NonNull AppCompatTextView tvInputTitle) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.optionContent = optionContent;
    this.tipView = tipView;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ConsultViewAppointmentFormBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewAppointmentFormBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.consult_view_appointment_form_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewAppointmentFormBaseBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id pointing at the view
    // that was not found. For example, a layout lacking tipView breaks after the third step, and
    // the message names tipView.
    missingId: {
      id = R.id.helpView;
      ImageView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.optionContent;
      FrameLayout optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      AppCompatTextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      return new ConsultViewAppointmentFormBaseBinding((ConstraintLayout) rootView, helpView,
          optionContent, tipView, tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
