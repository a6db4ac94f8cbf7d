/*
 * Keeps typed references to an inflated item view whose root is a QMUILinearLayout holding one
 * text child. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called directly on a view that is already inflated. bind resolves each required view once, and
 * the final fields never change after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultItemFilterTallyBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final QMUILinearLayout layoutTally;

  @NonNull
  public final AppCompatTextView tvTallyName;

  private JdConsultItemFilterTallyBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout layoutTally, @NonNull AppCompatTextView tvTallyName) {
    this.rootView = rootView;
    this.layoutTally = layoutTally;
    this.tvTallyName = tvTallyName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemFilterTallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemFilterTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The add is done below only on request, and at that point parent
    // must be non-null.
    View root = inflater.inflate(R.layout.jd_consult_item_pop_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemFilterTallyBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // If the view is missing, break leaves this labeled block, skips the return, and lands on the
    // throw after it.
    missingId: {
      // If the inflated root is not a QMUILinearLayout, this cast throws ClassCastException before
      // any lookup runs.
      QMUILinearLayout layoutTally = (QMUILinearLayout) rootView;

      id = R.id.tvTab1;
      AppCompatTextView tvTallyName = ViewBindings.findChildViewById(rootView, id);
      if (tvTallyName == null) {
        break missingId;
      }

      return new JdConsultItemFilterTallyBinding((QMUILinearLayout) rootView, layoutTally,
          tvTallyName);
    }
    // getResourceName returns the full package:type/entry form, so the exception names the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
