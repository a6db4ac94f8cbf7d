/*
 * Wraps the face view layout: inflate builds the view tree from the layout resource and hands its
 * root to bind, which finds the background skin view and the image view by id. The private
 * constructor keeps the root and both children in final fields, so callers reach each child
 * without repeating lookups. Binding succeeds only if the root is a ConstraintLayout and both
 * children exist; otherwise bind throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMoodMainViewFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView bgView;

  @NonNull
  public final ImageView imageView;

  private JdMoodMainViewFaceBinding(@NonNull ConstraintLayout rootView, @NonNull QSSkinView bgView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodMainViewFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodMainViewFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // done by hand below, so a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.jd_mood_main_view_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodMainViewFaceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgView;
      QSSkinView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JdMoodMainViewFaceBinding((ConstraintLayout) rootView, bgView, imageView);
    }
    // getResourceName returns the package:type/entry form, so a missing bgView is reported with a
    // name ending in :id/bgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
