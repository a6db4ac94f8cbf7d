/*
 * Wraps view_consult_safe_keboard_item_action, a QSSkinLinearLayout root holding one
 * QSSkinImageView. Callers either inflate the layout, optionally attaching it to a parent, or bind
 * a view that already exists. Both paths go through bind, which checks that iv_action is present
 * before building the holder.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewConsultSafeKeboardItemActionBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivAction;

  private ViewConsultSafeKeboardItemActionBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultSafeKeboardItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root therefore comes back detached, without
    // LayoutParams taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultSafeKeboardItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be built. Attachment is done by hand below, so
    // the value returned is the item root and not the parent.
    View root = inflater.inflate(R.layout.view_consult_safe_keboard_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultSafeKeboardItemActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_action;
      // The search runs beneath rootView. A null result breaks out of the block, skipping the
      // return, and lands on the error path.
      QSSkinImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a QSSkinLinearLayout. Any other root type raises
      // ClassCastException here.
      return new ViewConsultSafeKeboardItemActionBinding((QSSkinLinearLayout) rootView, ivAction);
    }
    // This line runs only after a break, so id is the missing view's ID. getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
