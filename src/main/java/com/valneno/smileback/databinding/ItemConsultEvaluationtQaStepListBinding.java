/*
 * Gives typed access to a row layout whose root is a QMUIConstraintLayout holding one QMUIButton.
 * Callers either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated view straight to bind. bind checks that the button exists before it builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ItemConsultEvaluationtQaStepListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIButton itemContent;

  @NonNull
  public final QMUIConstraintLayout layoutItem;

  private ItemConsultEvaluationtQaStepListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIButton itemContent, @NonNull QMUIConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultEvaluationtQaStepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultEvaluationtQaStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params without attaching the
    // view. Attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_consult_evaluationt_qa_step_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultEvaluationtQaStepListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // the code after the block turns into a resource name.
    missingId: {
      id = R.id.item_content;
      QMUIButton itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // layoutItem is not looked up among the children. It is the root itself, so layoutItem and
      // getRoot() are the same object, and the cast throws ClassCastException if the root is any
      // other view type.
      QMUIConstraintLayout layoutItem = (QMUIConstraintLayout) rootView;

      return new ItemConsultEvaluationtQaStepListBinding((QMUIConstraintLayout) rootView, itemContent,
          layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
