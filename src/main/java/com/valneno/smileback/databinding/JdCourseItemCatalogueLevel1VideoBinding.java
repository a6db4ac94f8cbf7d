/*
 * Gives a caller typed, final references to the root and fourteen named children of one inflated
 * layout, so its views can be set without searching the view tree. inflate creates the tree from
 * the layout resource, attaches it to a parent on request, and passes the root to bind; bind may
 * also be called alone on a tree created elsewhere. bind resolves every child by id in a fixed
 * order and constructs the binding only when all fourteen are present, throwing on the first
 * absent one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseItemCatalogueLevel1VideoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot. bind requires the given view to
   * be a QMUIConstraintLayout.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseCachedView;

  @NonNull
  public final AppCompatTextView courseDateView;

  /**
   * Field types are the classes bind casts each lookup result to. A view with the right id but an
   * unrelated class fails in bind with ClassCastException rather than being stored.
   */
  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final AppCompatTextView courseLearnedProgressView;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final QSSkinImageView courseLockView;

  @NonNull
  public final QSSkinButtonView courseTaskView;

  @NonNull
  public final AppCompatTextView courseTimeLockView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final AppCompatImageView imgLast;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final AppCompatImageView imgVideoDate;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  @NonNull
  public final QSSkinConstraintLayout layoutRightImg;

  /**
   * Only bind calls this private constructor, after checking each view for null, so every field
   * ends up non-null.
   */
  private JdCourseItemCatalogueLevel1VideoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView courseCachedView, @NonNull AppCompatTextView courseDateView,
      @NonNull QMUIRadiusImageView courseImageView,
      @NonNull AppCompatTextView courseLearnedProgressView,
      @NonNull QMUILinearLayout courseLineView, @NonNull QSSkinImageView courseLockView,
      @NonNull QSSkinButtonView courseTaskView, @NonNull AppCompatTextView courseTimeLockView,
      @NonNull AppCompatTextView courseTitleView, @NonNull AppCompatImageView imgLast,
      @NonNull AppCompatImageView imgTextLock, @NonNull AppCompatImageView imgVideoDate,
      @NonNull QMUILinearLayout layoutBottomInfo,
      @NonNull QSSkinConstraintLayout layoutRightImg) {
    this.rootView = rootView;
    this.courseCachedView = courseCachedView;
    this.courseDateView = courseDateView;
    this.courseImageView = courseImageView;
    this.courseLearnedProgressView = courseLearnedProgressView;
    this.courseLineView = courseLineView;
    this.courseLockView = courseLockView;
    this.courseTaskView = courseTaskView;
    this.courseTimeLockView = courseTimeLockView;
    this.courseTitleView = courseTitleView;
    this.imgLast = imgLast;
    this.imgTextLock = imgTextLock;
    this.imgVideoDate = imgVideoDate;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutRightImg = layoutRightImg;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: nothing is attached, and the root's layout_ attributes from the XML
   * are not turned into LayoutParams.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams suited to it. attachToRoot stays false,
    // so the returned view is the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level1_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1VideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the next id in id and leaves the block on a null lookup, jumping past all
    // later lookups and the constructor to the error path. Example: with every child present
    // except layoutRightImg, thirteen lookups succeed, id is R.id.layoutRightImg at the break, and
    // the exception names that id.
    missingId: {
      id = R.id.course_cached_view;
      // ViewBindings.findChildViewById returns a match from rootView's descendants only, or null
      // if there is none.
      AppCompatTextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      id = R.id.course_date_view;
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_learned_progress_view;
      AppCompatTextView courseLearnedProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseLearnedProgressView == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QMUILinearLayout courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_lock_view;
      QSSkinImageView courseLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseLockView == null) {
        break missingId;
      }

      id = R.id.course_task_view;
      QSSkinButtonView courseTaskView = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskView == null) {
        break missingId;
      }

      id = R.id.courseTimeLockView;
      AppCompatTextView courseTimeLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeLockView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.imgLast;
      AppCompatImageView imgLast = ViewBindings.findChildViewById(rootView, id);
      if (imgLast == null) {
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

      id = R.id.layoutRightImg;
      QSSkinConstraintLayout layoutRightImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightImg == null) {
        break missingId;
      }

      // All fourteen children were found; the root cast throws ClassCastException if rootView is
      // of another class.
      return new JdCourseItemCatalogueLevel1VideoBinding((QMUIConstraintLayout) rootView,
          courseCachedView, courseDateView, courseImageView, courseLearnedProgressView,
          courseLineView, courseLockView, courseTaskView, courseTimeLockView, courseTitleView,
          imgLast, imgTextLock, imgVideoDate, layoutBottomInfo, layoutRightImg);
    }
    // Only reached by a break. getResourceName resolves the recorded numeric id to its full
    // resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout without a required view fails at bind time
    // instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
