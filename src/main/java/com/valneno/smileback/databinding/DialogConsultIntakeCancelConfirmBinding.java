/*
 * Gives typed access to the intake cancel-confirm dialog's seven views: its title, the rvItems
 * list, the cancel and confirm buttons, and three dividers. The inflate methods create the layout
 * and pass its root to bind. bind finds each view by ID, in a fixed order, and either builds the
 * binding or throws with the name of the first ID it could not find.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Unlike the archives sheets, this layout is rooted in a QSSkinConstraintLayout, which getRoot
 * returns.
 */
public final class DialogConsultIntakeCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinView btnDivider;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  /**
   * Private; every argument has been checked non-null in bind before this runs.
   */
  private DialogConsultIntakeCancelConfirmBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinButtonView btnCancel,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSkinView btnDivider,
      @NonNull RecyclerView rvItems, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDivider = btnDivider;
    this.rvItems = rvItems;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultIntakeCancelConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling addView on parent requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogConsultIntakeCancelConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeCancelConfirmBinding bind(@NonNull View rootView) {
    // Records the last attempted ID so the error after the block can name it.
    int id;
    // Exiting this block by break means a view is missing; running off its end never happens,
    // because the block ends with a return.
    missingId: {
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      QSSkinView btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // title shares its ID name with the coupon dialog, which is harmless because each lookup is
      // confined to this root.
      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a QSSkinConstraintLayout.
      return new DialogConsultIntakeCancelConfirmBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, btnCancel, btnConfirm, btnDivider, rvItems, title, topDivider);
    }
    // For example, if rv_items is absent, id still equals R.id.rv_items here, so the message names
    // that ID, even though the buttons before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
