/*
 * Binds the jd_mine_main_view_alumni layout into an existing parent. Unlike the other bindings, it
 * has no detached form. inflate adds the layout's views directly into parent, then bind treats
 * parent as the root and looks up the radius image view inside it. The binding therefore holds the
 * caller's ViewGroup as its root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdMineMainViewAlumniBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  private JdMineMainViewAlumniBinding(@NonNull View rootView,
      @NonNull QSSkinRadiusImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineMainViewAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the layout's views end up inside parent and the call
    // returns parent.
    inflater.inflate(R.layout.jd_mine_main_view_alumni, parent);
    // Binds against parent, since parent now contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static JdMineMainViewAlumniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new JdMineMainViewAlumniBinding(rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
