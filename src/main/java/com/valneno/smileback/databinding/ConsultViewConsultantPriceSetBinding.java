package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The price setting note; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantPriceSetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvPriceSetDesc;

  private ConsultViewConsultantPriceSetBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvPriceSetDesc) {
    this.rootView = rootView;
    this.tvPriceSetDesc = tvPriceSetDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added straight into parent, so parent is the root the binding
   * searches.
   */
  @NonNull
  public static ConsultViewConsultantPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_price_set, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantPriceSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvPriceSetDesc;
      QSSkinTextView tvPriceSetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSetDesc == null) {
        break missingId;
      }

      return new ConsultViewConsultantPriceSetBinding(rootView, tvPriceSetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
