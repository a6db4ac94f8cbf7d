/*
 * Binds the jd_consultant_list_footer layout into a caller-supplied container and exposes four
 * footer views: a failure text, a finish layout, a loading layout and a JDCommonRefreshView. As
 * with the other parent-only bindings, inflate attaches the layout under parent and binds parent
 * itself. bind resolves the four ids in field order and throws with the first missing one's
 * resource name. Nothing here changes which footer state is visible.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.view.JDCommonRefreshView;
import com.valneno.smileback.R;

public final class JdConsultantListFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView consultListFooterFailText;

  @NonNull
  public final LinearLayout consultListFooterFinishLayout;

  @NonNull
  public final LinearLayout consultListFooterLoadingLayout;

  /**
   * bind requires the layout element with id loadingView to be a JDCommonRefreshView or a
   * subclass; otherwise the assignment throws a ClassCastException.
   */
  @NonNull
  public final JDCommonRefreshView loadingView;

  private JdConsultantListFooterBinding(@NonNull View rootView,
      @NonNull TextView consultListFooterFailText,
      @NonNull LinearLayout consultListFooterFinishLayout,
      @NonNull LinearLayout consultListFooterLoadingLayout,
      @NonNull JDCommonRefreshView loadingView) {
    this.rootView = rootView;
    this.consultListFooterFailText = consultListFooterFailText;
    this.consultListFooterFinishLayout = consultListFooterFinishLayout;
    this.consultListFooterLoadingLayout = consultListFooterLoadingLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null container up front, since the layout must be attached somewhere to be bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_consultant_list_footer, parent);
    // bind sees parent, so getRoot later returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static JdConsultantListFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in order: fail text, finish layout, loading layout, then loadingView. A footer
      // lacking both layouts reports consult_list_footer_finish_layout.
      TextView consultListFooterFailText = ViewBindings.findChildViewById(rootView, R.id.consult_list_footer_fail_text);
      if (consultListFooterFailText == null) {
        id = R.id.consult_list_footer_fail_text;
        break missingId;
      }

      LinearLayout consultListFooterFinishLayout = ViewBindings.findChildViewById(rootView, R.id.consult_list_footer_finish_layout);
      if (consultListFooterFinishLayout == null) {
        id = R.id.consult_list_footer_finish_layout;
        break missingId;
      }

      LinearLayout consultListFooterLoadingLayout = ViewBindings.findChildViewById(rootView, R.id.consult_list_footer_loading_layout);
      if (consultListFooterLoadingLayout == null) {
        id = R.id.consult_list_footer_loading_layout;
        break missingId;
      }

      JDCommonRefreshView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      // All four views exist here; the root is not cast and stays a plain View.
      return new JdConsultantListFooterBinding(rootView, consultListFooterFailText,
          consultListFooterFinishLayout, consultListFooterLoadingLayout, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
