/*
 * Binds a layout whose root is itself a FlashSaleModuleView, so there are no children to look up
 * and getRoot returns that view directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.course.main.view.FlashSaleModuleView;
import com.valneno.smileback.R;

public final class JdCourseUniItemFlashViewBinding implements ViewBinding {
  @NonNull
  private final FlashSaleModuleView rootView;

  private JdCourseUniItemFlashViewBinding(@NonNull FlashSaleModuleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlashSaleModuleView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemFlashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemFlashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done below so bind gets
    // the new root.
    View root = inflater.inflate(R.layout.jd_course_uni_item_flash_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemFlashViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FlashSaleModuleView.
    return new JdCourseUniItemFlashViewBinding((FlashSaleModuleView) rootView);
  }
}
