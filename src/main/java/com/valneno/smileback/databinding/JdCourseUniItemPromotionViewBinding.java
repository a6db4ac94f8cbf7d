/*
 * Wraps an inflated layout whose root is a JDCourseUniPromotionModuleView and gives typed access
 * to that root only. Both inflate overloads end in bind, and callers that already hold the view
 * can call bind directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.course.main.view.JDCourseUniPromotionModuleView;
import com.valneno.smileback.R;

public final class JdCourseUniItemPromotionViewBinding implements ViewBinding {
  @NonNull
  private final JDCourseUniPromotionModuleView rootView;

  private JdCourseUniItemPromotionViewBinding(@NonNull JDCourseUniPromotionModuleView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public JDCourseUniPromotionModuleView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemPromotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. addView does the attaching afterwards, which means attachToParent true with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static JdCourseUniItemPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_item_promotion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up, and the cast throws ClassCastException when the root is another
   * view type.
   */
  @NonNull
  public static JdCourseUniItemPromotionViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdCourseUniItemPromotionViewBinding((JDCourseUniPromotionModuleView) rootView);
  }
}
