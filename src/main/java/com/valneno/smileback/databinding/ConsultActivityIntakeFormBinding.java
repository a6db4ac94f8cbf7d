/*
 * Inflates the consult_activity_intake_form layout and holds typed references to its commit view,
 * form content container, scroll view and StatusView. Both inflate overloads end in bind. bind
 * looks each required child up by id in a fixed order and builds the binding only when all four
 * are found. Otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a ConstraintLayout, since bind casts it to that type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ConsultActivityIntakeFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final LinearLayout formContent;

  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final StatusView statusView;

  private ConsultActivityIntakeFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commitView, @NonNull LinearLayout formContent,
      @NonNull NestedScrollView formScrollView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.commitView = commitView;
    this.formContent = formContent;
    this.formScrollView = formScrollView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityIntakeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ConsultActivityIntakeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.consult_activity_intake_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityIntakeFormBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    missingId: {
      id = R.id.commit_view;
      TextView commitView = ViewBindings.findChildViewById(rootView, id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.formContent;
      LinearLayout formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      NestedScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-id error.
      return new ConsultActivityIntakeFormBinding((ConstraintLayout) rootView, commitView,
          formContent, formScrollView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
