/*
 * Wraps the qs_container layout: a window-inset root holding a top bar and a constraint-layout
 * content area, which bind finds by id and keeps as final fields. Both inflate overloads end in
 * bind, so every instance comes from a tree in which both children were found.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class QsContainerBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIConstraintLayout qsContainer;

  @NonNull
  public final QMUITopBarLayout qsNav;

  private QsContainerBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIConstraintLayout qsContainer, @NonNull QMUITopBarLayout qsNav) {
    this.rootView = rootView;
    this.qsContainer = qsContainer;
    this.qsNav = qsNav;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the layout root. The optional addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.qs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsContainerBinding bind(@NonNull View rootView) {
    int id;
    // The content area is looked up first, then the top bar. If both are missing, id still holds
    // qs_container, the first one checked, and that is the name in the error.
    missingId: {
      id = R.id.qs_container;
      QMUIConstraintLayout qsContainer = ViewBindings.findChildViewById(rootView, id);
      if (qsContainer == null) {
        break missingId;
      }

      id = R.id.qs_nav;
      QMUITopBarLayout qsNav = ViewBindings.findChildViewById(rootView, id);
      if (qsNav == null) {
        break missingId;
      }

      // Fails with ClassCastException when the view passed in is not a QMUIWindowInsetLayout, even
      // if both children exist.
      return new QsContainerBinding((QMUIWindowInsetLayout) rootView, qsContainer, qsNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
