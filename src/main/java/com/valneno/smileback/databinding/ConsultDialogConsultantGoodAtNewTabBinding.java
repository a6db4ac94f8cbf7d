/*
 * Binds the consult_dialog_consultant_good_at_new_tab layout, a FrameLayout root holding a divider
 * view and a name text, so a caller can inflate one tab item and reach both children through
 * fields. inflate feeds its new root to bind, which checks divider first and name second.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ConsultDialogConsultantGoodAtNewTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinView divider;

  @NonNull
  public final QSSkinTextView name;

  private ConsultDialogConsultantGoodAtNewTabBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinView divider, @NonNull QSSkinTextView name) {
    this.rootView = rootView;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_dialog_consultant_good_at_new_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewTabBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order written, and the block exits at the first failure. So if
    // both divider and name are missing, the error names divider.
    missingId: {
      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither field is null; the root cast needs a
      // FrameLayout.
      return new ConsultDialogConsultantGoodAtNewTabBinding((FrameLayout) rootView, divider, name);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. It runs
    // only on this failure path, so a successful bind never does it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
