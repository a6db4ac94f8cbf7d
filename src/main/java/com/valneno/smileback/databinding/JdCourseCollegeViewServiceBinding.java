/*
 * Binds a layout whose root is a QMUILinearLayout to one required child, a RecyclerView, held in a
 * final field. The inflate overloads produce the view tree and pass its root to bind, which either
 * finds the list by id and builds the binding or throws naming that id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseCollegeViewServiceBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  /**
   * Private, so instances come only from bind with a non-null list.
   */
  private JdCourseCollegeViewServiceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RecyclerView courseListView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, which bind casts to
    // QMUILinearLayout.
    View root = inflater.inflate(R.layout.jd_course_college_view_service, parent, false);
    if (attachToParent) {
      // With the flag true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means course_list_view was not found, and id still
    // holds it.
    missingId: {
      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, else this cast throws ClassCastException.
      return new JdCourseCollegeViewServiceBinding((QMUILinearLayout) rootView, courseListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, of the form package:id/course_list_view, rather than
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
