/*
 * Wraps a loading footer and keeps no child views. inflate attaches the layout into a given parent
 * and binds that parent, so the binding only records the container as its root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdHomeViewMediaCommentFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private JdHomeViewMediaCommentFooterLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewMediaCommentFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout to parent; nothing further is looked up afterwards.
    inflater.inflate(R.layout.jd_home_view_media_comment_footer_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeViewMediaCommentFooterLoadingBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails at bind with the parameter name as its message
    // rather than later through getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeViewMediaCommentFooterLoadingBinding(rootView);
  }
}
