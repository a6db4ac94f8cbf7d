/*
 * Holds the LinearLayout root of R.layout.jd_listen_page_nodata. No children are bound by id, so
 * bind only checks the root for null and casts it.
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

public final class JdListenPageNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdListenPageNodataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenPageNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenPageNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a true attachToParent adds the root with addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_page_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenPageNodataBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, and a root that is not a LinearLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdListenPageNodataBinding((LinearLayout) rootView);
  }
}
