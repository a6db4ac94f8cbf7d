/*
 * Wraps the activity_image_save layout: it inflates the layout, or takes a root that is already
 * inflated, then looks up four required child views by id and keeps them in final fields next to
 * the ConstraintLayout root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor. So every instance holds non-null references to all four views, and a
 * layout lacking one of them makes bind throw rather than return a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ActivityImageSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageSaveBottom;

  @NonNull
  public final AppCompatImageView imageSaveImage;

  @NonNull
  public final LinearLayout imageSaveLocal;

  @NonNull
  public final LinearLayout imageSaveShare;

  private ActivityImageSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageSaveBottom, @NonNull AppCompatImageView imageSaveImage,
      @NonNull LinearLayout imageSaveLocal, @NonNull LinearLayout imageSaveShare) {
    this.rootView = rootView;
    this.imageSaveBottom = imageSaveBottom;
    this.imageSaveImage = imageSaveImage;
    this.imageSaveLocal = imageSaveLocal;
    this.imageSaveShare = imageSaveShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here, because false stops the inflater
    // from attaching. Attaching is done by hand below, and root is always the inflated view, never
    // the parent. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSaveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_save_bottom;
      LinearLayout imageSaveBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveBottom == null) {
        break missingId;
      }

      id = R.id.image_save_image;
      AppCompatImageView imageSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveImage == null) {
        break missingId;
      }

      id = R.id.image_save_local;
      LinearLayout imageSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveLocal == null) {
        break missingId;
      }

      id = R.id.image_save_share;
      LinearLayout imageSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveShare == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new ActivityImageSaveBinding((ConstraintLayout) rootView, imageSaveBottom,
          imageSaveImage, imageSaveLocal, imageSaveShare);
    }
    // Reached only through a break, with id holding the first absent view; if image_save_local and
    // image_save_share are both missing, the message names image_save_local.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
