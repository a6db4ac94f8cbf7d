/*
 * Exposes the single QMUILoadingView inside R.layout.jd_consultant_item_time_day, which bind finds
 * under R.id.ll_ysf_message_product_top_parent. inflate builds the tree without attaching it, adds
 * it to the parent only if asked, then bind looks up the view and wraps it together with the root
 * LinearLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class JdConsultListViewFilterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILoadingView loadingView;

  private JdConsultListViewFilterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultListViewFilterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent alone decides whether the root is added to parent after inflation; the inflater
   * itself never attaches it.
   */
  @NonNull
  public static JdConsultListViewFilterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_item_time_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultListViewFilterLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading view is found by this id, which differs from the field name; a layout without
      // it fails here.
      id = R.id.ll_ysf_message_product_top_parent;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; getRoot() later returns this same object.
      return new JdConsultListViewFilterLoadingBinding((LinearLayout) rootView, loadingView);
    }
    // Reached only after the lookup broke out, so id still holds the loading view's id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
