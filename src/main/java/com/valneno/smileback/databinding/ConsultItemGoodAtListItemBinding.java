/*
 * Gives typed access to the one skinned text view in a FrameLayout row layout. The inflate
 * overloads create the tree and pass its root to bind. bind either returns a binding holding that
 * view or throws, naming the id it failed to find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * An item row in the consultant's good-at sheet.
 */
public final class ConsultItemGoodAtListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinTextView tvGoodAtItemName;

  private ConsultItemGoodAtListItemBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinTextView tvGoodAtItemName) {
    this.rootView = rootView;
    this.tvGoodAtItemName = tvGoodAtItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemGoodAtListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemGoodAtListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, addView on parent does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.consult_item_good_at_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemGoodAtListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvGoodAtItemName;
      QSSkinTextView tvGoodAtItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new ConsultItemGoodAtListItemBinding((FrameLayout) rootView, tvGoodAtItemName);
    }
    // This point is reached only when tvGoodAtItemName was not found, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
