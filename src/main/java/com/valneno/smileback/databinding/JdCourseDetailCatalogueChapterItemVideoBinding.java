/*
 * Inflates or wraps one row layout and keeps typed, final references to its root ConstraintLayout
 * and eleven views found under that root. Both inflate overloads hand the new root to bind. bind
 * checks each id in a fixed order, stops at the first one not found, and reports that id by
 * resource name. Only bind calls the private constructor, so no instance can exist with a missing
 * view. Several ids also occur in the text-item binding; each binding looks them up only under its
 * own root.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseDetailCatalogueChapterItemVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to ConstraintLayout, so a layout with a
   * different root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.course_cached_view; together with course_date_view these are the only
   * snake_case ids here, the rest match their field names.
   */
  @NonNull
  public final AppCompatTextView courseCachedView;

  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final AppCompatTextView courseTimeLockView;

  /**
   * A QMUIRadiusImageView2 here, not the QSSkinImageView the text row uses for its right-hand
   * image, so code handling both rows cannot share this field's type.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgItemVideoRight;

  @NonNull
  public final QSSkinImageView imgStatus;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final AppCompatImageView imgVideoDate;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  @NonNull
  public final QSSkinTextView textItemVideoStudyTag;

  @NonNull
  public final QSSkinButtonView textItemVideoTag;

  @NonNull
  public final QSSkinTextView textItemVideoTitle;

  /**
   * Private; every argument reaches here only after bind has checked it is not null.
   */
  private JdCourseDetailCatalogueChapterItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView courseCachedView, @NonNull AppCompatTextView courseDateView,
      @NonNull AppCompatTextView courseTimeLockView, @NonNull QMUIRadiusImageView2 imgItemVideoRight,
      @NonNull QSSkinImageView imgStatus, @NonNull AppCompatImageView imgTextLock,
      @NonNull AppCompatImageView imgVideoDate, @NonNull QMUILinearLayout layoutBottomInfo,
      @NonNull QSSkinTextView textItemVideoStudyTag, @NonNull QSSkinButtonView textItemVideoTag,
      @NonNull QSSkinTextView textItemVideoTitle) {
    this.rootView = rootView;
    this.courseCachedView = courseCachedView;
    this.courseDateView = courseDateView;
    this.courseTimeLockView = courseTimeLockView;
    this.imgItemVideoRight = imgItemVideoRight;
    this.imgStatus = imgStatus;
    this.imgTextLock = imgTextLock;
    this.imgVideoDate = imgVideoDate;
    this.layoutBottomInfo = layoutBottomInfo;
    this.textItemVideoStudyTag = textItemVideoStudyTag;
    this.textItemVideoTag = textItemVideoTag;
    this.textItemVideoTitle = textItemVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams; the three-argument
    // overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself and not the parent; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.jd_course_detail_catalogue_chapter_item_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id set to
    // the last id tried.
    missingId: {
      id = R.id.course_cached_view;
      // The generic return is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than the message below.
      AppCompatTextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      id = R.id.course_date_view;
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.courseTimeLockView;
      AppCompatTextView courseTimeLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeLockView == null) {
        break missingId;
      }

      id = R.id.imgItemVideoRight;
      QMUIRadiusImageView2 imgItemVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVideoRight == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      QSSkinImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.imgTextLock;
      AppCompatImageView imgTextLock = ViewBindings.findChildViewById(rootView, id);
      if (imgTextLock == null) {
        break missingId;
      }

      id = R.id.imgVideoDate;
      AppCompatImageView imgVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoDate == null) {
        break missingId;
      }

      id = R.id.layoutBottomInfo;
      QMUILinearLayout layoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInfo == null) {
        break missingId;
      }

      id = R.id.textItemVideoStudyTag;
      QSSkinTextView textItemVideoStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemVideoStudyTag == null) {
        break missingId;
      }

      id = R.id.textItemVideoTag;
      QSSkinButtonView textItemVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemVideoTag == null) {
        break missingId;
      }

      id = R.id.textItemVideoTitle;
      QSSkinTextView textItemVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemVideoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the order of arguments must match the
      // private constructor's parameters, which are of mixed types.
      return new JdCourseDetailCatalogueChapterItemVideoBinding((ConstraintLayout) rootView,
          courseCachedView, courseDateView, courseTimeLockView, imgItemVideoRight, imgStatus,
          imgTextLock, imgVideoDate, layoutBottomInfo, textItemVideoStudyTag, textItemVideoTag,
          textItemVideoTitle);
    }
    // Example: with imgStatus missing, the first four lookups pass and id is R.id.imgStatus, so
    // the message ends with a package:id/imgStatus style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
