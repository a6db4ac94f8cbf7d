/*
 * Binds a layout whose root is a QSSkinLinearLayout and keeps a button, a RecyclerView and a text
 * view from it. Callers get an instance from inflate, which creates the views and may add them to
 * a parent, or from bind on an existing root. Either way all three ids must be present below the
 * root, or a NullPointerException names the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRecordDetailFormViewSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, so the caller must
   * supply them before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRecordDetailFormViewSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull RecyclerView rvForm,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvForm = rvForm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailFormViewSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordDetailFormViewSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; false keeps the inflater from attaching, so root
    // is the new view and attachment happens only when requested.
    View root = inflater.inflate(R.layout.jd_consult_record_detail_form_view_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordDetailFormViewSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // rv_form is checked after btn_cancel, so with both absent the error reports btn_cancel.
      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root of the wrong type gives
      // ClassCastException rather than the missing-view message.
      return new JdConsultRecordDetailFormViewSheetBinding((QSSkinLinearLayout) rootView, btnCancel,
          rvForm, tvTitle);
    }
    // Example: a root holding btn_cancel and rv_form but no tv_title leaves id at R.id.tv_title,
    // and the exception text ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
