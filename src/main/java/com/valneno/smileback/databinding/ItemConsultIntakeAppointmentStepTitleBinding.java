/*
 * Binds a step-title layout made of four index buttons, two line views, four step text views and
 * an inner stepLayout, all under a ConstraintLayout root. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each of the eleven children in turn and
 * constructs the binding only once all are present. The object holds nothing beyond these final
 * references, so one instance stays tied to the single view tree it was bound to.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemConsultIntakeAppointmentStepTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView stepIndexView1;

  @NonNull
  public final QSSkinButtonView stepIndexView2;

  @NonNull
  public final QSSkinButtonView stepIndexView3;

  @NonNull
  public final QSSkinButtonView stepIndexView4;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout stepLayout;

  /**
   * There are two line views for four index views, and bind fails if either line view is absent.
   */
  @NonNull
  public final QSSkinView stepLineView1;

  @NonNull
  public final QSSkinView stepLineView2;

  @NonNull
  public final QSSkinTextView stepTextView1;

  @NonNull
  public final QSSkinTextView stepTextView2;

  @NonNull
  public final QSSkinTextView stepTextView3;

  @NonNull
  public final QSSkinTextView stepTextView4;

  private ItemConsultIntakeAppointmentStepTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView stepIndexView1, @NonNull QSSkinButtonView stepIndexView2,
      @NonNull QSSkinButtonView stepIndexView3, @NonNull QSSkinButtonView stepIndexView4,
      @NonNull ConstraintLayout stepLayout, @NonNull QSSkinView stepLineView1,
      @NonNull QSSkinView stepLineView2, @NonNull QSSkinTextView stepTextView1,
      @NonNull QSSkinTextView stepTextView2, @NonNull QSSkinTextView stepTextView3,
      @NonNull QSSkinTextView stepTextView4) {
    this.rootView = rootView;
    this.stepIndexView1 = stepIndexView1;
    this.stepIndexView2 = stepIndexView2;
    this.stepIndexView3 = stepIndexView3;
    this.stepIndexView4 = stepIndexView4;
    this.stepLayout = stepLayout;
    this.stepLineView1 = stepLineView1;
    this.stepLineView2 = stepLineView2;
    this.stepTextView1 = stepTextView1;
    this.stepTextView2 = stepTextView2;
    this.stepTextView3 = stepTextView3;
    this.stepTextView4 = stepTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultIntakeAppointmentStepTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultIntakeAppointmentStepTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; it does not attach. The manual addView
    // below throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_consult_intake_appointment_step_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultIntakeAppointmentStepTitleBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names exactly the child that was
    // not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If several children are missing, only the
      // first in that order is reported; with both stepIndexView1 and stepTextView4 absent, the
      // error names stepIndexView1.
      id = R.id.stepIndexView1;
      // The lookup's return type comes from the declared variable, so a view of an incompatible
      // class under this id fails with ClassCastException here, not with the missing-view error.
      QSSkinButtonView stepIndexView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView1 == null) {
        break missingId;
      }

      id = R.id.stepIndexView2;
      QSSkinButtonView stepIndexView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView2 == null) {
        break missingId;
      }

      id = R.id.stepIndexView3;
      QSSkinButtonView stepIndexView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView3 == null) {
        break missingId;
      }

      id = R.id.stepIndexView4;
      QSSkinButtonView stepIndexView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView4 == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepLineView1;
      QSSkinView stepLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView1 == null) {
        break missingId;
      }

      id = R.id.stepLineView2;
      QSSkinView stepLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView2 == null) {
        break missingId;
      }

      id = R.id.stepTextView1;
      QSSkinTextView stepTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView1 == null) {
        break missingId;
      }

      id = R.id.stepTextView2;
      QSSkinTextView stepTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView2 == null) {
        break missingId;
      }

      id = R.id.stepTextView3;
      QSSkinTextView stepTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView3 == null) {
        break missingId;
      }

      id = R.id.stepTextView4;
      QSSkinTextView stepTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new ItemConsultIntakeAppointmentStepTitleBinding((ConstraintLayout) rootView,
          stepIndexView1, stepIndexView2, stepIndexView3, stepIndexView4, stepLayout, stepLineView1,
          stepLineView2, stepTextView1, stepTextView2, stepTextView3, stepTextView4);
    }
    // getResourceName yields a "package:id/entry" string. If stepLineView2 were the first missing
    // child, the message would end in ":id/stepLineView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
