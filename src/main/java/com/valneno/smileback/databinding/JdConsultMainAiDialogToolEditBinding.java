/*
 * Binds the jd_consult_main_ai_dialog_tool_edit layout: a LinearLayout root with two
 * QSSkinButtonViews, cancelView and confirmView, and two pairs of a RecyclerView and a TextView,
 * one pair prefixed hide and one show. Both inflate overloads hand the tree to bind, which checks
 * the six children in a fixed order. It produces a binding only when every one is found, so no
 * field is null after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdConsultMainAiDialogToolEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView cancelView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final TextView hideNoDataView;

  @NonNull
  public final RecyclerView hideRecyclerView;

  @NonNull
  public final TextView showNoDataView;

  @NonNull
  public final RecyclerView showRecyclerView;

  private JdConsultMainAiDialogToolEditBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView cancelView, @NonNull QSSkinButtonView confirmView,
      @NonNull TextView hideNoDataView, @NonNull RecyclerView hideRecyclerView,
      @NonNull TextView showNoDataView, @NonNull RecyclerView showRecyclerView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.hideNoDataView = hideNoDataView;
    this.hideRecyclerView = hideRecyclerView;
    this.showNoDataView = showNoDataView;
    this.showRecyclerView = showRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiDialogToolEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiDialogToolEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, layout params are built for it but the root is not added. The addView
    // that follows does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_dialog_tool_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiDialogToolEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is cancelView, confirmView, hideNoDataView, hideRecyclerView, showNoDataView,
    // showRecyclerView. If the first four are found and showNoDataView is not, id ends as
    // R.id.showNoDataView, showRecyclerView is never searched, and only that one name appears in
    // the exception.
    missingId: {
      id = R.id.cancelView;
      QSSkinButtonView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.hideNoDataView;
      TextView hideNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (hideNoDataView == null) {
        break missingId;
      }

      id = R.id.hideRecyclerView;
      RecyclerView hideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hideRecyclerView == null) {
        break missingId;
      }

      id = R.id.showNoDataView;
      TextView showNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (showNoDataView == null) {
        break missingId;
      }

      id = R.id.showRecyclerView;
      RecyclerView showRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showRecyclerView == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new JdConsultMainAiDialogToolEditBinding((LinearLayout) rootView, cancelView,
          confirmView, hideNoDataView, hideRecyclerView, showNoDataView, showRecyclerView);
    }
    // The message carries only the first missing id, so a layout lacking several of these views
    // reports them one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
