/*
 * Binds the consult_view_consultant_good_at_item_type_item layout, whose root is a
 * QSSkinLinearLayout holding a single text view with the ID name. Both inflate overloads end in
 * bind, which returns the binding once that view is found and otherwise throws with the resource
 * name of the missing ID.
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

public final class ConsultViewConsultantGoodAtItemTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView name;

  private ConsultViewConsultantGoodAtItemTypeItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the root's layout params. The false keeps the inflater from
    // attaching, leaving that to the attachToParent flag.
    View root = inflater.inflate(R.layout.consult_view_consultant_good_at_item_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewConsultantGoodAtItemTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a QSSkinLinearLayout, because this cast is not checked and fails
      // with ClassCastException otherwise.
      return new ConsultViewConsultantGoodAtItemTypeItemBinding((QSSkinLinearLayout) rootView,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
