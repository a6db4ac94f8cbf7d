/*
 * Inflates the one-line introduction layout into a caller's parent and binds its single text view.
 * inflate attaches the layout's children directly to parent and then calls bind on that same
 * parent, so parent becomes the binding's root. bind can also be called alone on a view that
 * already holds the children. A missing text view ends in a NullPointerException that names its
 * resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of the merge layout R.layout.view_consult_first_assess_who_desc_item: one
 * introduction line.
 */
public final class ViewConsultFirstAssessWhoDescItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView text;

  private ViewConsultFirstAssessWhoDescItemBinding(@NonNull View rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFirstAssessWhoDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the children to it, which LayoutInflater requires for a
    // merge layout; the returned view is ignored because bind needs parent itself.
    inflater.inflate(R.layout.view_consult_first_assess_who_desc_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultFirstAssessWhoDescItemBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id; only a found view returns from inside it.
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessWhoDescItemBinding((View) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
