/*
 * Binds the item_course_search_hot_rank layout, whose root is a HorizontalScrollView containing
 * three QSSkinLinearLayout containers and three RecyclerViews. The fields pair up by name, one
 * layout and one list each for daka, healing and read; this class only stores the references and
 * sets no adapters or data on them. bind resolves all six in order and constructs the binding only
 * when none is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemCourseSearchHotRankBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final QSSkinLinearLayout layoutDakaRank;

  @NonNull
  public final QSSkinLinearLayout layoutHealingRank;

  @NonNull
  public final QSSkinLinearLayout layoutReadRank;

  @NonNull
  public final RecyclerView rvDaka;

  @NonNull
  public final RecyclerView rvHealing;

  @NonNull
  public final RecyclerView rvRead;

  /**
   * Private; reached only from bind after all six lookups returned non-null views.
   */
  private ItemCourseSearchHotRankBinding(@NonNull HorizontalScrollView rootView,
      @NonNull QSSkinLinearLayout layoutDakaRank, @NonNull QSSkinLinearLayout layoutHealingRank,
      @NonNull QSSkinLinearLayout layoutReadRank, @NonNull RecyclerView rvDaka,
      @NonNull RecyclerView rvHealing, @NonNull RecyclerView rvRead) {
    this.rootView = rootView;
    this.layoutDakaRank = layoutDakaRank;
    this.layoutHealingRank = layoutHealingRank;
    this.layoutReadRank = layoutReadRank;
    this.rvDaka = rvDaka;
    this.rvHealing = rvHealing;
    this.rvRead = rvRead;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attachment waits for the check below, which
    // calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_search_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchHotRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that a break leaves it on the first view not found;
    // for instance, with rvHealing missing, the three layouts and rvDaka are found, id becomes
    // R.id.rvHealing, and rvRead is never looked up.
    missingId: {
      id = R.id.layoutDakaRank;
      QSSkinLinearLayout layoutDakaRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutDakaRank == null) {
        break missingId;
      }

      id = R.id.layoutHealingRank;
      QSSkinLinearLayout layoutHealingRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealingRank == null) {
        break missingId;
      }

      id = R.id.layoutReadRank;
      QSSkinLinearLayout layoutReadRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadRank == null) {
        break missingId;
      }

      id = R.id.rvDaka;
      RecyclerView rvDaka = ViewBindings.findChildViewById(rootView, id);
      if (rvDaka == null) {
        break missingId;
      }

      id = R.id.rvHealing;
      RecyclerView rvHealing = ViewBindings.findChildViewById(rootView, id);
      if (rvHealing == null) {
        break missingId;
      }

      id = R.id.rvRead;
      RecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
      if (rvRead == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a HorizontalScrollView.
      return new ItemCourseSearchHotRankBinding((HorizontalScrollView) rootView, layoutDakaRank,
          layoutHealingRank, layoutReadRank, rvDaka, rvHealing, rvRead);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
