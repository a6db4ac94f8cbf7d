/*
 * Wraps item_platform_counseling_new_form_eap_bottom, a QSSkinLinearLayout root with one text
 * view. inflate builds the tree and passes it to bind, which resolves the single child and either
 * returns the binding or throws, naming the missing ID.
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

public final class ItemPlatformCounselingNewFormEapBottomBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView text;

  private ItemPlatformCounselingNewFormEapBottomBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormEapBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormEapBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached only when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_eap_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormEapBottomBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single lookup the block has one exit, so whenever the message is built, id is always
    // R.id.text.
    missingId: {
      id = R.id.text;
      QSSkinTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout, otherwise the cast throws ClassCastException.
      return new ItemPlatformCounselingNewFormEapBottomBinding((QSSkinLinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
