/*
 * Wraps the consult_dialog_consultant_name_card_click layout: a LinearLayout root with three
 * AppCompatTextView views for close, save and share. inflate builds it and passes the root to
 * bind. bind checks btnClose, btnSave and btnShare in that order and returns a holder exposing all
 * three plus the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultDialogConsultantNameCardClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.btnClose is also looked up by the level info binding. Each binding searches only under
   * its own rootView, so the shared id does not mix their views.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnShare;

  private ConsultDialogConsultantNameCardClickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatTextView btnShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantNameCardClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantNameCardClickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, comes back for bind; parent still shapes
    // the layout params.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_name_card_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantNameCardClickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If only btnShare is missing, the first two pass and the
    // exception names btnShare's resource.
    missingId: {
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ConsultDialogConsultantNameCardClickBinding((LinearLayout) rootView, btnClose,
          btnSave, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
