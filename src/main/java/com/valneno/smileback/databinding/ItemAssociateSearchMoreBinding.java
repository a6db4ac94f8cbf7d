/*
 * Binds item_associate_search_more, a QSSkinConstraintLayout root, to its one required
 * QSSkinTextView, textMore. inflate builds the views and defers to bind. bind returns the binding
 * or throws naming textMore.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemAssociateSearchMoreBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView textMore;

  private ItemAssociateSearchMoreBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView textMore) {
    this.rootView = rootView;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout root. A non-null parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.item_associate_search_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateSearchMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.textMore;
      // A view under textMore that is not a QSSkinTextView throws ClassCastException on this
      // assignment instead of reaching the missing-id error.
      QSSkinTextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QSSkinConstraintLayout.
      return new ItemAssociateSearchMoreBinding((QSSkinConstraintLayout) rootView, textMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so this message can only name textMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
