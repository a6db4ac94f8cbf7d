/*
 * Binds view_item_intake_enterprise_contact, a ConstraintLayout row with two AppCompatTextViews,
 * key and value. inflate builds the row, attaches it only when attachToParent is true, and passes
 * it to bind. bind finds key first and then value, and returns the holder only when both are
 * present. A missing view ends the call with a NullPointerException naming the first absent ID, so
 * a row lacking both reports key.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewItemIntakeEnterpriseContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatTextView value;

  private ViewItemIntakeEnterpriseContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView key, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemIntakeEnterpriseContactBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the row detached, with no parent from which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemIntakeEnterpriseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false at inflation so addView below is the only place the row is
    // attached. This keeps the returned root the row itself.
    View root = inflater.inflate(R.layout.view_item_intake_enterprise_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemIntakeEnterpriseContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.key;
      // key is searched for first. If it is null, the search for value never runs.
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      // Reached only when key was found. A null here breaks out with id already set to value.
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewItemIntakeEnterpriseContactBinding((ConstraintLayout) rootView, key, value);
    }
    // Only a break leads here. The resource name of the stored id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
