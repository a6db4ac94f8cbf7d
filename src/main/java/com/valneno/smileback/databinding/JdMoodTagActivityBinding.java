/*
 * Binds the mood tag screen's inflated layout to typed references for its ten child views, among
 * them two RecyclerViews, a tab segment and a status view. inflate builds the tree from
 * jd_mood_tag_activity, optionally adds it to a parent, and passes the root to bind. bind looks
 * each id up in a fixed order and builds the binding only when all ten are present. The first
 * absent id ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class JdMoodTagActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final RecyclerView normalRecyclerView;

  @NonNull
  public final TextView selectCountView;

  /**
   * Declared as a TextView, so the view with id select_line_view must be a TextView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView selectLineView;

  @NonNull
  public final TextView selectMaxCountView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView selectTipView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUITabSegment tabView;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private JdMoodTagActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout bottomLayout, @NonNull QSSkinButtonView confirmView,
      @NonNull RecyclerView normalRecyclerView, @NonNull TextView selectCountView,
      @NonNull TextView selectLineView, @NonNull TextView selectMaxCountView,
      @NonNull RecyclerView selectRecyclerView, @NonNull TextView selectTipView,
      @NonNull StatusView statusView, @NonNull QMUITabSegment tabView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.confirmView = confirmView;
    this.normalRecyclerView = normalRecyclerView;
    this.selectCountView = selectCountView;
    this.selectLineView = selectLineView;
    this.selectMaxCountView = selectMaxCountView;
    this.selectRecyclerView = selectRecyclerView;
    this.selectTipView = selectTipView;
    this.statusView = statusView;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, while a non-null parent still
    // supplies its layout params; attaching, when asked for, is left to addView so that bind
    // receives the root itself.
    View root = inflater.inflate(R.layout.jd_mood_tag_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagActivityBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    // Any failed check breaks to the throw below; lookups run from bottom_layout to tabView, so
    // with two views missing, the one earlier in this order is the one named.
    missingId: {
      id = R.id.bottom_layout;
      QMUIConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmView;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.normal_recycler_view;
      RecyclerView normalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (normalRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_count_view;
      TextView selectCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectCountView == null) {
        break missingId;
      }

      id = R.id.select_line_view;
      TextView selectLineView = ViewBindings.findChildViewById(rootView, id);
      if (selectLineView == null) {
        break missingId;
      }

      id = R.id.select_max_count_view;
      TextView selectMaxCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectMaxCountView == null) {
        break missingId;
      }

      id = R.id.select_recycler_view;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_tip_view;
      TextView selectTipView = ViewBindings.findChildViewById(rootView, id);
      if (selectTipView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabView;
      QMUITabSegment tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new JdMoodTagActivityBinding((ConstraintLayout) rootView, bottomLayout, confirmView,
          normalRecyclerView, selectCountView, selectLineView, selectMaxCountView,
          selectRecyclerView, selectTipView, statusView, tabView);
    }
    // Reached only by a break; getResourceName gives a readable name, so a layout lacking only
    // tabView yields a message ending in id/tabView once the nine earlier views have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
