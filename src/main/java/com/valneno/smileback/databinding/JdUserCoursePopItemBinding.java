/*
 * Wraps the jd_user_course_pop_item layout, whose root is itself the single AppCompatTextView, so
 * getRoot and textTypeItem return the same object. bind does no id lookup; it only casts the view
 * it is given.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdUserCoursePopItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textTypeItem;

  private JdUserCoursePopItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTypeItem) {
    this.rootView = rootView;
    this.textTypeItem = textTypeItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserCoursePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserCoursePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_course_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserCoursePopItemBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw; without it, a null view would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AppCompatTextView textTypeItem = (AppCompatTextView) rootView;
    return new JdUserCoursePopItemBinding((AppCompatTextView) rootView, textTypeItem);
  }
}
