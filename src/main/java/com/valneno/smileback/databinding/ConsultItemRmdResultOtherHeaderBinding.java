/*
 * Wraps the consult_item_rmd_result_other_header layout, which exposes only its LinearLayout root,
 * so bind just checks for null and casts, with no child lookups.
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

public final class ConsultItemRmdResultOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ConsultItemRmdResultOtherHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemRmdResultOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemRmdResultOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_item_rmd_result_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemRmdResultOtherHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast, since casting null succeeds, and be stored as
    // the root; a non-null view that is not a LinearLayout instead fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConsultItemRmdResultOtherHeaderBinding((LinearLayout) rootView);
  }
}
