/*
 * Wraps one inflated consult_item_health_photo_list layout, exposing imgHead, imgPhoto and
 * textName as final fields beside a private ConstraintLayout root. Both inflate overloads hand the
 * new root to bind, which looks up all three ids before calling the private constructor, so every
 * field of a built binding is non-null.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemHealthPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout imgHead;

  @NonNull
  public final QMUIRadiusImageView2 imgPhoto;

  @NonNull
  public final QSSkinTextView textName;

  private ConsultItemHealthPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout imgHead, @NonNull QMUIRadiusImageView2 imgPhoto,
      @NonNull QSSkinTextView textName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgPhoto = imgPhoto;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemHealthPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemHealthPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind requires; a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.consult_item_health_photo_list, parent, false);
    // Only valid with a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemHealthPhotoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the search; e.g. with imgHead present and imgPhoto absent, id
    // still holds R.id.imgPhoto when the block is left.
    missingId: {
      id = R.id.imgHead;
      QSSkinConstraintLayout imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      QMUIRadiusImageView2 imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.textName;
      QSSkinTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ConsultItemHealthPhotoListBinding((ConstraintLayout) rootView, imgHead, imgPhoto,
          textName);
    }
    // Resolves the stored id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
