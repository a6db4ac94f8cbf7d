/*
 * Holds the study guide layout and its single image view, lightView. inflate creates the layout
 * and passes the root to bind. bind finds lightView by id, requires the root to be a FrameLayout,
 * and returns a holder whose fields never change afterwards.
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

public final class JdCourseOpenClassStudyGuideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView lightView;

  private JdCourseOpenClassStudyGuideViewBinding(@NonNull FrameLayout rootView,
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
  public static JdCourseOpenClassStudyGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result has no parent LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseOpenClassStudyGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached separately below, so a caller that passes a parent but false gets
    // correct LayoutParams without the view being added.
    View root = inflater.inflate(R.layout.jd_course_open_class_study_guide_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseOpenClassStudyGuideViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.lightView;
      AppCompatImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a FrameLayout, even
      // if it contains lightView.
      return new JdCourseOpenClassStudyGuideViewBinding((FrameLayout) rootView, lightView);
    }
    // The string is the label's name reused as a variable; labels and variables live in separate
    // namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
