/*
 * Binds the grid question layout: a LinearLayout root holding a FrameLayout wrapper, a question
 * header view and a RecyclerView of grid answers. The inflate overloads create the root,
 * optionally attach it and then call bind. bind resolves layoutGrid, questionView and rvAnswerGrid
 * in that order. A returned binding has all three set; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdQATopView;
import com.valneno.smileback.R;

public final class ConsultViewRmdQaGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutGrid;

  @NonNull
  public final JDConsultantRmdQATopView questionView;

  @NonNull
  public final RecyclerView rvAnswerGrid;

  private ConsultViewRmdQaGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutGrid, @NonNull JDConsultantRmdQATopView questionView,
      @NonNull RecyclerView rvAnswerGrid) {
    this.rootView = rootView;
    this.layoutGrid = layoutGrid;
    this.questionView = questionView;
    this.rvAnswerGrid = rvAnswerGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A parent given with attachToParent false still provides
    // layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaGridBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // layoutGrid is looked up first, so if it and the RecyclerView are both missing, the error
      // names layoutGrid.
      id = R.id.layoutGrid;
      FrameLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.questionView;
      JDConsultantRmdQATopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rvAnswerGrid;
      RecyclerView rvAnswerGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new ConsultViewRmdQaGridBinding((LinearLayout) rootView, layoutGrid, questionView,
          rvAnswerGrid);
    }
    // The name comes from the same Resources that inflated the view, so it matches the id defined
    // in this package's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
