/*
 * Binds the dialog_platform_consult_form_review layout to typed fields: a constraint-layout root
 * and eight child views found by ID. Both inflate overloads end in bind, which looks up each child
 * in turn and calls the private constructor only when all eight are found, so a returned binding
 * never holds a null field. getRoot returns the very view that bind received.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns the concrete root type instead of the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btnCommit;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final QSSkinLinearLayout layoutTimeOut;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvBtnText1;

  @NonNull
  public final QSSkinTextView tvBtnText2;

  private DialogPlatformConsultFormReviewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnCommit, @NonNull LinearLayout btnEdit,
      @NonNull QSSkinLinearLayout layoutTimeOut, @NonNull RecyclerView rvItem,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvBtnText1, @NonNull QSSkinTextView tvBtnText2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnEdit = btnEdit;
    this.layoutTimeOut = layoutTimeOut;
    this.rvItem = rvItem;
    this.title = title;
    this.topDivider = topDivider;
    this.tvBtnText1 = tvBtnText1;
    this.tvBtnText2 = tvBtnText2;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return the parent, and bind would search and cast the wrong view. The parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup so that after a break it names the child not found, and the
    // lookup order decides which one is reported: with btn_edit and title both absent, btn_commit
    // passes, the break comes at btn_edit, and only btn_edit appears in the message.
    missingId: {
      id = R.id.btn_commit;
      QSSkinLinearLayout btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.layout_time_out;
      QSSkinLinearLayout layoutTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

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

      id = R.id.tv_btn_text_1;
      QSSkinTextView tvBtnText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_text_2;
      QSSkinTextView tvBtnText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a QSSkinConstraintLayout; any other root type fails
      // here with ClassCastException, not the missing-view message.
      return new DialogPlatformConsultFormReviewBinding((QSSkinConstraintLayout) rootView, btnCommit,
          btnEdit, layoutTimeOut, rvItem, title, topDivider, tvBtnText1, tvBtnText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
