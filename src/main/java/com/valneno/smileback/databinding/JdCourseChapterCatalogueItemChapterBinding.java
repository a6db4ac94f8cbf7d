/*
 * Wraps one chapter row layout and gives typed references to its ImageView and three skinned text
 * views. Callers either inflate the layout with one of the two inflate methods or pass an existing
 * root to bind. Both paths end in bind, which looks up each child by id and builds the object only
 * when all four are found. Otherwise it throws, naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseChapterCatalogueItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinTextView textStudyStatus;

  @NonNull
  public final QSSkinTextView textTimeView;

  @NonNull
  public final QSSkinTextView titleView;

  private JdCourseChapterCatalogueItemChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull QSSkinTextView textStudyStatus,
      @NonNull QSSkinTextView textTimeView, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textStudyStatus = textStudyStatus;
    this.textTimeView = textTimeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseChapterCatalogueItemChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view. Adding it is left to the check below, so one call covers both
    // choices.
    View root = inflater.inflate(R.layout.jd_course_chapter_catalogue_item_chapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. The single-argument inflate passes false, so it never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemChapterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // Lookups run in field order, and the first missing view ends the search. If imageView is
    // found but textStudyStatus is not, id still holds R.id.textStudyStatus when control leaves
    // the block, and textTimeView is never checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textStudyStatus;
      QSSkinTextView textStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStudyStatus == null) {
        break missingId;
      }

      id = R.id.textTimeView;
      QSSkinTextView textTimeView = ViewBindings.findChildViewById(rootView, id);
      if (textTimeView == null) {
        break missingId;
      }

      // This id is read from com.valneno.module.msg.R, not from this package's R like the
      // others.
      id = com.valneno.module.msg.R.id.title_view;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdCourseChapterCatalogueItemChapterBinding((ConstraintLayout) rootView, imageView,
          textStudyStatus, textTimeView, titleView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to this root's
    // resources, so the NullPointerException below is reached only for ids that resolve to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
