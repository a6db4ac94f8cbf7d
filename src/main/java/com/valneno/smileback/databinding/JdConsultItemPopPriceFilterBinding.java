/*
 * Binds the jd_consult_item_pop_price_filter layout, a QSSkinLinearLayout root holding a single
 * required price text view. inflate builds the root and passes it to bind, which returns the
 * binding only if tv_price exists under that root and throws naming the ID otherwise.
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

public final class JdConsultItemPopPriceFilterBinding implements ViewBinding {
  /**
   * Typed as QSSkinLinearLayout because bind casts the root to that class, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvPrice;

  private JdConsultItemPopPriceFilterBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemPopPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemPopPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. A true attachToParent
    // then adds it to parent, and a null parent would throw a NullPointerException.
    View root = inflater.inflate(R.layout.jd_consult_item_pop_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemPopPriceFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tv_price is the only required ID, so the exception below can only name this view.
      id = R.id.tv_price;
      QSSkinTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a QSSkinLinearLayout.
      return new JdConsultItemPopPriceFilterBinding((QSSkinLinearLayout) rootView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
