/*
 * Binds the jd_test_qa_step_list_item layout, whose QMUIConstraintLayout root holds one
 * QMUIButton. inflate hands the new view to bind, which looks up the button and throws if it is
 * absent. Otherwise bind returns a holder whose root is also exposed as layoutItem.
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

public final class JdTestQaStepListItemBinding implements ViewBinding {

  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIButton itemContent;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final QMUIConstraintLayout layoutItem;

  private JdTestQaStepListItemBinding(@NonNull QMUIConstraintLayout rootView,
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
  public static JdTestQaStepListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestQaStepListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Passing attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.jd_test_qa_step_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestQaStepListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContent;
      QMUIButton itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // layoutItem is not searched for; it is the root cast. A root of another type throws
      // ClassCastException here, after the button was already found.
      QMUIConstraintLayout layoutItem = (QMUIConstraintLayout) rootView;

      return new JdTestQaStepListItemBinding((QMUIConstraintLayout) rootView, itemContent,
          layoutItem);
    }
    // Reached only from the break above, with id still holding R.id.itemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
