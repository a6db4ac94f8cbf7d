/*
 * Wraps the root of the consult_view_rmd_item_answer_grid_space layout, which has no bound
 * children, so the binding carries only its root. inflate creates that root detached or adds it to
 * a parent, and bind only checks it for null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class ConsultViewRmdItemAnswerGridSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ConsultViewRmdItemAnswerGridSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_view_rmd_item_answer_grid_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only check bind makes, and its message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConsultViewRmdItemAnswerGridSpaceBinding(rootView);
  }
}
