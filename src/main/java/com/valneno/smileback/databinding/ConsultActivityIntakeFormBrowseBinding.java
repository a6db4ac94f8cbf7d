/*
 * Binds the intake form browse layout: inflate creates the tree from
 * R.layout.consult_activity_intake_form_browse, and bind finds the next button, the content
 * RecyclerView and the StatusView by id and stores them in public final fields. A missing child
 * makes bind throw, so a returned instance always holds all three views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class ConsultActivityIntakeFormBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFormNext;

  @NonNull
  public final RecyclerView rvFormContent;

  @NonNull
  public final StatusView statusView;

  /**
   * Private, so every instance passes through bind's lookups; each field is assigned once here and
   * never changes.
   */
  private ConsultActivityIntakeFormBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFormNext, @NonNull RecyclerView rvFormContent,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.btnFormNext = btnFormNext;
    this.rvFormContent = rvFormContent;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityIntakeFormBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityIntakeFormBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this step; attachment, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.consult_activity_intake_form_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityIntakeFormBrowseBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Views are checked in the order btn_form_next, rv_form_content, status_view; if both the
    // RecyclerView and the StatusView are absent, only rv_form_content is named in the exception.
    missingId: {
      id = R.id.btn_form_next;
      AppCompatTextView btnFormNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFormNext == null) {
        break missingId;
      }

      id = R.id.rv_form_content;
      RecyclerView rvFormContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFormContent == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, the same type getRoot
      // returns.
      return new ConsultActivityIntakeFormBrowseBinding((ConstraintLayout) rootView, btnFormNext,
          rvFormContent, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
