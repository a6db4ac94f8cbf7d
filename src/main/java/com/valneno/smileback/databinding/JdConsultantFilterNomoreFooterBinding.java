/*
 * Wraps the jd_consultant_filter_nomore_footer layout, which exposes no child views, so the
 * binding holds only its LinearLayout root. The inflate overloads build and optionally attach the
 * tree, then hand it to bind.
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

public final class JdConsultantFilterNomoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdConsultantFilterNomoreFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantFilterNomoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantFilterNomoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_filter_nomore_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantFilterNomoreFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only input rejected with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout binds; any other view type fails this cast.
    return new JdConsultantFilterNomoreFooterBinding((LinearLayout) rootView);
  }
}
