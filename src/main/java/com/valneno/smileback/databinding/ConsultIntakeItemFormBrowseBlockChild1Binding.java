/*
 * Binds the consult_intake_item_form_browse_block_child1 layout: a LinearLayout root holding a
 * plain View under the id line and a text view under show_info. bind looks both up by id and
 * returns the holder, or throws naming the first one it did not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultIntakeItemFormBrowseBlockChild1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView showInfo;

  private ConsultIntakeItemFormBrowseBlockChild1Binding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull AppCompatTextView showInfo) {
    this.rootView = rootView;
    this.line = line;
    this.showInfo = showInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_intake_item_form_browse_block_child1, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line comes from the msg module's R class while show_info comes from this package's, so the
      // two ids are taken from different resource classes.
      id = com.valneno.module.msg.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.show_info;
      AppCompatTextView showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both children resolve.
      return new ConsultIntakeItemFormBrowseBlockChild1Binding((LinearLayout) rootView, line,
          showInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
