/*
 * Binds item_all_consultants_kingkong, a LinearLayout root with an AppCompatImageView and a
 * QSSkinTextView, to final fields. inflate creates a fresh tree, while bind can also wrap a view
 * inflated elsewhere, as long as that view holds both ids. Each bind call returns a new binding
 * object over the same views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemAllConsultantsKingkongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final QSSkinTextView title;

  private ItemAllConsultantsKingkongBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllConsultantsKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes get no container LayoutParams and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllConsultantsKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, reaches bind. The parent's addView is
    // done separately below.
    View root = inflater.inflate(R.layout.item_all_consultants_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllConsultantsKingkongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById walks the root's children in order and returns the first match. A nested
      // view that reuses the icon or title id earlier in the tree would be bound instead.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAllConsultantsKingkongBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, checked in the order icon, then title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
