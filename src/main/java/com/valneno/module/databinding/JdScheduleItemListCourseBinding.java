/*
 * Wraps an inflated item layout: a ConstraintLayout root and twelve required children, among them
 * a RecyclerView, fold image and text, header layouts and text views. inflate either builds the
 * layout and passes it to bind, or bind is called on an existing root. bind resolves every child
 * by id in field-declaration order and returns an instance only when none is missing. A failed
 * lookup ends the search at that child and throws with its id name, so every public field is
 * non-null on any instance.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdScheduleItemListCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgCourse;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields in the other bindings
   * here. The lookup casts to this type.
   */
  @NonNull
  public final ImageView imgCourseFold;

  @NonNull
  public final QMUILinearLayout layoutCourseFold;

  @NonNull
  public final QMUIConstraintLayout layoutCourseHeader;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderGray;

  @NonNull
  public final QMUILinearLayout lineItemCourse;

  /**
   * Only the reference is held. This class sets no adapter or layout manager on it, so callers
   * must do that before any rows can show.
   */
  @NonNull
  public final RecyclerView rvCourseHomework;

  @NonNull
  public final AppCompatTextView textCourseFold;

  @NonNull
  public final AppCompatTextView textCourseHeaderName;

  @NonNull
  public final AppCompatTextView textCourseHeaderTitle;

  @NonNull
  public final AppCompatTextView textCourseHomework;

  @NonNull
  public final AppCompatTextView textCourseTitle;

  /**
   * Private, because bind is the only creator, and bind calls this only after all twelve lookups
   * returned a view.
   */
  private JdScheduleItemListCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgCourse, @NonNull ImageView imgCourseFold,
      @NonNull QMUILinearLayout layoutCourseFold,
      @NonNull QMUIConstraintLayout layoutCourseHeader,
      @NonNull QMUIConstraintLayout layoutHeaderGray,
      @NonNull QMUILinearLayout lineItemCourse, @NonNull RecyclerView rvCourseHomework,
      @NonNull AppCompatTextView textCourseFold,
      @NonNull AppCompatTextView textCourseHeaderName,
      @NonNull AppCompatTextView textCourseHeaderTitle,
      @NonNull AppCompatTextView textCourseHomework,
      @NonNull AppCompatTextView textCourseTitle) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.imgCourseFold = imgCourseFold;
    this.layoutCourseFold = layoutCourseFold;
    this.layoutCourseHeader = layoutCourseHeader;
    this.layoutHeaderGray = layoutHeaderGray;
    this.lineItemCourse = lineItemCourse;
    this.rvCourseHomework = rvCourseHomework;
    this.textCourseFold = textCourseFold;
    this.textCourseHeaderName = textCourseHeaderName;
    this.textCourseHeaderTitle = textCourseHeaderTitle;
    this.textCourseHomework = textCourseHomework;
    this.textCourseTitle = textCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root, which bind needs.
    // Attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_course, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imgCourse;
      // findChildViewById returns null when no descendant has the id. The generic result is cast
      // to QMUIRadiusImageView, which throws ClassCastException on a type mismatch.
      QMUIRadiusImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.imgCourseFold;
      ImageView imgCourseFold = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseFold == null) {
        break missingId;
      }

      id = R.id.layoutCourseFold;
      QMUILinearLayout layoutCourseFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseFold == null) {
        break missingId;
      }

      id = R.id.layoutCourseHeader;
      QMUIConstraintLayout layoutCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeaderGray;
      QMUIConstraintLayout layoutHeaderGray = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderGray == null) {
        break missingId;
      }

      id = R.id.lineItemCourse;
      QMUILinearLayout lineItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCourse == null) {
        break missingId;
      }

      // Example: with the first six children present and no view with this id, the break leaves id
      // at R.id.rvCourseHomework and the thrown message names that id. Later children are never
      // searched.
      id = R.id.rvCourseHomework;
      RecyclerView rvCourseHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseHomework == null) {
        break missingId;
      }

      id = R.id.textCourseFold;
      AppCompatTextView textCourseFold = ViewBindings.findChildViewById(rootView, id);
      if (textCourseFold == null) {
        break missingId;
      }

      id = R.id.textCourseHeaderName;
      AppCompatTextView textCourseHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseHeaderName == null) {
        break missingId;
      }

      id = R.id.textCourseHeaderTitle;
      AppCompatTextView textCourseHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textCourseHomework;
      AppCompatTextView textCourseHomework = ViewBindings.findChildViewById(rootView, id);
      if (textCourseHomework == null) {
        break missingId;
      }

      id = R.id.textCourseTitle;
      AppCompatTextView textCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new JdScheduleItemListCourseBinding((ConstraintLayout) rootView, imgCourse,
          imgCourseFold, layoutCourseFold, layoutCourseHeader, layoutHeaderGray, lineItemCourse,
          rvCourseHomework, textCourseFold, textCourseHeaderName, textCourseHeaderTitle,
          textCourseHomework, textCourseTitle);
    }
    // Converts the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
