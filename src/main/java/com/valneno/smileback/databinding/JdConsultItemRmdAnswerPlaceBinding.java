/*
 * Holds typed references to an item view rooted at a ConstraintLayout, with two image views and
 * two text views below it. inflate builds the tree and passes it to bind. bind resolves the four
 * children in a fixed order and gives up at the first missing one. On success every field is
 * non-null and stays the same for the life of the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultItemRmdAnswerPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoiceTag;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvLocation;

  private JdConsultItemRmdAnswerPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChoiceTag, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatTextView tvCityName, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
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
  public static JdConsultItemRmdAnswerPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemRmdAnswerPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attaching optional. When
    // it is requested, parent must not be null.
    View root = inflater.inflate(R.layout.jd_consult_item_rmd_answer_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemRmdAnswerPlaceBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each lookup overwrites id before it runs. For example, if ivChoiceTag and ivLocation are
    // found but tvCityName is not, the block exits with id equal to R.id.tvCityName. In that case
    // tvLocation is never searched.
    missingId: {
      id = R.id.ivChoiceTag;
      AppCompatImageView ivChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, so a wrong root type surfaces only once all
      // four children exist.
      return new JdConsultItemRmdAnswerPlaceBinding((ConstraintLayout) rootView, ivChoiceTag,
          ivLocation, tvCityName, tvLocation);
    }
    // Only a break reaches this code, and id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
