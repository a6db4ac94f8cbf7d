/*
 * Binds the advert list item layout: a QMUIConstraintLayout root holding one QMUIRadiusImageView2.
 * The inflate overloads create the layout and pass its root to bind. bind checks that the image
 * view exists before building the binding.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeItemPlatformColumnAdvertBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivAdvert;

  private JdHomeItemPlatformColumnAdvertBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivAdvert) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemPlatformColumnAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemPlatformColumnAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; the view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_item_platform_column_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemPlatformColumnAdvertBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure here always reports R.id.ivAdvert.
    missingId: {
      id = R.id.ivAdvert;
      QMUIRadiusImageView2 ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      // A root that is not a QMUIConstraintLayout throws ClassCastException here.
      return new JdHomeItemPlatformColumnAdvertBinding((QMUIConstraintLayout) rootView, ivAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
