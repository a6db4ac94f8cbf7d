/*
 * Binds the teacher section item: a ConstraintLayout root holding a DragContainer, a RecyclerView,
 * a QSSkinView and two text views. The inflate overloads inflate the teacher layout and pass its
 * root to bind. bind looks up the five children in order and throws naming the first one missing.
 * The resulting object only holds references; it sets up no listeners, adapters or data.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.DragContainer;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

/**
 * 课程首页-老师
 */
public final class JdCourseMainItemTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragContainer dragView;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final TextView moreView;

  /**
   * Nothing here sets an adapter or layout manager on this list; both are left to whoever holds
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private JdCourseMainItemTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragContainer dragView, @NonNull QSSkinView lineView, @NonNull TextView moreView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.lineView = lineView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout_ attributes on the root are dropped at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so the layout root, not parent, comes back for bind. Attach only
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_main_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemTeacherBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently tried, which after a break is the one that failed.
    int id;
    missingId: {
      id = R.id.dragView;
      DragContainer dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // This ID is read from com.valneno.module.msg.R rather than the app's R; renaming or
      // removing lineView there breaks this binding.
      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new JdCourseMainItemTeacherBinding((ConstraintLayout) rootView, dragView, lineView,
          moreView, recyclerView, titleView);
    }
    // For example, if dragView and lineView are found but moreView is not, id is R.id.moreView and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
