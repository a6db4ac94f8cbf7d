/*
 * Holds typed references to the jd_common_dialog_advert layout: a skinned close button and an
 * image under a LinearLayout root. inflate creates the views and hands the root to bind. bind
 * checks the close view first, then the image, and throws on the first one absent.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.common.R;

public final class JdCommonDialogAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final ImageView imageView;

  private JdCommonDialogAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonDialogAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.jd_common_dialog_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonDialogAdvertBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor. id then names the view that was not
    // found.
    missingId: {
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new JdCommonDialogAdvertBinding((LinearLayout) rootView, closeView, imageView);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
