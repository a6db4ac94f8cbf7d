/*
 * Binds the single-TextView jd_member_coupon_item_coupon_introduce layout, with a LinearLayout
 * root, to a typed field, and throws NullPointerException naming text_view when that view is
 * absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCouponItemCouponIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Private; only bind creates instances, after it has confirmed the text view exists.
   */
  private JdMemberCouponItemCouponIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCouponItemCouponIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCouponItemCouponIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so the returned view is the root that bind casts; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.jd_member_coupon_item_coupon_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, a plain if replaces the labelled block used by the other
   * bindings, and the missing ID is reported directly.
   */
  @NonNull
  public static JdMemberCouponItemCouponIntroduceBinding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout.
    return new JdMemberCouponItemCouponIntroduceBinding((LinearLayout) rootView, textView);
  }
}
