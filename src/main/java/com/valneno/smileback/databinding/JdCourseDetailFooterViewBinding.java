/*
 * Wraps a layout whose root is a skinnable constraint layout and that has no children to bind, so
 * the binding holds only the root. inflate creates the view detached, adds it to parent only on
 * request and hands it to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdCourseDetailFooterViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  private JdCourseDetailFooterViewBinding(@NonNull QSSkinConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_detail_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailFooterViewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored silently
    // and getRoot would return null despite its NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdCourseDetailFooterViewBinding((QSSkinConstraintLayout) rootView);
  }
}
