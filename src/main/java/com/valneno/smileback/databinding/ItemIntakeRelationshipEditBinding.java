/*
 * Binds the item_intake_relationship_edit layout, whose only required child is one skinned text
 * view. Inflation goes through bind, which looks up that view beneath the root, casts the root to
 * QSSkinLinearLayout and returns a holder of both, or throws naming the missing id.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemIntakeRelationshipEditBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView textView;

  private ItemIntakeRelationshipEditBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntakeRelationshipEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntakeRelationshipEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_intake_relationship_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntakeRelationshipEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing view here is the only way to reach the throw below, so its
      // message always names text_view.
      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemIntakeRelationshipEditBinding((QSSkinLinearLayout) rootView, textView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name ending in id/text_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
