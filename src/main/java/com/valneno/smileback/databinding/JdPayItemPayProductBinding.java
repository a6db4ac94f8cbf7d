/*
 * Wraps the jd_pay_item_pay_product layout: a ConstraintLayout root with a QMUIRadiusImageView
 * child and two QSSkinTextView children. bind resolves the three children in order and builds the
 * binding only if all are found. Otherwise it throws a NullPointerException that names the first
 * missing ID.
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

public final class JdPayItemPayProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  /**
   * Bound through an ID from the msg module's R class, as imageView is; textView uses the app's
   * own R.
   */
  @NonNull
  public final QSSkinTextView priceView;

  @NonNull
  public final QSSkinTextView textView;

  private JdPayItemPayProductBinding(@NonNull ConstraintLayout rootView,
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
  public static JdPayItemPayProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdPayItemPayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_pay_item_pay_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdPayItemPayProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first two IDs come from com.valneno.module.msg.R. Matching is by integer value, so the
      // layout's views must carry those values.
      id = com.valneno.module.msg.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.price_view;
      QSSkinTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new JdPayItemPayProductBinding((ConstraintLayout) rootView, imageView, priceView,
          textView);
    }
    // If image_view is missing, neither later lookup runs and the message names image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
