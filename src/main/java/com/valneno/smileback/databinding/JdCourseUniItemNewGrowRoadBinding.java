/*
 * Holds typed references to the views of the jd_course_uni_item_new_grow_road layout: a
 * QSSkinConstraintLayout root, header images and layouts, a RecyclerView and four QSSkinView tabs.
 * inflate builds the layout and passes its root to bind; bind resolves each of the ten children by
 * id and calls the private constructor only when all have been found. A missing view ends binding
 * with a NullPointerException carrying its resource name, instead of yielding an instance with
 * null fields.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseUniItemNewGrowRoadBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgTopBg;

  /**
   * itemTitle is declared as a QSSkinImageView, and bind looks it up with that type, so an image
   * view must carry this id.
   */
  @NonNull
  public final QSSkinImageView itemTitle;

  @NonNull
  public final QSSkinConstraintLayout layoutContentBg;

  @NonNull
  public final QSSkinLinearLayout layoutRvBgShadow;

  @NonNull
  public final QSSkinConstraintLayout layoutTopBg;

  /**
   * No adapter or layout manager is set on it in this class; the code that uses the binding has to
   * supply both.
   */
  @NonNull
  public final RecyclerView rvItemGrowRoad;

  /**
   * The four tabs are separate fields, not an array, and bind checks each one on its own.
   */
  @NonNull
  public final QSSkinView tab0;

  @NonNull
  public final QSSkinView tab1;

  @NonNull
  public final QSSkinView tab2;

  @NonNull
  public final QSSkinView tab3;

  private JdCourseUniItemNewGrowRoadBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgTopBg, @NonNull QSSkinImageView itemTitle,
      @NonNull QSSkinConstraintLayout layoutContentBg,
      @NonNull QSSkinLinearLayout layoutRvBgShadow,
      @NonNull QSSkinConstraintLayout layoutTopBg, @NonNull RecyclerView rvItemGrowRoad,
      @NonNull QSSkinView tab0, @NonNull QSSkinView tab1, @NonNull QSSkinView tab2,
      @NonNull QSSkinView tab3) {
    this.rootView = rootView;
    this.imgTopBg = imgTopBg;
    this.itemTitle = itemTitle;
    this.layoutContentBg = layoutContentBg;
    this.layoutRvBgShadow = layoutRvBgShadow;
    this.layoutTopBg = layoutTopBg;
    this.rvItemGrowRoad = rvItemGrowRoad;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the inflated root, not the parent, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.jd_course_uni_item_new_grow_road, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemNewGrowRoadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break here leaves id set to the id that just failed, which the code after the block
    // reports.
    missingId: {
      id = R.id.imgTopBg;
      QSSkinImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layoutContentBg;
      QSSkinConstraintLayout layoutContentBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentBg == null) {
        break missingId;
      }

      id = R.id.layoutRvBgShadow;
      QSSkinLinearLayout layoutRvBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvBgShadow == null) {
        break missingId;
      }

      id = R.id.layoutTopBg;
      QSSkinConstraintLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      // Later ids are never tried after a miss: if rvItemGrowRoad and tab2 were both absent, the
      // search would stop here and report only rvItemGrowRoad.
      id = R.id.rvItemGrowRoad;
      RecyclerView rvItemGrowRoad = ViewBindings.findChildViewById(rootView, id);
      if (rvItemGrowRoad == null) {
        break missingId;
      }

      id = R.id.tab0;
      QSSkinView tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab1;
      QSSkinView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      QSSkinView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      QSSkinView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // A root of any type other than QSSkinConstraintLayout gets past all ten lookups and then
      // throws ClassCastException on this cast.
      return new JdCourseUniItemNewGrowRoadBinding((QSSkinConstraintLayout) rootView, imgTopBg,
          itemTitle, layoutContentBg, layoutRvBgShadow, layoutTopBg, rvItemGrowRoad, tab0, tab1,
          tab2, tab3);
    }
    // The numeric id is turned into its package:type/entry name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
