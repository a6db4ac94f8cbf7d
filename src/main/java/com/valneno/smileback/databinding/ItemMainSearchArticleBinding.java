/*
 * Turns the item_main_search_article layout into a holder of five child views: a rounded image,
 * two compat text views for title and description, and two plain TextViews. inflate creates the
 * tree and passes the root to bind. bind looks the views up one by one in alphabetical field order
 * and stops at the first gap with a NullPointerException naming that id. On success the root, cast
 * to ConstraintLayout, and all five views are stored in final fields, so one lookup per item
 * serves later updates.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final TextView followCountView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final TextView seeCountView;

  @NonNull
  public final AppCompatTextView titleView;

  private ItemMainSearchArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descView, @NonNull TextView followCountView,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull TextView seeCountView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.followCountView = followCountView;
    this.imageView = imageView;
    this.seeCountView = seeCountView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated detached and only added afterwards, so the binding always wraps
    // the item and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descView;
      AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // followCountView and seeCountView are typed as plain TextView, so any TextView subclass in
      // the layout satisfies them.
      id = R.id.followCountView;
      TextView followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seeCountView;
      TextView seeCountView = ViewBindings.findChildViewById(rootView, id);
      if (seeCountView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemMainSearchArticleBinding((ConstraintLayout) rootView, descView,
          followCountView, imageView, seeCountView, titleView);
    }
    // Only reached via a break, so id holds the first absent view; a layout missing both imageView
    // and titleView reports imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
