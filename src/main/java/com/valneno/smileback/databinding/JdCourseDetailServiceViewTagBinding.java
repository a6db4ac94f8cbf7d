/*
 * Wraps a single-tag layout whose root is a skinned linear layout holding one text view, tagItem.
 * inflate builds the view tree and bind resolves the text child, so callers get both the root and
 * its label without their own lookups; bind throws rather than returning a partly filled binding.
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

public final class JdCourseDetailServiceViewTagBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tagItem;

  private JdCourseDetailServiceViewTagBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tagItem) {
    this.rootView = rootView;
    this.tagItem = tagItem;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailServiceViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailServiceViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it; attaching is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.jd_course_detail_service_view_tag, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailServiceViewTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagItem;
      QSSkinTextView tagItem = ViewBindings.findChildViewById(rootView, id);
      if (tagItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QSSkinLinearLayout; binding any other view
      // that happens to contain tagItem throws ClassCastException.
      return new JdCourseDetailServiceViewTagBinding((QSSkinLinearLayout) rootView, tagItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
