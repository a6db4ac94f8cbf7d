/*
 * Binds a layout whose LinearLayout root has no id-bound children, so the binding carries only the
 * root view. inflate builds the tree from R.layout.jd_home_article_item_no_data and hands it to
 * bind, which checks it for null and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdHomeArticleItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdHomeArticleItemNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeArticleItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeArticleItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_article_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeArticleItemNoDataBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast. A root
    // that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeArticleItemNoDataBinding((LinearLayout) rootView);
  }
}
