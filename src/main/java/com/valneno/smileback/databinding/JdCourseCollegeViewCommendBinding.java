/*
 * Binds a layout whose root is a LinearLayout to its two required children, a RecyclerView and a
 * QSSkinTextView, held in final fields. Both inflate overloads build the view tree and delegate to
 * bind, which looks the children up in order and constructs the binding only when both exist.
 * Otherwise it throws with the missing child's resource name.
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

public final class JdCourseCollegeViewCommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  private JdCourseCollegeViewCommendBinding(@NonNull LinearLayout rootView,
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
  public static JdCourseCollegeViewCommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.jd_course_college_view_commend, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewCommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing child; course_list_view
    // is tried first and is the one reported if both are absent.
    missingId: {
      id = R.id.course_list_view;
      // A view with this id but not a RecyclerView fails the cast with ClassCastException.
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      return new JdCourseCollegeViewCommendBinding((LinearLayout) rootView, courseListView,
          courseTitleView);
    }
    // Example: with course_list_view present and course_title_view absent, the message ends with a
    // name of the form package:id/course_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
