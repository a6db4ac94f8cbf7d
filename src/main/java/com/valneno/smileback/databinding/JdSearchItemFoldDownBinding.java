/*
 * Wraps the jd_search_item_fold_down layout, whose QSSkinConstraintLayout root must contain a
 * QSSkinView with id layoutContainer. inflate builds the tree and calls bind, which resolves that
 * single child and either returns the holder or throws a NullPointerException naming the id.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdSearchItemFoldDownBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView layoutContainer;

  private JdSearchItemFoldDownBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSearchItemFoldDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSearchItemFoldDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params sized for that
    // parent; addView then attaches the root only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_search_item_fold_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSearchItemFoldDownBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      // The generic result is cast to QSSkinView on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-id path.
      QSSkinView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new JdSearchItemFoldDownBinding((QSSkinConstraintLayout) rootView, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
