/*
 * Holds typed references to the five views of the jd_consult_item_filter_city_new layout under a
 * ConstraintLayout root: a help anchor text view, a choice tag layout, a location icon, and
 * city-name and location text views. inflate creates the root detached and hands it to bind, which
 * requires each of the five IDs. If one is missing, bind throws an exception that names the first
 * absent ID in lookup order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultItemFilterCityNewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout to match the cast in bind. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpAnchor;

  @NonNull
  public final QSSkinLinearLayout ivChoiceTag;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final QSSkinTextView tvCityName;

  @NonNull
  public final QSSkinTextView tvLocation;

  private JdConsultItemFilterCityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helpAnchor, @NonNull QSSkinLinearLayout ivChoiceTag,
      @NonNull AppCompatImageView ivLocation, @NonNull QSSkinTextView tvCityName,
      @NonNull QSSkinTextView tvLocation) {
    this.rootView = rootView;
    this.helpAnchor = helpAnchor;
    this.ivChoiceTag = ivChoiceTag;
    this.ivLocation = ivLocation;
    this.tvCityName = tvCityName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemFilterCityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemFilterCityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, not the parent. The
    // parent is still used to build layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.jd_consult_item_filter_city_new, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemFilterCityNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // help_anchor is checked first. If it is absent, the exception names it even when the other
      // four views are missing too.
      id = R.id.help_anchor;
      TextView helpAnchor = ViewBindings.findChildViewById(rootView, id);
      if (helpAnchor == null) {
        break missingId;
      }

      id = R.id.ivChoiceTag;
      QSSkinLinearLayout ivChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      QSSkinTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      QSSkinTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new JdConsultItemFilterCityNewBinding((ConstraintLayout) rootView, helpAnchor,
          ivChoiceTag, ivLocation, tvCityName, tvLocation);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
