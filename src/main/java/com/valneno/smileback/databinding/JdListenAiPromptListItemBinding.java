/*
 * Holds typed references to the four children and root of the jd_listen_ai_prompt_list_item
 * layout: two QSSkin buttons and two QSSkin text views under a QSSkinConstraintLayout. inflate
 * builds the tree and delegates to bind. bind resolves the children in declaration order and
 * builds the instance only when every one is present.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdListenAiPromptListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. All four child fields below are found inside this view.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView callAIBt;

  @NonNull
  public final QSSkinButtonView callEditBt;

  @NonNull
  public final QSSkinTextView leftBt;

  @NonNull
  public final QSSkinTextView tagAIText;

  private JdListenAiPromptListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView callAIBt, @NonNull QSSkinButtonView callEditBt,
      @NonNull QSSkinTextView leftBt, @NonNull QSSkinTextView tagAIText) {
    this.rootView = rootView;
    this.callAIBt = callAIBt;
    this.callEditBt = callEditBt;
    this.leftBt = leftBt;
    this.tagAIText = tagAIText;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenAiPromptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenAiPromptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.jd_listen_ai_prompt_list_item, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenAiPromptListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // callAIBt is checked first, so when several children are absent the error names callAIBt.
      id = R.id.callAIBt;
      // Returns null if rootView is not a ViewGroup, which sends control straight to the
      // missing-view error for callAIBt.
      QSSkinButtonView callAIBt = ViewBindings.findChildViewById(rootView, id);
      if (callAIBt == null) {
        break missingId;
      }

      id = R.id.callEditBt;
      QSSkinButtonView callEditBt = ViewBindings.findChildViewById(rootView, id);
      if (callEditBt == null) {
        break missingId;
      }

      id = R.id.leftBt;
      QSSkinTextView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.tagAIText;
      QSSkinTextView tagAIText = ViewBindings.findChildViewById(rootView, id);
      if (tagAIText == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // root is not a QSSkinConstraintLayout.
      return new JdListenAiPromptListItemBinding((QSSkinConstraintLayout) rootView, callAIBt,
          callEditBt, leftBt, tagAIText);
    }
    // For example, with only tagAIText missing, id holds R.id.tagAIText and the message ends in
    // id/tagAIText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
