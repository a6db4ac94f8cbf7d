/*
 * Binds the ConstraintLayout root of R.layout.jd_home_main_guide_menu_next, with no child views
 * bound. inflate creates the tree and optionally adds it to a parent, then bind wraps the root
 * after a null check and a cast.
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

public final class JdHomeMainGuideMenuNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JdHomeMainGuideMenuNextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainGuideMenuNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainGuideMenuNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attachment is a separate addView call that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_home_main_guide_menu_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainGuideMenuNextBinding bind(@NonNull View rootView) {
    // Null stops here with NullPointerException("rootView"). A root of another type throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeMainGuideMenuNextBinding((ConstraintLayout) rootView);
  }
}
