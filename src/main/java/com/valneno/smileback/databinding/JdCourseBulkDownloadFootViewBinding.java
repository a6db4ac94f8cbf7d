/*
 * Wraps the bulk download footer layout and exposes only its root, a QMUI constraint layout, since
 * no children are looked up by id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseBulkDownloadFootViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  private JdCourseBulkDownloadFootViewBinding(@NonNull QMUIConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBulkDownloadFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBulkDownloadFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_bulk_download_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBulkDownloadFootViewBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a message naming rootView; without it the cast
    // below would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a QMUIConstraintLayout.
    return new JdCourseBulkDownloadFootViewBinding((QMUIConstraintLayout) rootView);
  }
}
