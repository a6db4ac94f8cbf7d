/*
 * Binds the jd_course_college_item_service layout, a LinearLayout root with an ImageView and a
 * QSSkinTextView. inflate builds the tree and calls bind, which returns a binding only if both
 * children are found by id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseCollegeItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * Private; reached only once both lookups are non-null.
   */
  private JdCourseCollegeItemServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseImageView, @NonNull QSSkinTextView courseTitleView) {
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
  public static JdCourseCollegeItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_college_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id; a missing image means the title is
    // never looked up.
    missingId: {
      id = R.id.course_image_view;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      return new JdCourseCollegeItemServiceBinding((LinearLayout) rootView, courseImageView,
          courseTitleView);
    }
    // The message names the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
