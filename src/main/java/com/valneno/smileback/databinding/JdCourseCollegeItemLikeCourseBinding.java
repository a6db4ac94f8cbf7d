/*
 * Binds the jd_course_college_item_like_course layout, a LinearLayout root holding a
 * QMUIRadiusImageView and a QSSkinTextView. inflate creates the tree and delegates to bind, which
 * finds both children by id or throws naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseCollegeItemLikeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * Private; bind calls it only once both lookups have succeeded.
   */
  private JdCourseCollegeItemLikeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView courseImageView, @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemLikeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemLikeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here, not by the inflater; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.jd_course_college_item_like_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemLikeCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id; if the image is missing, the title
    // lookup never runs.
    missingId: {
      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new JdCourseCollegeItemLikeCourseBinding((LinearLayout) rootView, courseImageView,
          courseTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
