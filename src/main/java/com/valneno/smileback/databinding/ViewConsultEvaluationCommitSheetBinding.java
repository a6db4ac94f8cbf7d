/*
 * Binds a confirmation sheet whose root is a QMUILinearLayout with two AppCompatTextView children,
 * tv_cancel and tv_sure. inflate loads the layout without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind looks up the cancel view first, then the confirm
 * view. It returns a binding holding both plus the root, or throws a NullPointerException naming
 * the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewConsultEvaluationCommitSheetBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Text view found by the id tv_cancel; it is non-null in any returned binding.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Text view found by the id tv_sure; it is looked up only after tv_cancel was found.
   */
  @NonNull
  public final AppCompatTextView tvSure;

  private ViewConsultEvaluationCommitSheetBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvaluationCommitSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultEvaluationCommitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_consult_evaluation_commit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultEvaluationCommitSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If both views are absent, only tv_cancel is reported, because
    // the first break ends the lookups.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to QMUILinearLayout only after both lookups succeeded.
      return new ViewConsultEvaluationCommitSheetBinding((QMUILinearLayout) rootView, tvCancel,
          tvSure);
    }
    // Reached only by a break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
