/*
 * Maps an inflated layout with a plain ConstraintLayout root onto ten public child fields drawn
 * from three view families: AppCompat text and image views, skin-aware QSSkin views, and a QMUI
 * linear layout. The two inflate overloads build the root and defer to bind. bind resolves the ten
 * ids one by one and constructs the binding only after all are found. A lookup that comes back
 * null stops the search and throws a NullPointerException naming that id.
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

public final class JdCourseDetailCatalogueChapterItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseCachedView;

  /**
   * Filled from the id course_date_view. Unlike the other fields, its id is written in snake case,
   * so the field name and the id differ.
   */
  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final AppCompatTextView courseTimeLockView;

  @NonNull
  public final AppCompatImageView imgAudioDate;

  @NonNull
  public final QSSkinImageView imgItemAudioRight;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  @NonNull
  public final QSSkinTextView textItemAudioStudyTag;

  /**
   * Typed as a QSSkinButtonView even though the name begins with text, so the view under that id
   * must be of that class.
   */
  @NonNull
  public final QSSkinButtonView textItemAudioTag;

  @NonNull
  public final QSSkinTextView textItemAudioTitle;

  /**
   * Private. bind passes it ten views, each already checked against null.
   */
  private JdCourseDetailCatalogueChapterItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView courseCachedView, @NonNull AppCompatTextView courseDateView,
      @NonNull AppCompatTextView courseTimeLockView, @NonNull AppCompatImageView imgAudioDate,
      @NonNull QSSkinImageView imgItemAudioRight, @NonNull AppCompatImageView imgTextLock,
      @NonNull QMUILinearLayout layoutBottomInfo, @NonNull QSSkinTextView textItemAudioStudyTag,
      @NonNull QSSkinButtonView textItemAudioTag, @NonNull QSSkinTextView textItemAudioTitle) {
    this.rootView = rootView;
    this.courseCachedView = courseCachedView;
    this.courseDateView = courseDateView;
    this.courseTimeLockView = courseTimeLockView;
    this.imgAudioDate = imgAudioDate;
    this.imgItemAudioRight = imgItemAudioRight;
    this.imgTextLock = imgTextLock;
    this.layoutBottomInfo = layoutBottomInfo;
    this.textItemAudioStudyTag = textItemAudioStudyTag;
    this.textItemAudioTag = textItemAudioTag;
    this.textItemAudioTitle = textItemAudioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even when a parent is
    // given, and the parent then only shapes its layout parameters.
    View root = inflater.inflate(R.layout.jd_course_detail_catalogue_chapter_item_audio, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCatalogueChapterItemAudioBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Each findChildViewById result is cast to the declared field type on assignment. A view of
    // the wrong class therefore throws ClassCastException at its lookup, rather than the
    // NullPointerException below, which covers only absent ids.
    missingId: {
      id = R.id.courseCachedView;
      AppCompatTextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      // If courseCachedView is found but this id is not, id keeps R.id.course_date_view and the
      // error message names it, leaving the eight later lookups unrun.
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

      id = R.id.imgAudioDate;
      AppCompatImageView imgAudioDate = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioDate == null) {
        break missingId;
      }

      id = R.id.imgItemAudioRight;
      QSSkinImageView imgItemAudioRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAudioRight == null) {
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

      id = R.id.textItemAudioStudyTag;
      QSSkinTextView textItemAudioStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemAudioStudyTag == null) {
        break missingId;
      }

      id = R.id.textItemAudioTag;
      QSSkinButtonView textItemAudioTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemAudioTag == null) {
        break missingId;
      }

      id = R.id.textItemAudioTitle;
      QSSkinTextView textItemAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemAudioTitle == null) {
        break missingId;
      }

      // The root cast targets androidx ConstraintLayout, so a root of that class or any subclass
      // passes, and anything else throws ClassCastException.
      return new JdCourseDetailCatalogueChapterItemAudioBinding((ConstraintLayout) rootView,
          courseCachedView, courseDateView, courseTimeLockView, imgAudioDate, imgItemAudioRight,
          imgTextLock, layoutBottomInfo, textItemAudioStudyTag, textItemAudioTag,
          textItemAudioTitle);
    }
    // id here is always the first id whose lookup returned null, resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
