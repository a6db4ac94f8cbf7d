/*
 * Binds the consult_item_consultant_media layout, rooted in a ConstraintLayout, to its two image
 * views, ivBackground and ivForce. inflate creates the layout unattached, adds it to the parent
 * only when asked, and then hands the root to bind. bind finds both images by id before casting
 * the root, so a returned binding always holds both images and a ConstraintLayout root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultItemConsultantMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivForce;

  private ConsultItemConsultantMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivForce) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivForce = ivForce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching, so the addView below is the only place
    // the root joins parent.
    View root = inflater.inflate(R.layout.consult_item_consultant_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // ivBackground is looked up first; if both images are absent, the error names ivBackground and
    // ivForce is never searched for.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivForce;
      AppCompatImageView ivForce = ViewBindings.findChildViewById(rootView, id);
      if (ivForce == null) {
        break missingId;
      }

      return new ConsultItemConsultantMediaBinding((ConstraintLayout) rootView, ivBackground,
          ivForce);
    }
    // getResourceName turns the int id into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
