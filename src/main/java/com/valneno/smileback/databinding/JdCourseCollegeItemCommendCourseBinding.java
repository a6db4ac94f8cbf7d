/*
 * Binds the jd_course_college_item_commend_course layout, a QMUIConstraintLayout root holding an
 * image, a skinned play icon and a skinned text view. bind looks up the three children in order
 * and builds the binding only if each is found. Otherwise it throws NullPointerException naming
 * the missing id. The root cast happens last, in the constructor call.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseCollegeItemCommendCourseBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final QSSkinImageView coursePlayView;

  @NonNull
  public final QSSkinTextView courseTextView;

  private JdCourseCollegeItemCommendCourseBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView courseImageView, @NonNull QSSkinImageView coursePlayView,
      @NonNull QSSkinTextView courseTextView) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
    this.coursePlayView = coursePlayView;
    this.courseTextView = courseTextView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemCommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemCommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns this layout's root, which is what bind must
    // receive; the separate addView below handles attachment.
    View root = inflater.inflate(R.layout.jd_course_college_item_commend_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemCommendCourseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      id = R.id.courseImageView;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      // Reached only once courseImageView exists; a layout missing both the image and the play
      // views reports courseImageView.
      id = R.id.coursePlayView;
      QSSkinImageView coursePlayView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayView == null) {
        break missingId;
      }

      id = R.id.courseTextView;
      QSSkinTextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      // Arriving here guarantees all three fields are non-null, matching their @NonNull
      // declarations.
      return new JdCourseCollegeItemCommendCourseBinding((QMUIConstraintLayout) rootView,
          courseImageView, coursePlayView, courseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
