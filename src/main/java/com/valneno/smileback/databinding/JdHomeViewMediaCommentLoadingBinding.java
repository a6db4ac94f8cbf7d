/*
 * Wraps a comment loading layout whose ConstraintLayout root has no child fields of its own. Both
 * inflate overloads create a new root, and bind null-checks and casts it.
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

public final class JdHomeViewMediaCommentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdHomeViewMediaCommentLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeViewMediaCommentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached by default; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeViewMediaCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; with true the inflater would return parent,
    // and bind would cast the container instead.
    View root = inflater.inflate(R.layout.jd_home_view_media_comment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewMediaCommentLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new JdHomeViewMediaCommentLoadingBinding((ConstraintLayout) rootView);
  }
}
