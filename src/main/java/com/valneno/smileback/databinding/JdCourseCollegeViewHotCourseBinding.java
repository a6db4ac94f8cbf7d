/*
 * Gives typed access to a LinearLayout-rooted layout with three required children: a RecyclerView,
 * a plain TextView subtitle and a QSSkinTextView title. The inflate overloads produce the view
 * tree and hand its root to bind. bind checks the list, subtitle and title ids in that order and
 * builds the binding only if all three are found. Otherwise it throws with the first missing id's
 * resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseCollegeViewHotCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  /**
   * Declared as the framework TextView, so any TextView subclass with this id satisfies bind.
   */
  @NonNull
  public final TextView courseSubtitleView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  private JdCourseCollegeViewHotCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseListView, @NonNull TextView courseSubtitleView,
      @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseSubtitleView = courseSubtitleView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, which bind casts; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.jd_course_college_view_hot_course, parent, false);
    // Needs a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewHotCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the missing one out of
    // the block.
    missingId: {
      id = R.id.course_list_view;
      // A view with this id of another class fails the implicit cast with ClassCastException.
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      // Checked only after course_list_view was found; if both are absent, course_list_view is the
      // one reported.
      id = R.id.course_subtitle_view;
      TextView courseSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseSubtitleView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // Reached only with all three children present; the root must be a LinearLayout.
      return new JdCourseCollegeViewHotCourseBinding((LinearLayout) rootView, courseListView,
          courseSubtitleView, courseTitleView);
    }
    // Example: if only course_title_view is missing, id equals R.id.course_title_view and the
    // message names package:id/course_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
