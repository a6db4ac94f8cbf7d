/*
 * Wraps the item_other_intake_cancel layout and keeps typed references to its ConstraintLayout
 * root and seven child views, so callers can reach those views without doing their own ID lookups.
 * Both inflate overloads end in bind, which does every lookup; the one-argument form passes no
 * parent and does not attach. bind either returns a fully populated instance or throws, so each
 * public field is non-null whenever an instance exists. The fields are final and set only by the
 * private constructor, so the views a binding refers to never change.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemOtherIntakeCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinEditText etEdit;

  @NonNull
  public final QSSkinTextView inputNum;

  @NonNull
  public final QSSkinConstraintLayout layoutEdit;

  @NonNull
  public final QSSkinTextView maxNum;

  @NonNull
  public final QSSkinImageView selector;

  @NonNull
  public final QSSkinTextView textBt;

  @NonNull
  public final QSSkinTextView textView;

  /**
   * Private, so instances can only come from bind or inflate, and both first confirm that every
   * child view was found.
   */
  private ItemOtherIntakeCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinEditText etEdit, @NonNull QSSkinTextView inputNum,
      @NonNull QSSkinConstraintLayout layoutEdit, @NonNull QSSkinTextView maxNum,
      @NonNull QSSkinImageView selector, @NonNull QSSkinTextView textBt,
      @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.inputNum = inputNum;
    this.layoutEdit = layoutEdit;
    this.maxNum = maxNum;
    this.selector = selector;
    this.textBt = textBt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherIntakeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherIntakeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build the
    // root's layout params while attaching stays under this method's control; if attachToParent is
    // true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_other_intake_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherIntakeCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the ID just tried, and the
    // code after the block reports that ID. For example, if et_edit is found but input_num is not,
    // the message names input_num and the last five lookups never run.
    missingId: {
      id = R.id.et_edit;
      QSSkinEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.input_num;
      QSSkinTextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      QSSkinConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.max_num;
      QSSkinTextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.selector;
      QSSkinImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text_bt;
      QSSkinTextView textBt = ViewBindings.findChildViewById(rootView, id);
      if (textBt == null) {
        break missingId;
      }

      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; passing bind a root of any other type
      // throws ClassCastException here.
      return new ItemOtherIntakeCancelBinding((ConstraintLayout) rootView, etEdit, inputNum,
          layoutEdit, maxNum, selector, textBt, textView);
    }
    // A local String can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
