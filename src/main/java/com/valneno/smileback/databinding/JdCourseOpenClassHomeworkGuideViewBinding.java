/*
 * Inflates or wraps the homework guide layout and exposes its one image view. Each inflate
 * overload builds the layout and hands the new root to bind, and a caller can also pass an
 * existing root to bind directly. bind looks up the image view by id, casts the root to
 * FrameLayout and stores both in an immutable holder, which callers reach through lightView and
 * getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseOpenClassHomeworkGuideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView lightView;

  /**
   * Private, so every instance comes from bind after its lookup has succeeded.
   */
  private JdCourseOpenClassHomeworkGuideViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView lightView) {
    this.rootView = rootView;
    this.lightView = lightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseOpenClassHomeworkGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseOpenClassHomeworkGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams while attaching happens only in the step
    // below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_open_class_homework_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseOpenClassHomeworkGuideViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.lightView;
      AppCompatImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      return new JdCourseOpenClassHomeworkGuideViewBinding((FrameLayout) rootView, lightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
