/*
 * Binds a LinearLayout-rooted layout to four required children: a RecyclerView, a FrameLayout, a
 * QMUITabSegment and a QSSkinTextView, each held in a final field. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up the children in the order list, tab
 * container, tab segment, title, and constructs the binding only when all four exist. The first
 * missing id stops the search and is reported in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class JdCourseCollegeViewLearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  /**
   * Held as a FrameLayout; bind requires the view with this id to be one, and courseTabView is a
   * separate required view.
   */
  @NonNull
  public final FrameLayout courseTabLayout;

  @NonNull
  public final QMUITabSegment courseTabView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * Private, so only bind creates instances, after all four views were found non-null.
   */
  private JdCourseCollegeViewLearningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseListView, @NonNull FrameLayout courseTabLayout,
      @NonNull QMUITabSegment courseTabView, @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseTabLayout = courseTabLayout;
    this.courseTabView = courseTabView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back this layout's root; passing true would return
    // the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.jd_course_college_view_learning, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so after a break id identifies exactly which of the four
    // children was absent.
    missingId: {
      id = R.id.course_list_view;
      // The assignment casts to RecyclerView, so a view of another class under this id throws
      // ClassCastException.
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_tab_layout;
      FrameLayout courseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTabLayout == null) {
        break missingId;
      }

      // Looked up only after the list and tab container were found; if several are missing, the
      // earliest in this order is reported.
      id = R.id.course_tab_view;
      QMUITabSegment courseTabView = ViewBindings.findChildViewById(rootView, id);
      if (courseTabView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new JdCourseCollegeViewLearningBinding((LinearLayout) rootView, courseListView,
          courseTabLayout, courseTabView, courseTitleView);
    }
    // Example: with the first two children present and course_tab_view missing, the message ends
    // with package:id/course_tab_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
