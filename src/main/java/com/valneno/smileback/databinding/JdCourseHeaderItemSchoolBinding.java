/*
 * Binds the jd_course_header_item_school layout, whose QMUIConstraintLayout root contains the
 * lineSchool layout and the textSchoolName text view. inflate creates the tree and calls bind,
 * which must find both IDs before it constructs the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseHeaderItemSchoolBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * lineSchool has the same type as the root but is a separate descendant, since findChildViewById
   * does not match rootView itself.
   */
  @NonNull
  public final QMUIConstraintLayout lineSchool;

  @NonNull
  public final AppCompatTextView textSchoolName;

  private JdCourseHeaderItemSchoolBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout lineSchool, @NonNull AppCompatTextView textSchoolName) {
    this.rootView = rootView;
    this.lineSchool = lineSchool;
    this.textSchoolName = textSchoolName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseHeaderItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseHeaderItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.jd_course_header_item_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseHeaderItemSchoolBinding bind(@NonNull View rootView) {
    int id;
    // If lineSchool is absent, the break leaves id = R.id.lineSchool and textSchoolName is never
    // searched.
    missingId: {
      id = R.id.lineSchool;
      QMUIConstraintLayout lineSchool = ViewBindings.findChildViewById(rootView, id);
      if (lineSchool == null) {
        break missingId;
      }

      id = R.id.textSchoolName;
      AppCompatTextView textSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (textSchoolName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUIConstraintLayout.
      return new JdCourseHeaderItemSchoolBinding((QMUIConstraintLayout) rootView, lineSchool,
          textSchoolName);
    }
    // Turns the first missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
