/*
 * Binds the consult_item_consultant_level_item layout, rooted in a LinearLayout, to its hour and
 * label text views. inflate creates the views and passes the root to bind, which finds both text
 * views by id and casts the root to LinearLayout before building the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultItemConsultantLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLevelChildHour;

  @NonNull
  public final AppCompatTextView tvLevelChildLabel;

  private ConsultItemConsultantLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLevelChildHour, @NonNull AppCompatTextView tvLevelChildLabel) {
    this.rootView = rootView;
    this.tvLevelChildHour = tvLevelChildHour;
    this.tvLevelChildLabel = tvLevelChildLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, if asked for, is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.consult_item_consultant_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantLevelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // tvLevelChildHour is checked before tvLevelChildLabel, so when both are absent the exception
    // names the hour view.
    missingId: {
      id = R.id.tvLevelChildHour;
      AppCompatTextView tvLevelChildHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelChildHour == null) {
        break missingId;
      }

      id = R.id.tvLevelChildLabel;
      AppCompatTextView tvLevelChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelChildLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class makes this cast throw
      // ClassCastException even though both children were found.
      return new ConsultItemConsultantLevelItemBinding((LinearLayout) rootView, tvLevelChildHour,
          tvLevelChildLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
