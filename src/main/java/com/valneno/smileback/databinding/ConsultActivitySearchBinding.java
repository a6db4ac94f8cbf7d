/*
 * Binds the view tree of consult_activity_search: a ConstraintLayout root and seven required
 * descendants, held in public final fields. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then hand it to bind. bind finds the seven ids in a fixed order and
 * builds an instance only when none is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConsultActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView backView;

  @NonNull
  public final AppCompatEditText etSearchInput;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final QMUILinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout srlSearchList;

  /**
   * Stores the views as given, with no checks. bind is its only caller and has already made sure
   * none is null.
   */
  private ConsultActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView backView, @NonNull AppCompatEditText etSearchInput,
      @NonNull AppCompatImageView ivClearInput, @NonNull QMUILinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchBar, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout srlSearchList) {
    this.rootView = rootView;
    this.backView = backView;
    this.etSearchInput = etSearchInput;
    this.ivClearInput = ivClearInput;
    this.layoutSearch = layoutSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.rvSearchList = rvSearchList;
    this.srlSearchList = srlSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, which uses parent only to make layout params.
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.consult_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ConsultActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The checks start with backView and end with srlSearchList; the first miss in that order is
      // the one reported.
      id = R.id.backView;
      QSSkinImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      AppCompatEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      QMUILinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.srlSearchList;
      SmartRefreshLayout srlSearchList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchList == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new ConsultActivitySearchBinding((ConstraintLayout) rootView, backView, etSearchInput,
          ivClearInput, layoutSearch, layoutSearchBar, rvSearchList, srlSearchList);
    }
    // For example, with backView, etSearchInput and ivClearInput found but layoutSearch missing,
    // id holds R.id.layoutSearch, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
