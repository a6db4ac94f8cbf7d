/*
 * Binds the dialog_platform_consult_form_review_child2 layout, whose root is a QSSkinLinearLayout,
 * to two typed children, rvItems and title. Inflation goes through bind, which returns a binding
 * only when both children are found and otherwise throws naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewChild2Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSSkinTextView title;

  private DialogPlatformConsultFormReviewChild2Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.title = title;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root rather than parent, which bind
    // needs; attaching, when asked, happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChild2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run rv_items then title, so if both are absent the exception names rv_items.
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QSSkinLinearLayout.
      return new DialogPlatformConsultFormReviewChild2Binding((QSSkinLinearLayout) rootView,
          rvItems, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
