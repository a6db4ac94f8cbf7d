/*
 * Binds the consult_view_rmd_item_answer_list layout: a QMUILinearLayout root with an item box,
 * its content area, and tips and value labels. inflate creates the tree detached or adds it to a
 * given parent. bind resolves the four children in order and casts the root to QMUILinearLayout
 * only after all are found. The first missing child produces a NullPointerException carrying its
 * resource name.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewRmdItemAnswerListBinding implements ViewBinding {
  /**
   * The root is held with its concrete type, so getRoot returns a QMUILinearLayout to callers.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout itemBox;

  @NonNull
  public final QMUILinearLayout itemContent;

  @NonNull
  public final QMUIAlphaTextView tvTips;

  @NonNull
  public final QMUIAlphaTextView tvValue;

  private ConsultViewRmdItemAnswerListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIFrameLayout itemBox, @NonNull QMUILinearLayout itemContent,
      @NonNull QMUIAlphaTextView tvTips, @NonNull QMUIAlphaTextView tvValue) {
    this.rootView = rootView;
    this.itemBox = itemBox;
    this.itemContent = itemContent;
    this.tvTips = tvTips;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdItemAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. attachToParent
    // then decides whether to add that root, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_view_rmd_item_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // If itemContent is missing, the search stops there and tvTips and tvValue are never looked
    // up.
    missingId: {
      id = R.id.itemBox;
      QMUIFrameLayout itemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.itemContent;
      QMUILinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      QMUIAlphaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvValue;
      QMUIAlphaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast follows the child checks, so a missing child is reported before a wrong root
      // type would be.
      return new ConsultViewRmdItemAnswerListBinding((QMUILinearLayout) rootView, itemBox,
          itemContent, tvTips, tvValue);
    }
    // The name comes from the root's resources, and an id those resources cannot resolve makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
