/*
 * Binds the jd_course_item_specification layout, whose QMUILinearLayout root is itself exposed as
 * layoutValue alongside one text view. bind needs only one lookup, for textValue, and throws a
 * NullPointerException naming it if absent.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemSpecificationBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final QMUILinearLayout layoutValue;

  @NonNull
  public final AppCompatTextView textValue;

  private JdCourseItemSpecificationBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout layoutValue, @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.layoutValue = layoutValue;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added to parent
    // manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_course_item_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemSpecificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // layoutValue is the root itself, so it is cast rather than looked up and can never be the
      // missing view; the cast throws ClassCastException if the root has another type.
      QMUILinearLayout layoutValue = (QMUILinearLayout) rootView;

      // textValue is the only id that can reach the break, so any NullPointerException from this
      // method names it.
      id = R.id.textValue;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new JdCourseItemSpecificationBinding((QMUILinearLayout) rootView, layoutValue,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
