/*
 * Binds a product row in a cart payment list. The root is a plain ConstraintLayout holding a
 * rounded image and two skinned text views, one of them for the price. bind finds the three
 * children and builds the binding, or throws naming the first missing id; both inflate overloads
 * end there.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdShopCartPayProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QSSkinTextView priceView;

  @NonNull
  public final QSSkinTextView textView;

  /**
   * The fields are final and set only here, so a binding points at the same views for its whole
   * life.
   */
  private JdShopCartPayProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull QSSkinTextView priceView,
      @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.priceView = priceView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdShopCartPayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdShopCartPayProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_shop_cart_pay_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdShopCartPayProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If image_view is found but price_view is not, the break leaves id at R.id.price_view. That
      // is then the name in the thrown message, and text_view is never looked up.
      id = R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price_view;
      QSSkinTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be an androidx ConstraintLayout, or this cast throws ClassCastException.
      return new JdShopCartPayProductItemBinding((ConstraintLayout) rootView, imageView, priceView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
