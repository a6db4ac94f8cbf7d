/*
 * Binds the floating advert layout, which is inflated straight into a container the caller
 * supplies. Unlike a binding that owns its root, this one uses that container as its root. bind
 * then finds the close view and the image view among the container's children.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeViewFloatAdvertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView homeAdvertCloseView;

  @NonNull
  public final AppCompatImageView homeAdvertImageView;

  private JdHomeViewFloatAdvertBinding(@NonNull View rootView,
      @NonNull AppCompatImageView homeAdvertCloseView,
      @NonNull AppCompatImageView homeAdvertImageView) {
    this.rootView = rootView;
    this.homeAdvertCloseView = homeAdvertCloseView;
    this.homeAdvertImageView = homeAdvertImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewFloatAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind is given parent. getRoot
    // therefore returns the caller's container, not a new view.
    inflater.inflate(R.layout.jd_home_view_float_advert, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewFloatAdvertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close view is checked first, so if both views are missing the message names
      // R.id.home_advert_close_view.
      id = R.id.home_advert_close_view;
      AppCompatImageView homeAdvertCloseView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertCloseView == null) {
        break missingId;
      }

      id = R.id.home_advert_image_view;
      AppCompatImageView homeAdvertImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertImageView == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type is accepted here.
      return new JdHomeViewFloatAdvertBinding(rootView, homeAdvertCloseView, homeAdvertImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
