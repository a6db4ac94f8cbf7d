/*
 * Binds the item_main_search_questions layout: the ConstraintLayout root plus six children, two
 * image views and four text views. inflate creates the view tree and then calls bind. bind
 * resolves each child by id in a fixed order and either returns a binding with every field
 * non-null or throws for the first missing id. Nothing is looked up again after construction, so
 * the fields stay pinned to the views found at bind time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemMainSearchQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children below are all found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainSearchQ;

  @NonNull
  public final AppCompatImageView ivMainSearchQuestionComment;

  @NonNull
  public final AppCompatTextView tvMainSearchQuestionComment;

  @NonNull
  public final AppCompatTextView tvMainSearchQuestionDesc;

  @NonNull
  public final AppCompatTextView tvMainSearchQuestionTitle;

  @NonNull
  public final AppCompatTextView vMainSearchQuestionHelper;

  private ItemMainSearchQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMainSearchQ,
      @NonNull AppCompatImageView ivMainSearchQuestionComment,
      @NonNull AppCompatTextView tvMainSearchQuestionComment,
      @NonNull AppCompatTextView tvMainSearchQuestionDesc,
      @NonNull AppCompatTextView tvMainSearchQuestionTitle,
      @NonNull AppCompatTextView vMainSearchQuestionHelper) {
    this.rootView = rootView;
    this.ivMainSearchQ = ivMainSearchQ;
    this.ivMainSearchQuestionComment = ivMainSearchQuestionComment;
    this.tvMainSearchQuestionComment = tvMainSearchQuestionComment;
    this.tvMainSearchQuestionDesc = tvMainSearchQuestionDesc;
    this.tvMainSearchQuestionTitle = tvMainSearchQuestionTitle;
    this.vMainSearchQuestionHelper = vMainSearchQuestionHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater never attaches the root. The manual addView
    // below is the only attach path, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_search_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so at any break id names exactly the view that was
    // null.
    missingId: {
      id = R.id.ivMainSearchQ;
      AppCompatImageView ivMainSearchQ = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchQ == null) {
        break missingId;
      }

      id = R.id.ivMainSearchQuestionComment;
      AppCompatImageView ivMainSearchQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchQuestionComment == null) {
        break missingId;
      }

      id = R.id.tvMainSearchQuestionComment;
      AppCompatTextView tvMainSearchQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchQuestionComment == null) {
        break missingId;
      }

      id = R.id.tvMainSearchQuestionDesc;
      AppCompatTextView tvMainSearchQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tvMainSearchQuestionTitle;
      AppCompatTextView tvMainSearchQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchQuestionTitle == null) {
        break missingId;
      }

      id = R.id.vMainSearchQuestionHelper;
      // The declared type is AppCompatTextView, so the layout must hold a view of that class under
      // this id or the assignment's cast fails.
      AppCompatTextView vMainSearchQuestionHelper = ViewBindings.findChildViewById(rootView, id);
      if (vMainSearchQuestionHelper == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, so they must stay in the
      // constructor's parameter order or views get swapped without a compile error.
      return new ItemMainSearchQuestionsBinding((ConstraintLayout) rootView, ivMainSearchQ,
          ivMainSearchQuestionComment, tvMainSearchQuestionComment, tvMainSearchQuestionDesc,
          tvMainSearchQuestionTitle, vMainSearchQuestionHelper);
    }
    // For example, a missing tvMainSearchQuestionDesc ends here with that id's name in the
    // message, and the title and helper lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
