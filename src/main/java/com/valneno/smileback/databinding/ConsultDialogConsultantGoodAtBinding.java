/*
 * Binds the view tree of consult_dialog_consultant_good_at: a QSSkinLinearLayout root with a
 * RecyclerView and a QSSkinTextView found by id. The inflate overloads pass the built tree to
 * bind. bind returns an instance only when both views exist; otherwise it throws, naming the first
 * missing one.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultDialogConsultantGoodAtBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoodAtList;

  @NonNull
  public final QSSkinTextView tvCloseGoodAtSheet;

  private ConsultDialogConsultantGoodAtBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull RecyclerView rvGoodAtList, @NonNull QSSkinTextView tvCloseGoodAtSheet) {
    this.rootView = rootView;
    this.rvGoodAtList = rvGoodAtList;
    this.tvCloseGoodAtSheet = tvCloseGoodAtSheet;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView below attaches the root and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_good_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // rvGoodAtList is checked before tvCloseGoodAtSheet, so if both are missing, the message
      // names rvGoodAtList.
      id = R.id.rvGoodAtList;
      RecyclerView rvGoodAtList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodAtList == null) {
        break missingId;
      }

      id = R.id.tvCloseGoodAtSheet;
      QSSkinTextView tvCloseGoodAtSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseGoodAtSheet == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a QSSkinLinearLayout.
      return new ConsultDialogConsultantGoodAtBinding((QSSkinLinearLayout) rootView, rvGoodAtList,
          tvCloseGoodAtSheet);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
