/*
 * Holds a typed reference to the single RecyclerView in the jd_course_view_recommend layout.
 * inflate adds the layout's views into a required parent and binds that parent, so the parent is
 * the root.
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

public final class JdCourseViewRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView courseListView;

  private JdCourseViewRecommendBinding(@NonNull View rootView,
      @NonNull RecyclerView courseListView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null parent is rejected with the message "parent", because there is no other view for the
    // layout to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_view_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseViewRecommendBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a failure here can only name course_list_view.
    missingId: {
      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      return new JdCourseViewRecommendBinding(rootView, courseListView);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
