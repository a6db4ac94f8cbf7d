/*
 * Binds the single text view of the view_intake_select_list_item_desc layout. inflate attaches the
 * layout to the given parent and binds that parent, so the binding's root is the caller's
 * container. bind throws a NullPointerException naming the id when the text view cannot be found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewIntakeSelectListItemDescBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView text;

  private ViewIntakeSelectListItemDescBinding(@NonNull View rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntakeSelectListItemDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs despite the non-null annotation, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated view to parent and ignores the return value; bind then looks for the
    // text id beneath parent.
    inflater.inflate(R.layout.view_intake_select_list_item_desc, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntakeSelectListItemDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, reaching the error path always means R.id.text was missing.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewIntakeSelectListItemDescBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
