/*
 * Gives typed access to three children of the consult_item_rmd_result_rematch layout, btnRematch,
 * btnReplace and space, under a QSSkinLinearLayout root. inflate produces the tree and passes its
 * root to bind. bind looks up the children in that order and throws a NullPointerException naming
 * the first id it cannot find.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class ConsultItemRmdResultRematchBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnRematch;

  /**
   * Declared as a QSSkinLinearLayout, so the element under btn_replace must be of that class or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final QSSkinLinearLayout btnReplace;

  @NonNull
  public final QSSkinView space;

  private ConsultItemRmdResultRematchBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnRematch, @NonNull QSSkinLinearLayout btnReplace,
      @NonNull QSSkinView space) {
    this.rootView = rootView;
    this.btnRematch = btnRematch;
    this.btnReplace = btnReplace;
    this.space = space;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemRmdResultRematchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemRmdResultRematchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.consult_item_rmd_result_rematch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemRmdResultRematchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the failing id and the initial zero
    // is never reported.
    int id = 0;
    missingId: {
      id = R.id.btn_rematch;
      QSSkinButtonView btnRematch = ViewBindings.findChildViewById(rootView, id);
      if (btnRematch == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      QSSkinLinearLayout btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.space;
      QSSkinView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ConsultItemRmdResultRematchBinding((QSSkinLinearLayout) rootView, btnRematch,
          btnReplace, space);
    }
    // Reached only after a break; the resource name of the failing id is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
