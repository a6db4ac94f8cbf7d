/*
 * Binds the views of a merge layout that is inflated directly into a caller's ViewGroup: two text
 * views, a LinearLayout and a RecyclerView. inflate requires the parent, inflates into it and
 * binds against that parent, so getRoot returns the caller's own container. bind checks desc,
 * introduceList, recyclerCm and title in that order and builds the binding only when all four are
 * found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds the views of the merge layout R.layout.view_consult_first_assess_who: title, text, the
 * introduction lines and the case manager list.
 */
public final class ViewConsultFirstAssessWhoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * This field is exposed as a plain LinearLayout. Nothing in this binding adds or removes its
   * children.
   */
  @NonNull
  public final LinearLayout introduceList;

  /**
   * No adapter or layout manager is set here. Until the caller sets a layout manager, this
   * RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerCm;

  @NonNull
  public final AppCompatTextView title;

  private ViewConsultFirstAssessWhoBinding(@NonNull View rootView, @NonNull AppCompatTextView desc, @NonNull LinearLayout introduceList, @NonNull RecyclerView recyclerCm, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.introduceList = introduceList;
    this.recyclerCm = recyclerCm;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFirstAssessWhoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its children, so a null parent
    // is rejected before inflation with a NullPointerException whose message is the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached straight to parent, so the four views end up as parent's descendants
    // with no wrapper between them.
    inflater.inflate(R.layout.view_consult_first_assess_who, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultFirstAssessWhoBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // If desc is missing, the exception names desc and the other three lookups never run.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.introduceList;
      LinearLayout introduceList = ViewBindings.findChildViewById(rootView, id);
      if (introduceList == null) {
        break missingId;
      }

      id = R.id.recyclerCm;
      RecyclerView recyclerCm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCm == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is the parent that was passed to inflate, so the binding's root is the caller's
      // container rather than an element of this layout.
      return new ViewConsultFirstAssessWhoBinding((View) rootView, desc, introduceList, recyclerCm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
