/*
 * Wraps a layout whose root is a ConstraintLayout and binds no child views, so callers reach it
 * only through getRoot(). Both inflate overloads end in bind, which only checks and casts the
 * root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdUserMineViewTaskGuideMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdUserMineViewTaskGuideMaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineViewTaskGuideMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineViewTaskGuideMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is attached solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_mine_view_task_guide_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineViewTaskGuideMaskBinding bind(@NonNull View rootView) {
    // With no ids to check, this null test is the only guard. A root that is not a
    // ConstraintLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdUserMineViewTaskGuideMaskBinding((ConstraintLayout) rootView);
  }
}
