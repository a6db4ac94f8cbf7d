/*
 * Binds view_consultant_rmd_avatar, whose QSSkinFrameLayout root frames a single QSSkinImageView
 * called image. Either inflate overload builds the tree, attaching it to a parent only when asked.
 * Both then pass it to bind, which looks up the image and returns the holder or throws if the
 * image is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class ViewConsultantRmdAvatarBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinImageView image;

  private ViewConsultantRmdAvatarBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultantRmdAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false. The avatar root is returned
    // unattached, without XML-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultantRmdAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned root is always the avatar frame. A true
    // value with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_consultant_rmd_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultantRmdAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The lookup walks the views beneath rootView for the ID image. Null means the layout lacks
      // it, and the code breaks to the error path.
      QSSkinImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView must be a QSSkinFrameLayout, or the cast throws ClassCastException.
      return new ViewConsultantRmdAvatarBinding((QSSkinFrameLayout) rootView, image);
    }
    // Builds the failure message from the ID left in id when the lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
