/*
 * Wraps one inflated catalogue row so its four child views can be used as typed fields instead of
 * repeated ID lookups. Both inflate overloads end in bind, and bind can also be given a view
 * inflated elsewhere. bind resolves every child by ID before building the holder, so all public
 * fields are non-null once an instance exists, and a layout missing any of the four IDs makes bind
 * throw rather than return a partial holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseItemCatalogueLevel3ModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseChapterCountView;

  @NonNull
  public final QMUIRoundButton courseTaskCountView;

  @NonNull
  public final ConstraintLayout courseTaskLayout;

  @NonNull
  public final TextView courseTitleView;

  private JdCourseItemCatalogueLevel3ModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseChapterCountView, @NonNull QMUIRoundButton courseTaskCountView,
      @NonNull ConstraintLayout courseTaskLayout, @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseChapterCountView = courseChapterCountView;
    this.courseTaskCountView = courseTaskCountView;
    this.courseTaskLayout = courseTaskLayout;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemCatalogueLevel3ModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel3ModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the
    // inflated row rather than the parent, while a non-null parent can still shape its layout
    // params. An attachToParent of true with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level3_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel3ModuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // The four checks run in the order written, so if several children are absent only the first
    // of them, e.g. course_chapter_count_view, appears in the message.
    missingId: {
      id = R.id.course_chapter_count_view;
      TextView courseChapterCountView = ViewBindings.findChildViewById(rootView, id);
      if (courseChapterCountView == null) {
        break missingId;
      }

      id = R.id.course_task_count_view;
      QMUIRoundButton courseTaskCountView = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskCountView == null) {
        break missingId;
      }

      id = R.id.course_task_layout;
      ConstraintLayout courseTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskLayout == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new JdCourseItemCatalogueLevel3ModuleBinding((ConstraintLayout) rootView,
          courseChapterCountView, courseTaskCountView, courseTaskLayout, courseTitleView);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:id/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
