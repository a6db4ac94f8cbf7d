/*
 * Holds typed references to the root and eleven named children of one inflated layout, letting a
 * caller set its contents directly instead of searching for views. A caller gets an instance in
 * one of two ways. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and calls bind; bind can also be called alone on a tree built elsewhere. bind looks up
 * the children one by one and builds the binding only when every one exists; otherwise it throws.
 * The stored references never change afterward.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemCatalogueLevel1TextBinding implements ViewBinding {
  /**
   * Declared as the layout's root class. bind casts the given root to this type, so passing any
   * other view fails there.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final AppCompatTextView courseLearnedProgressViewText;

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
  public final AppCompatImageView imgTextDate;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  /**
   * Stores the arguments as given, relying on bind having rejected null for each one.
   */
  private JdCourseItemCatalogueLevel1TextBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView courseDateView,
      @NonNull AppCompatTextView courseLearnedProgressViewText,
      @NonNull QMUILinearLayout courseLineView, @NonNull QSSkinImageView courseLockView,
      @NonNull QSSkinButtonView courseTaskView, @NonNull AppCompatTextView courseTimeLockView,
      @NonNull AppCompatTextView courseTitleView, @NonNull AppCompatImageView imgLast,
      @NonNull AppCompatImageView imgTextDate, @NonNull AppCompatImageView imgTextLock,
      @NonNull QMUILinearLayout layoutBottomInfo) {
    this.rootView = rootView;
    this.courseDateView = courseDateView;
    this.courseLearnedProgressViewText = courseLearnedProgressViewText;
    this.courseLineView = courseLineView;
    this.courseLockView = courseLockView;
    this.courseTaskView = courseTaskView;
    this.courseTimeLockView = courseTimeLockView;
    this.courseTitleView = courseTitleView;
    this.imgLast = imgLast;
    this.imgTextDate = imgTextDate;
    this.imgTextLock = imgTextLock;
    this.layoutBottomInfo = layoutBottomInfo;
  }

  /**
   * Gives back the exact root passed to bind, typed so callers can reach its own methods without a
   * cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller is then responsible for
   * adding getRoot to a container.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel1TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here so the inflater returns the layout's own root rather
    // than parent. When attachToParent is true, the root is added below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level1_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1TextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order only decides which id is reported: the first missing child wins. Example: if
    // course_date_view is absent, id is R.id.course_date_view at the first break, and none of the
    // other ten children is looked up.
    missingId: {
      id = R.id.course_date_view;
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.course_learned_progress_view_text;
      AppCompatTextView courseLearnedProgressViewText = ViewBindings.findChildViewById(rootView, id);
      if (courseLearnedProgressViewText == null) {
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

      // Reached only when all eleven lookups returned non-null views.
      return new JdCourseItemCatalogueLevel1TextBinding((QMUIConstraintLayout) rootView,
          courseDateView, courseLearnedProgressViewText, courseLineView, courseLockView,
          courseTaskView, courseTimeLockView, courseTitleView, imgLast, imgTextDate, imgTextLock,
          layoutBottomInfo);
    }
    // Converts the id recorded before the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
