/*
 * Binds the jd_common_launch_dialog_agreement layout, whose LinearLayout root holds an agree text
 * view and agree and disagree views. The one-argument inflate creates an unattached tree. The
 * three-argument form sizes the tree against an optional parent and adds it only on request. Both
 * forms end in bind, which looks up each child and builds the binding.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;

public final class JdCommonLaunchDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jdCommonLaunchAgreeTextView;

  @NonNull
  public final View jdCommonLaunchAgreeView;

  @NonNull
  public final View jdCommonLaunchDisagreeView;

  private JdCommonLaunchDialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jdCommonLaunchAgreeTextView, @NonNull View jdCommonLaunchAgreeView,
      @NonNull View jdCommonLaunchDisagreeView) {
    this.rootView = rootView;
    this.jdCommonLaunchAgreeTextView = jdCommonLaunchAgreeTextView;
    this.jdCommonLaunchAgreeView = jdCommonLaunchAgreeView;
    this.jdCommonLaunchDisagreeView = jdCommonLaunchDisagreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonLaunchDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonLaunchDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. The
    // root is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_common_launch_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonLaunchDialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree text, agree view, disagree view. The first null leaves the
    // block with id naming that view, for the message below.
    missingId: {
      id = R.id.jd_common_launch_agree_text_view;
      TextView jdCommonLaunchAgreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonLaunchAgreeTextView == null) {
        break missingId;
      }

      id = R.id.jd_common_launch_agree_view;
      View jdCommonLaunchAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonLaunchAgreeView == null) {
        break missingId;
      }

      id = R.id.jd_common_launch_disagree_view;
      View jdCommonLaunchDisagreeView = ViewBindings.findChildViewById(rootView, id);
      if (jdCommonLaunchDisagreeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException.
      return new JdCommonLaunchDialogAgreementBinding((LinearLayout) rootView,
          jdCommonLaunchAgreeTextView, jdCommonLaunchAgreeView, jdCommonLaunchDisagreeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
