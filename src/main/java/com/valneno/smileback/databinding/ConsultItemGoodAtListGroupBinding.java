/*
 * Gives typed access to the single skinned text view inside a FrameLayout row layout. Either
 * inflate overload builds the tree and passes its root to bind. bind finds the text view by id or
 * throws a NullPointerException naming the missing id.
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
 * A group title row in the consultant's good-at sheet.
 */
public final class ConsultItemGoodAtListGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinTextView tvGoodAtGroupName;

  private ConsultItemGoodAtListGroupBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinTextView tvGoodAtGroupName) {
    this.rootView = rootView;
    this.tvGoodAtGroupName = tvGoodAtGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemGoodAtListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemGoodAtListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; when attachToParent is true the root is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.consult_item_good_at_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemGoodAtListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvGoodAtGroupName;
      QSSkinTextView tvGoodAtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtGroupName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ConsultItemGoodAtListGroupBinding((FrameLayout) rootView, tvGoodAtGroupName);
    }
    // Only the break above reaches this point, and id is then R.id.tvGoodAtGroupName, the one
    // lookup made here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
