/*
 * Binds the jd_common_view_banner_image layout: a CardView root with a main image view and a tag
 * image view. Both inflate forms end in bind, which looks up the two images, fails on the first
 * missing one and casts the root to CardView.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;

public final class JdCommonViewBannerImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView tagView;

  private JdCommonViewBannerImageBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonViewBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonViewBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added only when attachToParent is true, so a parent
    // can shape its layout parameters without the view being added.
    View root = inflater.inflate(R.layout.jd_common_view_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonViewBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the right missing view. imageView is
    // checked before tagView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tagView;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new JdCommonViewBannerImageBinding((CardView) rootView, imageView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
