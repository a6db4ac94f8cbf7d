/*
 * Keeps direct references to the views of the jd_course_college_item_gold_course layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up ten required
 * children by id in a fixed order and hands them to the private constructor, so every field of a
 * returned instance is set. bind also accepts a tree inflated elsewhere. The first missing child
 * ends it with an exception that names that view's resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.media.view.QSSimpleVideoView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseCollegeItemGoldCourseBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to FrameLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout courseLayout;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final TextView courseLookupView;

  @NonNull
  public final QMUIFrameLayout courseTagLayout;

  @NonNull
  public final TextView courseTagView;

  @NonNull
  public final TextView courseTextView;

  @NonNull
  public final ConstraintLayout courseTitleLayout;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final QMUIConstraintLayout courseVideoLayout;

  @NonNull
  public final QSSimpleVideoView courseVideoView;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private JdCourseCollegeItemGoldCourseBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout courseLayout, @NonNull RecyclerView courseListView,
      @NonNull TextView courseLookupView, @NonNull QMUIFrameLayout courseTagLayout,
      @NonNull TextView courseTagView, @NonNull TextView courseTextView,
      @NonNull ConstraintLayout courseTitleLayout, @NonNull TextView courseTitleView,
      @NonNull QMUIConstraintLayout courseVideoLayout, @NonNull QSSimpleVideoView courseVideoView) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.courseListView = courseListView;
    this.courseLookupView = courseLookupView;
    this.courseTagLayout = courseTagLayout;
    this.courseTagView = courseTagView;
    this.courseTextView = courseTextView;
    this.courseTitleLayout = courseTitleLayout;
    this.courseTitleView = courseTitleView;
    this.courseVideoLayout = courseVideoLayout;
    this.courseVideoView = courseVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the add
    // happens below; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_college_item_gold_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeItemGoldCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found. If,
    // say, course_tag_layout is absent, the first three lookups succeed, id stays
    // R.id.course_tag_layout and control jumps past the return to the throw.
    missingId: {
      id = R.id.course_layout;
      // The match is returned typed as the local variable, so a view of another class under this
      // id fails with ClassCastException rather than giving null.
      QMUILinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_lookup_view;
      TextView courseLookupView = ViewBindings.findChildViewById(rootView, id);
      if (courseLookupView == null) {
        break missingId;
      }

      id = R.id.course_tag_layout;
      QMUIFrameLayout courseTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTagLayout == null) {
        break missingId;
      }

      id = R.id.course_tag_view;
      TextView courseTagView = ViewBindings.findChildViewById(rootView, id);
      if (courseTagView == null) {
        break missingId;
      }

      id = R.id.course_text_view;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.course_title_layout;
      ConstraintLayout courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.course_video_layout;
      QMUIConstraintLayout courseVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoLayout == null) {
        break missingId;
      }

      id = R.id.course_video_view;
      QSSimpleVideoView courseVideoView = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every child was
      // found.
      return new JdCourseCollegeItemGoldCourseBinding((FrameLayout) rootView, courseLayout,
          courseListView, courseLookupView, courseTagLayout, courseTagView, courseTextView,
          courseTitleLayout, courseTitleView, courseVideoLayout, courseVideoView);
    }
    // Turns the id into its full resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
