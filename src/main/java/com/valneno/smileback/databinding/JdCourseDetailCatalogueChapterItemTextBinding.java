/*
 * Inflates or wraps one row layout and keeps typed, final references to its root ConstraintLayout
 * and nine views found under that root, so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up every id in a fixed order, stops at the first one it
 * cannot find, and throws with that id's resource name. Only bind calls the private constructor,
 * so every instance holds all ten views non-null; the binding keeps no other state and never
 * changes the views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailCatalogueChapterItemTextBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts whatever root it is given to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.course_date_view: this is the only snake_case id in the layout, while every
   * other id matches its field name.
   */
  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final AppCompatTextView courseTimeLockView;

  @NonNull
  public final QSSkinImageView imgItemTextRight;

  @NonNull
  public final AppCompatImageView imgTextDate;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  @NonNull
  public final QSSkinTextView textItemTextStudyTag;

  @NonNull
  public final QSSkinButtonView textItemTextTag;

  @NonNull
  public final QSSkinTextView textItemTextTitle;

  /**
   * Private, so bind is the only way to get an instance and its null checks cover every argument
   * passed here.
   */
  private JdCourseDetailCatalogueChapterItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView courseDateView, @NonNull AppCompatTextView courseTimeLockView,
      @NonNull QSSkinImageView imgItemTextRight, @NonNull AppCompatImageView imgTextDate,
      @NonNull AppCompatImageView imgTextLock, @NonNull QMUILinearLayout layoutBottomInfo,
      @NonNull QSSkinTextView textItemTextStudyTag, @NonNull QSSkinButtonView textItemTextTag,
      @NonNull QSSkinTextView textItemTextTitle) {
    this.rootView = rootView;
    this.courseDateView = courseDateView;
    this.courseTimeLockView = courseTimeLockView;
    this.imgItemTextRight = imgItemTextRight;
    this.imgTextDate = imgTextDate;
    this.imgTextLock = imgTextLock;
    this.layoutBottomInfo = layoutBottomInfo;
    this.textItemTextStudyTag = textItemTextStudyTag;
    this.textItemTextTag = textItemTextTag;
    this.textItemTextTitle = textItemTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater turns none of the root's layout_ attributes into
    // LayoutParams; use the three-argument overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; with true, inflate would
    // return the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.jd_course_detail_catalogue_chapter_item_text, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, with id still holding the view that
    // was not found; the return inside runs only if all nine lookups succeed.
    missingId: {
      id = R.id.course_date_view;
      // findChildViewById is generic, so this assignment casts; a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.courseTimeLockView;
      AppCompatTextView courseTimeLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeLockView == null) {
        break missingId;
      }

      id = R.id.imgItemTextRight;
      QSSkinImageView imgItemTextRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTextRight == null) {
        break missingId;
      }

      id = R.id.imgTextDate;
      AppCompatImageView imgTextDate = ViewBindings.findChildViewById(rootView, id);
      if (imgTextDate == null) {
        break missingId;
      }

      id = R.id.imgTextLock;
      AppCompatImageView imgTextLock = ViewBindings.findChildViewById(rootView, id);
      if (imgTextLock == null) {
        break missingId;
      }

      id = R.id.layoutBottomInfo;
      QMUILinearLayout layoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInfo == null) {
        break missingId;
      }

      id = R.id.textItemTextStudyTag;
      QSSkinTextView textItemTextStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextStudyTag == null) {
        break missingId;
      }

      id = R.id.textItemTextTag;
      QSSkinButtonView textItemTextTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextTag == null) {
        break missingId;
      }

      id = R.id.textItemTextTitle;
      QSSkinTextView textItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextTitle == null) {
        break missingId;
      }

      // Views after a missing one are never looked up, so the error names only the first id, in
      // the order above, that is absent.
      return new JdCourseDetailCatalogueChapterItemTextBinding((ConstraintLayout) rootView,
          courseDateView, courseTimeLockView, imgItemTextRight, imgTextDate, imgTextLock,
          layoutBottomInfo, textItemTextStudyTag, textItemTextTag, textItemTextTitle);
    }
    // Example: if imgTextLock were absent, the first four lookups pass, id is R.id.imgTextLock,
    // and getResourceName yields a package:id/imgTextLock style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
