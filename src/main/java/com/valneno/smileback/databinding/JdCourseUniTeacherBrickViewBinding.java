/*
 * Binds a layout rooted at a ConstraintLayout that holds two UltimateInterceptRecyclerView
 * children. Either inflate overload inflates the layout without attaching it, adds it to parent
 * when attachToParent is true, and hands the root to bind. bind fetches the children by ID and
 * either returns a binding with both or throws NullPointerException naming the missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.UltimateInterceptRecyclerView;
import com.valneno.smileback.R;

public final class JdCourseUniTeacherBrickViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UltimateInterceptRecyclerView recyclerViewBottom;

  @NonNull
  public final UltimateInterceptRecyclerView recyclerViewTop;

  private JdCourseUniTeacherBrickViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UltimateInterceptRecyclerView recyclerViewBottom,
      @NonNull UltimateInterceptRecyclerView recyclerViewTop) {
    this.rootView = rootView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniTeacherBrickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent's layout parameters apply without attaching. A
   * null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static JdCourseUniTeacherBrickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_teacher_brick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniTeacherBrickViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerViewBottom is looked up before recyclerViewTop, so when both are absent the error
      // names recyclerViewBottom.
      id = R.id.recyclerViewBottom;
      UltimateInterceptRecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewTop;
      UltimateInterceptRecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of any other type then throws
      // ClassCastException.
      return new JdCourseUniTeacherBrickViewBinding((ConstraintLayout) rootView,
          recyclerViewBottom, recyclerViewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
