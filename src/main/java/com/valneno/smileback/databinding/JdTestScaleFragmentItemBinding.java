/*
 * Binds the jd_test_scale_fragment_item layout: a ConstraintLayout root holding a plain View and
 * an AppCompatTextView. inflate passes the new tree to bind, which finds line and then
 * textItemContent and throws a NullPointerException naming the first missing one. Otherwise bind
 * casts the root and returns the holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdTestScaleFragmentItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView textItemContent;

  private JdTestScaleFragmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView textItemContent) {
    this.rootView = rootView;
    this.line = line;
    this.textItemContent = textItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestScaleFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestScaleFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. addView below attaches the
    // view, and it throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.jd_test_scale_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestScaleFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textItemContent;
      AppCompatTextView textItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemContent == null) {
        break missingId;
      }

      // Reached only when both children resolved; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new JdTestScaleFragmentItemBinding((ConstraintLayout) rootView, line, textItemContent
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
