/*
 * Binds the special price item layout, a QSSkinLinearLayout root holding two skin text views, a
 * subtitle and a description. inflate builds the tree and hands it to bind. bind checks both text
 * views in order and constructs the binding only when both are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The special price item of the platform expert detail list.
 */
public final class JdConsultPlatformExpertDetailSpecialPriceItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Both text fields share the type QSSkinTextView. A layout that swaps their ids would still bind
   * without error, so the types alone cannot catch such a swap.
   */
  @NonNull
  public final QSSkinTextView tvPriceSubTitle;

  @NonNull
  public final QSSkinTextView tvPriceSetDesc;

  private JdConsultPlatformExpertDetailSpecialPriceItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvPriceSubTitle,
      @NonNull QSSkinTextView tvPriceSetDesc) {
    this.rootView = rootView;
    this.tvPriceSubTitle = tvPriceSubTitle;
    this.tvPriceSetDesc = tvPriceSetDesc;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSpecialPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSpecialPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only, and the manual add below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_special_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailSpecialPriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // tvPriceSubTitle is checked before tvPriceSetDesc. If both are missing, only the first one is
    // named in the exception.
    missingId: {
      id = R.id.tvPriceSubTitle;
      QSSkinTextView tvPriceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceSetDesc;
      QSSkinTextView tvPriceSetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSetDesc == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a QSSkinLinearLayout, and that
      // check happens only after both lookups pass.
      return new JdConsultPlatformExpertDetailSpecialPriceItemBinding((QSSkinLinearLayout) rootView,
          tvPriceSubTitle,
          tvPriceSetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
