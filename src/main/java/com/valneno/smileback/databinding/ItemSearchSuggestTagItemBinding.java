/*
 * Wraps the item_search_suggest_tag_item layout, a skinned LinearLayout with a plain ImageView and
 * a skinned text view. inflate creates the tree, and bind looks up the image first and then the
 * text, failing with the name of the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemSearchSuggestTagItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final QSSkinTextView textTag;

  private ItemSearchSuggestTagItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ImageView imgTag, @NonNull QSSkinTextView textTag) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so the root gets fitting layout params, and it is
    // attached only when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_search_suggest_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_tag is checked before text_tag, so if both are missing the message names img_tag only.
      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.text_tag;
      QSSkinTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // Both children exist at this point. The root is cast to QSSkinLinearLayout, which throws
      // ClassCastException if the root is another type.
      return new ItemSearchSuggestTagItemBinding((QSSkinLinearLayout) rootView, imgTag, textTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
