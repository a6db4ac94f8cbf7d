/*
 * Binds the views of layout jd_consult_item_rmd_place to typed fields, so callers reach five child
 * views without calling findViewById. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each required child by id and throws NullPointerException naming
 * the first id it cannot find. Otherwise it builds a binding whose fields never change afterwards,
 * and it casts the root to ConstraintLayout along the way.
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

public final class JdConsultItemRmdPlaceBinding implements ViewBinding {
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

  /**
   * Private, so the only caller is bind, and bind has already checked that all five children
   * exist.
   */
  private JdConsultItemRmdPlaceBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Same as a null parent and false: the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static JdConsultItemRmdPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and then added with addView, so a given
   * parent still sizes the root's layout params. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static JdConsultItemRmdPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_item_rmd_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemRmdPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read only after a break, so it names the first missing
    // view. For example, with help_anchor found and ivChoiceTag absent, the message names
    // ivChoiceTag and the later lookups never run.
    missingId: {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all five
      // children were found.
      return new JdConsultItemRmdPlaceBinding((ConstraintLayout) rootView, helpAnchor, ivChoiceTag,
          ivLocation, tvCityName, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
