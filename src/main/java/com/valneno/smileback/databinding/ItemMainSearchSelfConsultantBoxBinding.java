/*
 * Gives typed access to the six views of the item_main_search_self_consultant_box layout,
 * including the RecyclerView that holds its list. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each id in turn and breaks out on the first view it cannot
 * find; otherwise it hands every view to the private constructor. A binding's fields never change
 * after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemMainSearchSelfConsultantBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sectionView;

  /**
   * This binding does not set the list's adapter or layout manager; it only holds the view.
   */
  @NonNull
  public final RecyclerView selfConsultantList;

  @NonNull
  public final TextView selfKeywordView;

  @NonNull
  public final AppCompatTextView selfTitle;

  @NonNull
  public final LinearLayout toCenterView;

  @NonNull
  public final QSSkinTextView tvMoreCenter;

  private ItemMainSearchSelfConsultantBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sectionView, @NonNull RecyclerView selfConsultantList,
      @NonNull TextView selfKeywordView, @NonNull AppCompatTextView selfTitle,
      @NonNull LinearLayout toCenterView, @NonNull QSSkinTextView tvMoreCenter) {
    this.rootView = rootView;
    this.sectionView = sectionView;
    this.selfConsultantList = selfConsultantList;
    this.selfKeywordView = selfKeywordView;
    this.selfTitle = selfTitle;
    this.toCenterView = toCenterView;
    this.tvMoreCenter = tvMoreCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchSelfConsultantBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchSelfConsultantBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, while a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_main_search_self_consultant_box, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchSelfConsultantBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // id holds the last id tried. For example, if self_title is missing, section_view,
    // self_consultant_list and self_keyword_view are found first, and then self_title is the name
    // reported.
    missingId: {
      id = R.id.section_view;
      AppCompatImageView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.self_consultant_list;
      RecyclerView selfConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (selfConsultantList == null) {
        break missingId;
      }

      id = R.id.self_keyword_view;
      TextView selfKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (selfKeywordView == null) {
        break missingId;
      }

      id = R.id.self_title;
      AppCompatTextView selfTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle == null) {
        break missingId;
      }

      id = R.id.to_center_view;
      LinearLayout toCenterView = ViewBindings.findChildViewById(rootView, id);
      if (toCenterView == null) {
        break missingId;
      }

      id = R.id.tv_more_center;
      QSSkinTextView tvMoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCenter == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemMainSearchSelfConsultantBoxBinding((ConstraintLayout) rootView, sectionView,
          selfConsultantList, selfKeywordView, selfTitle, toCenterView, tvMoreCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
