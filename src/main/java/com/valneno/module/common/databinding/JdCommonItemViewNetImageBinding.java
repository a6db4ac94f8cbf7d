/*
 * Binds the jd_common_item_view_net_image layout's image view and QMUI loading view into typed
 * fields. inflate puts the layout's views straight into the given parent and then binds that
 * parent, so the parent itself becomes the root. bind alone can wrap any view that already holds
 * both children.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.valneno.module.common.R;

public final class JdCommonItemViewNetImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final QMUILoadingView loadingView;

  private JdCommonItemViewNetImageBinding(@NonNull View rootView, @NonNull ImageView ivImageView,
      @NonNull QMUILoadingView loadingView) {
    this.rootView = rootView;
    this.ivImageView = ivImageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonItemViewNetImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root; a null parent fails at once
    // with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_common_item_view_net_image, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCommonItemViewNetImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the exception below names the first missing child.
    missingId: {
      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new JdCommonItemViewNetImageBinding(rootView, ivImageView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
