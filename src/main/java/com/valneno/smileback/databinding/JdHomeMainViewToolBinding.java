/*
 * Binds the main tool view layout, giving typed access to its tool box image inside a FrameLayout
 * root. Both inflate overloads end in bind. Bind resolves the one required child before the
 * private constructor stores it, so toolBoxView is never null on a built binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeMainViewToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toolBoxView;

  private JdHomeMainViewToolBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toolBoxView) {
    this.rootView = rootView;
    this.toolBoxView = toolBoxView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainViewToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainViewToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but the root is added to the parent
    // only when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.jd_home_main_view_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainViewToolBinding bind(@NonNull View rootView) {
    // The id is stored before the lookup so that, on a miss, getResourceName can turn it into the
    // readable name used in the exception.
    int id = R.id.toolBoxView;
    ImageView toolBoxView = ViewBindings.findChildViewById(rootView, id);
    if (toolBoxView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or the cast throws. The found image goes straight into the
    // final public field.
    return new JdHomeMainViewToolBinding((FrameLayout) rootView, toolBoxView);
  }
}
