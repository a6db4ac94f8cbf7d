/*
 * Binds the consult_view_journey_content_single layout, a ConstraintLayout root holding only the
 * RecyclerView rvAnswerList. The inflate overloads make a new tree, attach it to a parent when
 * asked, and pass its root to bind, which finds the list by id; getRoot then returns the
 * ConstraintLayout. If the list is absent, bind throws a NullPointerException naming
 * rvAnswerList's resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewJourneyContentSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnswerList;

  private ConsultViewJourneyContentSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnswerList) {
    this.rootView = rootView;
    this.rvAnswerList = rvAnswerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewJourneyContentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.consult_view_journey_content_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewJourneyContentSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of any other type throws ClassCastException.
      return new ConsultViewJourneyContentSingleBinding((ConstraintLayout) rootView, rvAnswerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
