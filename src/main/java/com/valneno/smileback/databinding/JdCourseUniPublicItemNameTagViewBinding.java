/*
 * Binds a layout rooted at a QSSkinLinearLayout with a single required QSSkinTextView child. The
 * inflate overloads inflate the layout detached, attach it when asked, and pass the root to bind,
 * which finds the child by ID or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniPublicItemNameTagViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView name;

  private JdCourseUniPublicItemNameTagViewBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniPublicItemNameTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation, so parent only supplies layout parameters.
   * attachToParent true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static JdCourseUniPublicItemNameTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_public_item_name_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniPublicItemNameTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new JdCourseUniPublicItemNameTagViewBinding((QSSkinLinearLayout) rootView, name);
    }
    // With only one lookup, a failure here always reports R.id.name as the missing ID, resolved
    // through getResourceName into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
