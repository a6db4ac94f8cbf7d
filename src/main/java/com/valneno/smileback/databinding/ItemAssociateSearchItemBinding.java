/*
 * Binds item_associate_search_item to a QSSkinConstraintLayout root and four required children.
 * Three of the children are QSSkinTextViews. The ids layoutRight, textAssociateTitle and textType
 * are also bound by ItemAssociateSearchSearchBinding. There textAssociateTitle is a TextView and
 * textType is an ImageView, so fields of the two bindings cannot be used in place of each other.
 * bind stops at the first missing id.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemAssociateSearchItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutRight;

  @NonNull
  public final QSSkinTextView textAssociateTitle;

  @NonNull
  public final QSSkinTextView textSubTitle;

  @NonNull
  public final QSSkinTextView textType;

  private ItemAssociateSearchItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout layoutRight, @NonNull QSSkinTextView textAssociateTitle,
      @NonNull QSSkinTextView textSubTitle, @NonNull QSSkinTextView textType) {
    this.rootView = rootView;
    this.layoutRight = layoutRight;
    this.textAssociateTitle = textAssociateTitle;
    this.textSubTitle = textSubTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. A given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_associate_search_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById is generic and takes its type from this assignment. A view under this id
      // of another class throws ClassCastException here rather than breaking to the missing-id
      // error.
      id = R.id.layoutRight;
      QSSkinLinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.textAssociateTitle;
      QSSkinTextView textAssociateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAssociateTitle == null) {
        break missingId;
      }

      // textSubTitle has no counterpart in ItemAssociateSearchSearchBinding, so this lookup is the
      // one that tells the two layouts apart.
      id = R.id.textSubTitle;
      QSSkinTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      // Here textType must be a QSSkinTextView, while the same id is bound as an ImageView by
      // ItemAssociateSearchSearchBinding.
      id = R.id.textType;
      QSSkinTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QSSkinConstraintLayout.
      return new ItemAssociateSearchItemBinding((QSSkinConstraintLayout) rootView, layoutRight,
          textAssociateTitle, textSubTitle, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, checked in the order layoutRight,
    // textAssociateTitle, textSubTitle, textType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
