/*
 * Binds a price tag item whose root QSSkinLinearLayout doubles as the layoutNoVipPrice field,
 * leaving only textInternalPrice to be found by id. The inflate overloads pass the new root to
 * bind, which throws with the resource name if that text view is missing.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseShopCartInternalPriceTagItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Refers to the same object as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final QSSkinLinearLayout layoutNoVipPrice;

  @NonNull
  public final QSSkinTextView textInternalPrice;

  private JdCourseShopCartInternalPriceTagItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutNoVipPrice, @NonNull QSSkinTextView textInternalPrice) {
    this.rootView = rootView;
    this.layoutNoVipPrice = layoutNoVipPrice;
    this.textInternalPrice = textInternalPrice;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartInternalPriceTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartInternalPriceTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done separately so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_internal_price_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartInternalPriceTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is taken as layoutNoVipPrice instead of being looked up; if the root is not a
      // QSSkinLinearLayout this cast throws ClassCastException before any search.
      QSSkinLinearLayout layoutNoVipPrice = (QSSkinLinearLayout) rootView;

      id = R.id.textInternalPrice;
      QSSkinTextView textInternalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInternalPrice == null) {
        break missingId;
      }

      return new JdCourseShopCartInternalPriceTagItemBinding((QSSkinLinearLayout) rootView,
          layoutNoVipPrice, textInternalPrice);
    }
    // Only reachable after the textInternalPrice lookup fails, so id is always
    // R.id.textInternalPrice here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
