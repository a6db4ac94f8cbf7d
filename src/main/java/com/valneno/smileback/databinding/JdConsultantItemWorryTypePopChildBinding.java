/*
 * Provides the binding for the jd_consultant_item_worry_type_pop_child layout. Its one required
 * view is a QSSkinTextView found under R.id.tvTypeFace and exposed as tvTypeName. Callers either
 * inflate into a parent, which then becomes the root, or bind an existing tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantItemWorryTypePopChildBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvTypeName;

  private JdConsultantItemWorryTypePopChildBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemWorryTypePopChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added as children of parent rather than returned as a separate view,
    // which is why bind is handed parent.
    inflater.inflate(R.layout.jd_consultant_item_worry_type_pop_child, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantItemWorryTypePopChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTypeFace;
      QSSkinTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new JdConsultantItemWorryTypePopChildBinding(rootView, tvTypeName);
    }
    // The only way here is the break above, so id is R.id.tvTypeFace at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
