/*
 * Binds the consult_view_rmd_item_answer_grid layout. Its root is a QMUIFrameLayout, exposed both
 * as the root and as borderBox, and it holds a selected-tag image and a value label. inflate
 * creates the tree detached or adds it to a parent on request. bind takes borderBox from the root
 * and looks up the other two children before it builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultViewRmdItemAnswerGridBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  /**
   * This is always the same object as rootView, because bind fills both from a cast of the same
   * root.
   */
  @NonNull
  public final QMUIFrameLayout borderBox;

  @NonNull
  public final AppCompatImageView ivSelectedTag;

  @NonNull
  public final QMUIAlphaTextView tvValue;

  private ConsultViewRmdItemAnswerGridBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout borderBox, @NonNull AppCompatImageView ivSelectedTag,
      @NonNull QMUIAlphaTextView tvValue) {
    this.rootView = rootView;
    this.borderBox = borderBox;
    this.ivSelectedTag = ivSelectedTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's own root is returned, and attachToParent alone decides
    // the explicit add below.
    View root = inflater.inflate(R.layout.consult_view_rmd_item_answer_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerGridBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root view itself serves as the border box.
      QMUIFrameLayout borderBox = (QMUIFrameLayout) rootView;

      id = R.id.ivSelectedTag;
      AppCompatImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      id = R.id.tvValue;
      QMUIAlphaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ConsultViewRmdItemAnswerGridBinding((QMUIFrameLayout) rootView, borderBox,
          ivSelectedTag, tvValue);
    }
    // Only ivSelectedTag or tvValue can be named here, since the borderBox step never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
