/*
 * Binds the teacher user card: a QSSkinConstraintLayout root with eleven descendants, made up of
 * skin and QMUI layouts, a button, radius and plain image views, and text views. Both inflate
 * overloads inflate the card layout and pass its root to bind. bind checks the children one by one
 * in declaration order and builds the object only if none is missing. Otherwise it throws, naming
 * the first missing ID, so every public field is non-null on any instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 课程首页-老师-用户
 */
public final class JdCourseMainItemTeacherUserBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout bottomView;

  @NonNull
  public final QSSkinButtonView courseButtonView;

  @NonNull
  public final QMUIRadiusImageView2 courseImageView;

  /**
   * A QMUIConstraintLayout, a different class from the QSSkinConstraintLayout used for the root
   * and bottomView, so it does not offer the same methods.
   */
  @NonNull
  public final QMUIConstraintLayout courseInfoLayout;

  @NonNull
  public final TextView courseTextView;

  @NonNull
  public final TextView courseTipView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final QSSkinTextView desView;

  /**
   * Declared and looked up as an ImageView, so text setters do not apply to it despite the field
   * name.
   */
  @NonNull
  public final ImageView nameView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final QSSkinView topView;

  /**
   * Private and called only from bind, once every argument has passed its null check.
   */
  private JdCourseMainItemTeacherUserBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout bottomView, @NonNull QSSkinButtonView courseButtonView,
      @NonNull QMUIRadiusImageView2 courseImageView, @NonNull QMUIConstraintLayout courseInfoLayout,
      @NonNull TextView courseTextView, @NonNull TextView courseTipView,
      @NonNull TextView courseTitleView, @NonNull QSSkinTextView desView,
      @NonNull ImageView nameView, @NonNull ImageView photoView, @NonNull QSSkinView topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.courseButtonView = courseButtonView;
    this.courseImageView = courseImageView;
    this.courseInfoLayout = courseInfoLayout;
    this.courseTextView = courseTextView;
    this.courseTipView = courseTipView;
    this.courseTitleView = courseTitleView;
    this.desView = desView;
    this.nameView = nameView;
    this.photoView = photoView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemTeacherUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until some container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemTeacherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the card root, which is what bind needs. parent still supplies
    // the root's LayoutParams. The addView below makes a non-null parent mandatory when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_main_item_teacher_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemTeacherUserBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break happens it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottomView;
      // findChildViewById looks only below rootView, so the root's own ID is not a match for any
      // of these lookups.
      QSSkinConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.courseButtonView;
      QSSkinButtonView courseButtonView = ViewBindings.findChildViewById(rootView, id);
      if (courseButtonView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      QMUIRadiusImageView2 courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseInfoLayout;
      QMUIConstraintLayout courseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLayout == null) {
        break missingId;
      }

      id = R.id.courseTextView;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.courseTipView;
      TextView courseTipView = ViewBindings.findChildViewById(rootView, id);
      if (courseTipView == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.desView;
      QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.nameView;
      ImageView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.topView;
      QSSkinView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QSSkinConstraintLayout.
      return new JdCourseMainItemTeacherUserBinding((QSSkinConstraintLayout) rootView, bottomView,
          courseButtonView, courseImageView, courseInfoLayout, courseTextView, courseTipView,
          courseTitleView, desView, nameView, photoView, topView);
    }
    // For example, with bottomView, courseButtonView and courseImageView found but
    // courseInfoLayout absent, id is R.id.courseInfoLayout and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
