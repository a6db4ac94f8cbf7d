/*
 * Binds one task item: a QSSkinConstraintLayout root and twelve descendants, namely nested
 * layouts, radius image views, plain image and text views, and a Barrier. Both inflate overloads
 * inflate the task layout and hand its root to bind. bind can also be called on any view that
 * already holds that hierarchy. bind resolves the children in declaration order and either returns
 * a fully populated binding or throws, naming the first ID it could not find, so callers never see
 * a partly filled instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 课程首页-任务
 */
public final class JdCourseMainItemTaskBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final QMUIRadiusImageView2 courseImageView;

  @NonNull
  public final QSSkinConstraintLayout courseLayout;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the views it references
   * and draws nothing. It is exposed here like any other child.
   */
  @NonNull
  public final Barrier guideView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final QMUIRadiusImageView2 photoView;

  @NonNull
  public final ImageView taskImageView;

  @NonNull
  public final ConstraintLayout textImageLayout;

  @NonNull
  public final QMUIRadiusImageView2 textImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the views in the same order that bind resolves them. Only bind calls this, after every
   * argument has been checked for null.
   */
  private JdCourseMainItemTaskBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView countView, @NonNull QMUIRadiusImageView2 courseImageView,
      @NonNull QSSkinConstraintLayout courseLayout, @NonNull Barrier guideView,
      @NonNull ImageView imageView, @NonNull TextView nameView,
      @NonNull QMUIRadiusImageView2 photoView, @NonNull ImageView taskImageView,
      @NonNull ConstraintLayout textImageLayout, @NonNull QMUIRadiusImageView2 textImageView,
      @NonNull TextView textView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.courseImageView = courseImageView;
    this.courseLayout = courseLayout;
    this.guideView = guideView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.photoView = photoView;
    this.taskImageView = taskImageView;
    this.textImageLayout = textImageLayout;
    this.textImageView = textImageView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // parent. When attachToParent is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_main_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemTaskBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Leaving this labelled block skips the constructor and falls through to the throw. Getting
    // past the block without a break always means returning.
    missingId: {
      id = R.id.countView;
      // findChildViewById searches only the views below rootView, so an ID carried by rootView
      // itself is never matched.
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      QMUIRadiusImageView2 courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      QSSkinConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.guideView;
      Barrier guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.taskImageView;
      ImageView taskImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskImageView == null) {
        break missingId;
      }

      id = R.id.textImageLayout;
      ConstraintLayout textImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textImageLayout == null) {
        break missingId;
      }

      id = R.id.textImageView;
      QMUIRadiusImageView2 textImageView = ViewBindings.findChildViewById(rootView, id);
      if (textImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QSSkinConstraintLayout, even when
      // all twelve children were found.
      return new JdCourseMainItemTaskBinding((QSSkinConstraintLayout) rootView, countView,
          courseImageView, courseLayout, guideView, imageView, nameView, photoView, taskImageView,
          textImageLayout, textImageView, textView, titleView);
    }
    // getResourceName gives the full package:type/entry name for the message. For example, if
    // countView is found but courseImageView is absent, id still holds R.id.courseImageView and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
