/*
 * Binds a header layout with a ConstraintLayout root and two required text views. inflate builds
 * the layout, adds it to a parent only when asked and hands the root to bind, which finds both
 * views by id beneath it. A missing view stops binding with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of R.layout.consult_view_recommend_result_header: the user's name and the
 * recommendation tips.
 */
public final class ConsultViewRecommendResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRecommendDesc;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  private ConsultViewRecommendResultHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvRecommendDesc, @NonNull AppCompatTextView tvUserNickName) {
    this.rootView = rootView;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRecommendResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRecommendResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.consult_view_recommend_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRecommendResultHeaderBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // tvRecommendDesc is searched first, so if both views are missing the error names
    // tvRecommendDesc.
    missingId: {
      id = R.id.tvRecommendDesc;
      AppCompatTextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ConsultViewRecommendResultHeaderBinding((ConstraintLayout) rootView, tvRecommendDesc, tvUserNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
