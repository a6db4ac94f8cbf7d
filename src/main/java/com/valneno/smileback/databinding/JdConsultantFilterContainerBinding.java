/*
 * Wraps the view tree of the jd_consultant_filter_container layout, whose root must be a
 * QMUIConstraintLayout, and exposes its pop_content child as the typed popContent field. Both
 * inflate overloads build the tree and then pass its root to bind. bind finds the child and casts
 * the root, and if the child is absent it throws with that id's resource name.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdConsultantFilterContainerBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout popContent;

  private JdConsultantFilterContainerBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinLinearLayout popContent) {
    this.rootView = rootView;
    this.popContent = popContent;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantFilterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive the root's layout params from
    // parent without adding it; attachment is handled separately below.
    View root = inflater.inflate(R.layout.jd_consultant_filter_container, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantFilterContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinLinearLayout popContent = ViewBindings.findChildViewById(rootView, R.id.pop_content);
      if (popContent == null) {
        id = R.id.pop_content;
        break missingId;
      }

      return new JdConsultantFilterContainerBinding((QMUIConstraintLayout) rootView, popContent);
    }
    // Reached only by the break, so id is always set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
