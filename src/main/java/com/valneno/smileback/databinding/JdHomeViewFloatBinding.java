/*
 * Binds a floating view made of two AppCompatImageView children, ivCloseFloat and ivFloatViewShow,
 * onto a container. inflate attaches the layout into the given parent and bind then searches that
 * parent, so getRoot returns the caller's container. No cast is made on the root, so any View type
 * is accepted.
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

public final class JdHomeViewFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCloseFloat;

  @NonNull
  public final AppCompatImageView ivFloatViewShow;

  private JdHomeViewFloatBinding(@NonNull View rootView, @NonNull AppCompatImageView ivCloseFloat,
      @NonNull AppCompatImageView ivFloatViewShow) {
    this.rootView = rootView;
    this.ivCloseFloat = ivCloseFloat;
    this.ivFloatViewShow = ivFloatViewShow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_home_view_float, parent);
    // Binding parent works because the inflated children now sit beneath it; calling bind on a
    // container without them throws.
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewFloatBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCloseFloat;
      AppCompatImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.ivFloatViewShow;
      AppCompatImageView ivFloatViewShow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewShow == null) {
        break missingId;
      }

      return new JdHomeViewFloatBinding(rootView, ivCloseFloat, ivFloatViewShow);
    }
    // Reached only after a break: if ivCloseFloat is found but ivFloatViewShow is not, the message
    // names ivFloatViewShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
