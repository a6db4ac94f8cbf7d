/*
 * Binds the consult_intake_item_form_browse_block layout: a LinearLayout root holding a form title
 * view and a RecyclerView of answers. inflate produces the tree and passes its root to bind. bind
 * finds both children by id and returns a holder, or throws naming whichever was absent first.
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

import com.valneno.module.consult.intake.form.view.IntakeFormTitleView;
import com.valneno.smileback.R;

public final class ConsultIntakeItemFormBrowseBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IntakeFormTitleView formTitleView;

  @NonNull
  public final RecyclerView rvAnswers;

  private ConsultIntakeItemFormBrowseBlockBinding(@NonNull LinearLayout rootView,
      @NonNull IntakeFormTitleView formTitleView, @NonNull RecyclerView rvAnswers) {
    this.rootView = rootView;
    this.formTitleView = formTitleView;
    this.rvAnswers = rvAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a parent passed with attachToParent false only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.consult_intake_item_form_browse_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockBinding bind(@NonNull View rootView) {
    int id;
    // form_title_view is checked before rv_answers, so if both are absent the message names
    // form_title_view.
    missingId: {
      id = R.id.form_title_view;
      IntakeFormTitleView formTitleView = ViewBindings.findChildViewById(rootView, id);
      if (formTitleView == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, and only after both
      // children were found.
      return new ConsultIntakeItemFormBrowseBlockBinding((LinearLayout) rootView, formTitleView,
          rvAnswers);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
