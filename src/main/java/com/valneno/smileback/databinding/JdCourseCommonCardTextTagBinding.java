/*
 * Wraps an inflated layout whose ConstraintLayout root holds one QSSkinButtonView, so callers
 * reach that button through a field instead of a lookup. Both inflate overloads build the view
 * tree and hand its root to bind, which checks for the child and builds the holder; bind also
 * works on a tree that already exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdCourseCommonCardTextTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView tagText;

  private JdCourseCommonCardTextTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCommonCardTextTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCommonCardTextTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the root take parent's layout params while bind still gets the
    // root itself; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_common_card_text_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCommonCardTextTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so a break leaves it naming the view that was not found.
      id = R.id.tagText;
      QSSkinButtonView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new JdCourseCommonCardTextTagBinding((ConstraintLayout) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
