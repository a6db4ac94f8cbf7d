/*
 * Connects a LinearLayout-rooted layout to its required RecyclerView list and QSSkinTextView title
 * through final fields. The inflate overloads create the view tree and pass its root to bind. bind
 * finds the list, then the title, by id and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException naming the id it failed to find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseCollegeViewLikeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * Private, so bind is the only way in and every field is non-null once set.
   */
  private JdCourseCollegeViewLikeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseListView, @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewLikeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller adds getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewLikeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.jd_course_college_view_like_course, parent, false);
    if (attachToParent) {
      // Reached only for a true flag, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewLikeCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves the missing child's id in it.
    missingId: {
      id = R.id.course_list_view;
      // Declaring the local as RecyclerView makes a wrongly typed view under this id throw
      // ClassCastException.
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      return new JdCourseCollegeViewLikeCourseBinding((LinearLayout) rootView, courseListView,
          courseTitleView);
    }
    // Example: if course_list_view is absent, course_title_view is never looked up and the message
    // names package:id/course_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
