/*
 * Binds the jd_course_shop_cart_item_coupon_header layout, a QSSkinConstraintLayout root holding
 * one QSSkinTextView, textShopCartHeader. Either inflate overload inflates the layout and calls
 * bind. bind finds the text view by id and throws a NullPointerException naming that id if it is
 * missing.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseShopCartItemCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView textShopCartHeader;

  private JdCourseShopCartItemCouponHeaderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView textShopCartHeader) {
    this.rootView = rootView;
    this.textShopCartHeader = textShopCartHeader;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartItemCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params. Root is then added by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_item_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartItemCouponHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textShopCartHeader;
      QSSkinTextView textShopCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (textShopCartHeader == null) {
        break missingId;
      }

      // The lookup above has succeeded by this point; the cast requires the root given to bind to
      // be a QSSkinConstraintLayout.
      return new JdCourseShopCartItemCouponHeaderBinding((QSSkinConstraintLayout) rootView,
          textShopCartHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
