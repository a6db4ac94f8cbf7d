/*
 * Binds the consult_dialog_intake_picker_base layout: a skinned linear root with a picker content
 * container, a title view, and cancel and confirm texts. inflate creates the tree and hands the
 * root to bind. bind resolves picker_content, title_view, tv_cancel and tv_confirm in that order
 * and throws on the first missing one. The holder keeps only these view references, read through
 * its public fields and getRoot.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultDialogIntakePickerBaseBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final LinearLayout pickerContent;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final QSSkinTextView tvCancel;

  @NonNull
  public final QSSkinTextView tvConfirm;

  private ConsultDialogIntakePickerBaseBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout pickerContent, @NonNull AppCompatTextView titleView,
      @NonNull QSSkinTextView tvCancel, @NonNull QSSkinTextView tvConfirm) {
    this.rootView = rootView;
    this.pickerContent = pickerContent;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogIntakePickerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogIntakePickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below by hand, so the returned view
    // stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.consult_dialog_intake_picker_base, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogIntakePickerBaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If picker_content resolves but title_view
    // does not, id is com.valneno.module.msg.R.id.title_view when the exception is built.
    missingId: {
      id = R.id.picker_content;
      LinearLayout pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      // This ID comes from the com.valneno.module.msg R class, not this package's R. Renaming
      // or removing title_view there breaks this lookup.
      id = com.valneno.module.msg.R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      QSSkinTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      QSSkinTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four views are non-null here; the root must be a QSSkinLinearLayout or the cast throws
      // ClassCastException.
      return new ConsultDialogIntakePickerBaseBinding((QSSkinLinearLayout) rootView, pickerContent,
          titleView, tvCancel, tvConfirm);
    }
    // Failure path only: the int id becomes its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
