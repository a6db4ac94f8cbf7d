/*
 * Wraps the jd_search_item_fold_up layout, which has no child views to bind, so the holder keeps
 * only its QSSkinFrameLayout root. inflate builds the tree and passes the root to bind, which
 * checks and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdSearchItemFoldUpBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  private JdSearchItemFoldUpBinding(@NonNull QSSkinFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSearchItemFoldUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSearchItemFoldUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_search_item_fold_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ReplaceJavaStaticMethodWithKotlinAnalog")
  @NonNull
  public static JdSearchItemFoldUpBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the cast below and yield
    // a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a QSSkinFrameLayout.
    return new JdSearchItemFoldUpBinding((QSSkinFrameLayout) rootView);
  }
}
