/*
 * Gives typed access to the four named children of the item_main_search_knowledge layout under a
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate overloads
 * or hands an existing view to bind. In both cases bind finds each child once, fails fast on the
 * first one missing, and stores the results in final fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivMainSearchKnowledgeAvatar;

  @NonNull
  public final LinearLayout layoutMainSearchKnowledgeText;

  @NonNull
  public final AppCompatTextView tvMainSearchKnowledgeTitle;

  @NonNull
  public final AppCompatTextView tvSearchKnowledgeCount;

  private ItemMainSearchKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivMainSearchKnowledgeAvatar,
      @NonNull LinearLayout layoutMainSearchKnowledgeText,
      @NonNull AppCompatTextView tvMainSearchKnowledgeTitle,
      @NonNull AppCompatTextView tvSearchKnowledgeCount) {
    this.rootView = rootView;
    this.ivMainSearchKnowledgeAvatar = ivMainSearchKnowledgeAvatar;
    this.layoutMainSearchKnowledgeText = layoutMainSearchKnowledgeText;
    this.tvMainSearchKnowledgeTitle = tvMainSearchKnowledgeTitle;
    this.tvSearchKnowledgeCount = tvSearchKnowledgeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only to build layout params, and the attach step is done by
    // hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_search_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the ids. Only the first id that resolves to null is
    // reported, because each break leaves the block at once.
    missingId: {
      id = R.id.ivMainSearchKnowledgeAvatar;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      QMUIRadiusImageView2 ivMainSearchKnowledgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchKnowledgeAvatar == null) {
        break missingId;
      }

      id = R.id.layoutMainSearchKnowledgeText;
      LinearLayout layoutMainSearchKnowledgeText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainSearchKnowledgeText == null) {
        break missingId;
      }

      id = R.id.tvMainSearchKnowledgeTitle;
      AppCompatTextView tvMainSearchKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchKnowledgeCount;
      AppCompatTextView tvSearchKnowledgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKnowledgeCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root itself must be a ConstraintLayout
      // for this cast.
      return new ItemMainSearchKnowledgeBinding((ConstraintLayout) rootView,
          ivMainSearchKnowledgeAvatar, layoutMainSearchKnowledgeText, tvMainSearchKnowledgeTitle,
          tvSearchKnowledgeCount);
    }
    // Builds the message from the last id assigned above, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
