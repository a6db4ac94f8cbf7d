/*
 * Wraps the root of jd_course_uni_item_teacher_view and exposes four children: an image, two
 * JDCourseUniTeacherItemView instances and a plain TextView. The inflate overloads build the tree
 * and delegate to bind. bind looks up each child in a fixed order, casts the root to
 * QSSkinConstraintLayout and calls the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.JDCourseUniTeacherItemView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdCourseUniItemTeacherViewBinding
    implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView itemTitle;

  /**
   * layoutTeacher1 and layoutTeacher2 share one type but have separate ids, so each is found on
   * its own and both must be present.
   */
  @NonNull
  public final JDCourseUniTeacherItemView layoutTeacher1;

  @NonNull
  public final JDCourseUniTeacherItemView layoutTeacher2;

  /**
   * Typed as android.widget.TextView rather than a QSSkin view, matching the type bind assigns the
   * lookup result to.
   */
  @NonNull
  public final TextView moreView;

  private JdCourseUniItemTeacherViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView itemTitle, @NonNull JDCourseUniTeacherItemView layoutTeacher1,
      @NonNull JDCourseUniTeacherItemView layoutTeacher2, @NonNull TextView moreView) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.layoutTeacher1 = layoutTeacher1;
    this.layoutTeacher2 = layoutTeacher2;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemTeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemTeacherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_uni_item_teacher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemTeacherViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // On a break, id names the view that failed. With both teacher views found but moreView
    // missing, the message carries moreView's resource name.
    missingId: {
      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layoutTeacher1;
      JDCourseUniTeacherItemView layoutTeacher1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeacher1 == null) {
        break missingId;
      }

      id = R.id.layoutTeacher2;
      JDCourseUniTeacherItemView layoutTeacher2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeacher2 == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout or this cast throws ClassCastException.
      return new JdCourseUniItemTeacherViewBinding((QSSkinConstraintLayout) rootView, itemTitle,
          layoutTeacher1, layoutTeacher2, moreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
