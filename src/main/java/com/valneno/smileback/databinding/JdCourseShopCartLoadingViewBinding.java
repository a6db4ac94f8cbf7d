/*
 * Wraps a loading layout that is inflated straight into a caller-supplied parent and exposes the
 * two skinned image views found in it. Callers use inflate, which adds the layout's children to
 * the parent and then binds the parent itself, or call bind on a view that already holds both
 * children. bind checks both ids before it builds the holder and throws with the name of the first
 * id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdCourseShopCartLoadingViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the parent rather than a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView imgLoadingView1;

  @NonNull
  public final QSSkinImageView imgLoadingView2;

  private JdCourseShopCartLoadingViewBinding(@NonNull View rootView,
      @NonNull QSSkinImageView imgLoadingView1, @NonNull QSSkinImageView imgLoadingView2) {
    this.rootView = rootView;
    this.imgLoadingView1 = imgLoadingView1;
    this.imgLoadingView2 = imgLoadingView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to the parent during inflation, so no separate root is kept and the
    // parent itself is then bound as the root.
    inflater.inflate(R.layout.jd_course_shop_cart_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseShopCartLoadingViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_loading_view_1;
      QSSkinImageView imgLoadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingView1 == null) {
        break missingId;
      }

      id = R.id.img_loading_view_2;
      QSSkinImageView imgLoadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingView2 == null) {
        break missingId;
      }

      return new JdCourseShopCartLoadingViewBinding(rootView, imgLoadingView1, imgLoadingView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
