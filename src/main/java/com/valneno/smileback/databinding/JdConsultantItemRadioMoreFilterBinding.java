/*
 * Holds a typed reference to the one required view of the jd_consultant_item_radio_more_filter
 * layout, a QSSkinTextView exposed as tvChoiceName. inflate adds the layout's views into a
 * caller-supplied parent and then passes that parent to bind. bind looks the text view up by ID
 * and either builds the binding or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantItemRadioMoreFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvChoiceName;

  private JdConsultantItemRadioMoreFilterBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvChoiceName) {
    this.rootView = rootView;
    this.tvChoiceName = tvChoiceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemRadioMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before any inflation
    // happens, even though the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent to the two-argument inflate attaches the new views to it, so parent itself,
    // not a new child, becomes the binding's root.
    inflater.inflate(R.layout.jd_consultant_item_radio_more_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantItemRadioMoreFilterBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, breaking out of this labelled block leaves id holding the ID that was
    // being searched, so the code after the block names exactly that view.
    missingId: {
      id = R.id.tvChoiceName;
      QSSkinTextView tvChoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName == null) {
        break missingId;
      }

      return new JdConsultantItemRadioMoreFilterBinding(rootView, tvChoiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
