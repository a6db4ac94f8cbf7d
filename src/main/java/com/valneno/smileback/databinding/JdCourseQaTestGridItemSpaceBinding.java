/*
 * Wraps a layout with no referenced child views, so the binding carries only its root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseQaTestGridItemSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private JdCourseQaTestGridItemSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestGridItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseQaTestGridItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added separately when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_qa_test_grid_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseQaTestGridItemSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only way bind can fail, and any view
    // type is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdCourseQaTestGridItemSpaceBinding(rootView);
  }
}
