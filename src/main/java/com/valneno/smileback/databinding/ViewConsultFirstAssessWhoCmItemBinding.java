/*
 * Binds one case manager card, a ConstraintLayout root holding two image views and two text views.
 * Both inflate overloads hand the inflated tree to bind. bind resolves avatar, desc, name and
 * tagIcon in that order and only then calls the private constructor, so all four fields are
 * non-null in every binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of R.layout.view_consult_first_assess_who_cm_item, one case manager card:
 * avatar, tag icon, name and introduction.
 */
public final class ViewConsultFirstAssessWhoCmItemBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout. Any
   * other type throws a ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar and tagIcon are both AppCompatImageView, so a layout that swaps their ids still binds
   * without error, and only the ids tell the two apart.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView tagIcon;

  private ViewConsultFirstAssessWhoCmItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView desc, @NonNull AppCompatTextView name, @NonNull AppCompatImageView tagIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.name = name;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFirstAssessWhoCmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultFirstAssessWhoCmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The add
    // happens below and fails with a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_consult_first_assess_who_cm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultFirstAssessWhoCmItemBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // Lookups follow field order rather than layout order. If avatar and name are both missing,
    // the message names avatar, the earlier lookup.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ViewConsultFirstAssessWhoCmItemBinding((ConstraintLayout) rootView, avatar, desc, name, tagIcon);
    }
    // id holds the failed lookup's id. For example, a card without tagIcon passes the first three
    // checks, and the message carries the full resource name of R.id.tagIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
