/*
 * Binds the views of a merge layout, a title and a text view, which are placed directly inside a
 * caller's ViewGroup. A merge layout has no root element of its own, so inflate requires the
 * parent, inflates straight into it and then binds against that parent, which makes the parent
 * this binding's root.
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
 * Holds the views of the merge layout R.layout.view_consult_first_assess_intake_detail_text: a
 * title above its text.
 */
public final class ViewConsultFirstAssessIntakeDetailTextBinding implements ViewBinding {
  /**
   * This field holds the parent passed to inflate, or whatever view bind received, so getRoot may
   * return a container that also holds views unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private ViewConsultFirstAssessIntakeDetailTextBinding(@NonNull View rootView, @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFirstAssessIntakeDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked before inflating because a merge layout can only be inflated into an
    // existing parent. A null parent stops here with a NullPointerException whose message is the
    // argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the content to parent, so the merged children become direct
    // children of parent.
    inflater.inflate(R.layout.view_consult_first_assess_intake_detail_text, parent);
    // bind receives parent because the merge leaves no separate root view. The lookups search
    // parent's descendants for text and title.
    return bind(parent);
  }

  @NonNull
  public static ViewConsultFirstAssessIntakeDetailTextBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessIntakeDetailTextBinding((View) rootView, text, title);
    }
    // text is checked before title, so when both are absent the message names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
