/*
 * Binds the jd_listen_float_view layout, which is inflated straight into a caller-supplied parent
 * instead of into a root of its own. The parent therefore serves as the binding's root, and
 * floatBt is found among its children.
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

public final class JdListenFloatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView floatBt;

  private JdListenFloatViewBinding(@NonNull View rootView, @NonNull AppCompatImageView floatBt) {
    this.rootView = rootView;
    this.floatBt = floatBt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, and parent is checked explicitly, because the layout's
   * views are added directly into it. bind then receives parent itself, so getRoot returns that
   * container.
   */
  @NonNull
  public static JdListenFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_listen_float_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdListenFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatBt;
      AppCompatImageView floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      return new JdListenFloatViewBinding(rootView, floatBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
