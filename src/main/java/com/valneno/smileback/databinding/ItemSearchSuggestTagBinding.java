/*
 * Wraps the item_search_suggest_tag layout, a skinned LinearLayout root around a QMUIFloatLayout.
 * bind checks for the float layout and builds the binding, and inflate wraps bind with optional
 * attachment.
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
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ItemSearchSuggestTagBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QMUIFloatLayout layoutSuggestTag;

  private ItemSearchSuggestTagBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QMUIFloatLayout layoutSuggestTag) {
    this.rootView = rootView;
    this.layoutSuggestTag = layoutSuggestTag;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but is not attached. addView runs only when
    // attachToParent is true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_suggest_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_suggest_tag is the single required child, so it is the only ID the exception below
      // can name.
      id = R.id.layout_suggest_tag;
      QMUIFloatLayout layoutSuggestTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestTag == null) {
        break missingId;
      }

      // Only a non-null float layout reaches here. The cast then needs the root to be a
      // QSSkinLinearLayout.
      return new ItemSearchSuggestTagBinding((QSSkinLinearLayout) rootView, layoutSuggestTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
