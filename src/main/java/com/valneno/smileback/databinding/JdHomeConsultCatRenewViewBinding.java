/*
 * Gives typed access to the renew layout's close icon, description and title after the layout has
 * been inflated into a parent. The parent is both what inflate fills and what bind searches, and
 * getRoot returns it.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultCatRenewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView ivCloseCat;

  @NonNull
  public final QSSkinTextView tvCatDesc;

  @NonNull
  public final QSSkinTextView tvCatTitle;

  /**
   * Arguments follow field order, description before title. Both are QSSkinTextView, so swapping
   * them would still compile and silently bind the wrong views.
   */
  private JdHomeConsultCatRenewViewBinding(@NonNull View rootView,
      @NonNull QSSkinImageView ivCloseCat, @NonNull QSSkinTextView tvCatDesc,
      @NonNull QSSkinTextView tvCatTitle) {
    this.rootView = rootView;
    this.ivCloseCat = ivCloseCat;
    this.tvCatDesc = tvCatDesc;
    this.tvCatTitle = tvCatTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultCatRenewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent immediately, so the call below binds to the parent rather
    // than to a separate root.
    inflater.inflate(R.layout.jd_home_consult_cat_renew_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultCatRenewViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as close icon, description, then title. If only the title is missing, the
      // first two succeed, id becomes R.id.tv_cat_title, and the thrown message ends with
      // id/tv_cat_title.
      QSSkinImageView ivCloseCat = ViewBindings.findChildViewById(rootView, R.id.iv_close_cat);
      if (ivCloseCat == null) {
        id = R.id.iv_close_cat;
        break missingId;
      }
      QSSkinTextView tvCatDesc = ViewBindings.findChildViewById(rootView, R.id.tv_cat_desc);
      if (tvCatDesc == null) {
        id = R.id.tv_cat_desc;
        break missingId;
      }
      QSSkinTextView tvCatTitle = ViewBindings.findChildViewById(rootView, R.id.tv_cat_title);
      if (tvCatTitle == null) {
        id = R.id.tv_cat_title;
        break missingId;
      }
      // No cast is needed on the root, since this binding keeps it as a plain View.
      return new JdHomeConsultCatRenewViewBinding(rootView, ivCloseCat, tvCatDesc, tvCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
