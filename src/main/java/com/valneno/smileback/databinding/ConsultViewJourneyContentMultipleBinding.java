/*
 * Binds the consult_view_journey_content_multiple layout, a ConstraintLayout root with a text view
 * btnNext and a RecyclerView rvAnswerList. The inflate overloads create a fresh tree, optionally
 * add it to a parent, and pass its root to bind. bind finds both children by id, btnNext first and
 * then rvAnswerList, and throws on the first one absent. getRoot returns the ConstraintLayout
 * itself.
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

public final class ConsultViewJourneyContentMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final RecyclerView rvAnswerList;

  private ConsultViewJourneyContentMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull RecyclerView rvAnswerList) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvAnswerList = rvAnswerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewJourneyContentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching; attachment, when requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.consult_view_journey_content_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewJourneyContentMultipleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      // If btnNext was found but this lookup fails, id now holds R.id.rvAnswerList, so the error
      // names rvAnswerList.
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new ConsultViewJourneyContentMultipleBinding((ConstraintLayout) rootView, btnNext,
          rvAnswerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
