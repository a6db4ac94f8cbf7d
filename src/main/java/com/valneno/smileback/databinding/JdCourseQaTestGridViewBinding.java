/*
 * Binds a layout that is inflated directly into a caller-supplied parent, giving typed access to
 * top and bottom question views, a FrameLayout and a RecyclerView. The parent becomes the root.
 * bind confirms all four children exist beneath it before returning, and otherwise throws naming
 * the first absent one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.test.view.JDCourseQATestBottomView;
import com.valneno.module.course.test.view.JDCourseQATestTopView;
import com.valneno.smileback.R;

public final class JdCourseQaTestGridViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JDCourseQATestBottomView bottomView;

  @NonNull
  public final FrameLayout layoutGrid;

  @NonNull
  public final JDCourseQATestTopView questionView;

  @NonNull
  public final RecyclerView rvAnswerGrid;

  private JdCourseQaTestGridViewBinding(@NonNull View rootView,
      @NonNull JDCourseQATestBottomView bottomView, @NonNull FrameLayout layoutGrid,
      @NonNull JDCourseQATestTopView questionView, @NonNull RecyclerView rvAnswerGrid) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.layoutGrid = layoutGrid;
    this.questionView = questionView;
    this.rvAnswerGrid = rvAnswerGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit guard is needed because the @NonNull annotation alone does not stop a null from
    // reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so no addView follows. Binding the parent rather than the
    // inflated view makes getRoot return the container the caller passed.
    inflater.inflate(R.layout.jd_course_qa_test_grid_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseQaTestGridViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Checking starts with bottomView, so a parent missing every child reports bottomView.
      id = R.id.bottomView;
      JDCourseQATestBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.layoutGrid;
      FrameLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.questionView;
      JDCourseQATestTopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rvAnswerGrid;
      RecyclerView rvAnswerGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerGrid == null) {
        break missingId;
      }

      // No cast is applied to the root, so the parent may be any View type.
      return new JdCourseQaTestGridViewBinding(rootView, bottomView, layoutGrid, questionView,
          rvAnswerGrid);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
