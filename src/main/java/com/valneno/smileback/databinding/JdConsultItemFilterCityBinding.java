/*
 * Binds a linear-rooted city list item holding a selection mark image and a city name text; bind
 * requires both children, and the inflate overloads supply its root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultItemFilterCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceTag;

  @NonNull
  public final AppCompatTextView tvCityName;

  private JdConsultItemFilterCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChoiceTag, @NonNull AppCompatTextView tvCityName) {
    this.rootView = rootView;
    this.ivChoiceTag = ivChoiceTag;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemFilterCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; for list items, the three-argument form with the list as
    // parent keeps the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemFilterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.jd_consult_item_filter_city_new, whose root must be a LinearLayout for the
    // cast in bind.
    View root = inflater.inflate(R.layout.jd_consult_item_filter_city_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemFilterCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivChoiceTag is checked first, so when both children are missing the error names
      // ivChoiceTag.
      id = R.id.ivChoiceTag;
      AppCompatImageView ivChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Both lookups succeeded; the LinearLayout cast throws ClassCastException for any other root
      // type.
      return new JdConsultItemFilterCityBinding((LinearLayout) rootView, ivChoiceTag, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example one ending in
    // id/tvCityName when only the text view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
