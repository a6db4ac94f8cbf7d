/*
 * Binds the item_course_search_no_result_header layout, which has a QMUILinearLayout root and no
 * referenced child views, so the binding holds only the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemCourseSearchNoResultHeaderBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  private ItemCourseSearchNoResultHeaderBinding(@NonNull QMUILinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchNoResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchNoResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_search_no_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchNoResultHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that a view was passed at all; a null
    // rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a QMUILinearLayout.
    return new ItemCourseSearchNoResultHeaderBinding((QMUILinearLayout) rootView);
  }
}
