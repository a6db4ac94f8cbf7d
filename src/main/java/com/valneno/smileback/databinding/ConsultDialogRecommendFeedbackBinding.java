/*
 * Holds the views of the consult_dialog_recommend_feedback layout: a commit button, a text input
 * with its box and two size-hint labels, a content container, a selection list and a close icon.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the layout and passes the root to bind, which resolves all eight children by id before building
 * the holder. A binding is returned only when every child is present, so each public field is
 * non-null for the holder's whole life.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultDialogRecommendFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnCommit;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final QMUILinearLayout inputBox;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final AppCompatTextView tvInputSizeHint;

  @NonNull
  public final AppCompatTextView tvTotalSizeHint;

  @NonNull
  public final IconView viewClose;

  private ConsultDialogRecommendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnCommit, @NonNull AppCompatEditText etInput,
      @NonNull QMUILinearLayout inputBox, @NonNull QMUILinearLayout layoutContent,
      @NonNull RecyclerView rvSelectList, @NonNull AppCompatTextView tvInputSizeHint,
      @NonNull AppCompatTextView tvTotalSizeHint, @NonNull IconView viewClose) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etInput = etInput;
    this.inputBox = inputBox;
    this.layoutContent = layoutContent;
    this.rvSelectList = rvSelectList;
    this.tvInputSizeHint = tvInputSizeHint;
    this.tvTotalSizeHint = tvTotalSizeHint;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogRecommendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogRecommendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, so the returned root is always the layout's own top
    // view; a null parent inflates it without parent layout parameters.
    View root = inflater.inflate(R.layout.consult_dialog_recommend_feedback, parent, false);
    // Callers passing true must supply a parent; a null parent here throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogRecommendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out on a null result, so the code after the block
    // reads the failing id. For example, a layout lacking etInput passes the btnCommit lookup,
    // stops at the second one, and the message names etInput's resource.
    missingId: {
      id = R.id.btnCommit;
      QMUIAlphaTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      QMUILinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvSelectList;
      RecyclerView rvSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tvInputSizeHint;
      AppCompatTextView tvInputSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSizeHint == null) {
        break missingId;
      }

      id = R.id.tvTotalSizeHint;
      AppCompatTextView tvTotalSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSizeHint == null) {
        break missingId;
      }

      id = R.id.viewClose;
      IconView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view exception.
      return new ConsultDialogRecommendFeedbackBinding((ConstraintLayout) rootView, btnCommit,
          etInput, inputBox, layoutContent, rvSelectList, tvInputSizeHint, tvTotalSizeHint,
          viewClose);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
