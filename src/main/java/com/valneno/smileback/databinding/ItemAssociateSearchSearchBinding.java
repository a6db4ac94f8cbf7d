/*
 * Binds item_associate_search_search to a QSSkinConstraintLayout root with a QSSkinLinearLayout
 * and two plain platform widgets. It shares the ids layoutRight, textAssociateTitle and textType
 * with ItemAssociateSearchItemBinding. Here textAssociateTitle is a TextView and textType an
 * ImageView, so code that handles both layouts must use each binding's own field types. bind
 * throws on the first id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemAssociateSearchSearchBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutRight;

  @NonNull
  public final TextView textAssociateTitle;

  /**
   * This field is an ImageView despite its name, because the view found under R.id.textType in
   * this layout is bound as one.
   */
  @NonNull
  public final ImageView textType;

  private ItemAssociateSearchSearchBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout layoutRight, @NonNull TextView textAssociateTitle,
      @NonNull ImageView textType) {
    this.rootView = rootView;
    this.layoutRight = layoutRight;
    this.textAssociateTitle = textAssociateTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateSearchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. The parent only
    // supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.item_associate_search_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateSearchSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutRight;
      QSSkinLinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.textAssociateTitle;
      TextView textAssociateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAssociateTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      // A view under this id that is not an ImageView throws ClassCastException on this assignment
      // instead of reaching the missing-id error.
      ImageView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QSSkinConstraintLayout.
      return new ItemAssociateSearchSearchBinding((QSSkinConstraintLayout) rootView, layoutRight,
          textAssociateTitle, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, checked in the order layoutRight,
    // textAssociateTitle, textType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
