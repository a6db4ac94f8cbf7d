/*
 * Binds the jd_course_type_search layout, with its QMUIConstraintLayout root, to six typed fields.
 * Five of them come from child lookups in bind, and one is the root itself. The inflate methods
 * feed their freshly inflated view into bind. If a lookup fails, bind throws and names the missing
 * ID.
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

import com.valneno.module.course.room.utils.MarqueeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseTypeSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutCourseSearch.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the root view, not a descendant, so it is the same instance as rootView.
   */
  @NonNull
  public final QMUIConstraintLayout layoutCourseSearch;

  @NonNull
  public final QSSkinLinearLayout line;

  @NonNull
  public final AppCompatTextView textAllCourse;

  /**
   * MarqueeView comes from the com.valneno.module package. The element with this ID must be of
   * that type, or bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeView textFlipper;

  @NonNull
  public final AppCompatTextView textHint;

  /**
   * Private, so instances come only from bind.
   */
  private JdCourseTypeSearchBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull QMUIConstraintLayout layoutCourseSearch,
      @NonNull QSSkinLinearLayout line, @NonNull AppCompatTextView textAllCourse,
      @NonNull MarqueeView textFlipper, @NonNull AppCompatTextView textHint) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutCourseSearch = layoutCourseSearch;
    this.line = line;
    this.textAllCourse = textAllCourse;
    this.textFlipper = textFlipper;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no parent LayoutParams and stays detached.
   */
  @NonNull
  public static JdCourseTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because it would then return the parent. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static JdCourseTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves id naming the first child that was not found.
   */
  @NonNull
  public static JdCourseTypeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // Searches the descendants of rootView. The generic result is cast at this assignment.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById does not
      // inspect rootView itself. A root that is not a QMUIConstraintLayout throws
      // ClassCastException here, before any later lookup.
      QMUIConstraintLayout layoutCourseSearch = (QMUIConstraintLayout) rootView;

      // This ID comes from the com.valneno.module R class, so the layout element must carry
      // that ID for the lookup to succeed.
      id = com.valneno.module.R.id.line;
      QSSkinLinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textAllCourse;
      AppCompatTextView textAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (textAllCourse == null) {
        break missingId;
      }

      id = R.id.textFlipper;
      MarqueeView textFlipper = ViewBindings.findChildViewById(rootView, id);
      if (textFlipper == null) {
        break missingId;
      }

      id = R.id.textHint;
      AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      return new JdCourseTypeSearchBinding((QMUIConstraintLayout) rootView, icon,
          layoutCourseSearch, line, textAllCourse, textFlipper, textHint);
    }
    // Only a break reaches this line. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
