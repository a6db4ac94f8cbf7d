/*
 * Wraps the activity_consult_center layout in a binding that holds typed references to eleven of
 * its views, including the pager, tab views and pop-up parts. inflate builds the view tree and
 * hands the root to bind. bind finds each child by id in a fixed order and either constructs the
 * binding or throws with the name of the first missing id. The references are final and set only
 * in the private constructor. A binding therefore always reflects the tree it was created from and
 * never switches to another one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.common.view.JDCommonFloatView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.skin.view.tab.QSSkinTabLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityConsultCenterBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and the cast in bind depends on that. The root is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinView divider;

  @NonNull
  public final JDCommonFloatView floatView;

  @NonNull
  public final AppCompatImageView ivArchives;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final QSSkinFrameLayout layoutPop;

  @NonNull
  public final LinearLayout popClose;

  @NonNull
  public final QSSkinTextView mine;

  @NonNull
  public final QSSkinTextView popMessage;

  @NonNull
  public final QSSkinTabLayout tabLayout;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments arrive in the order bind looks them up. Swapping two same-typed arguments, such as
   * mine and popMessage (both QSSkinTextView), would still compile but would wire each field to
   * the wrong view.
   */
  private ActivityConsultCenterBinding(@NonNull FrameLayout rootView, @NonNull QSSkinView divider,
      @NonNull JDCommonFloatView floatView, @NonNull AppCompatImageView ivArchives,
      @NonNull QSSkinConstraintLayout layoutNav, @NonNull QSSkinFrameLayout layoutPop,
      @NonNull QSSkinTextView mine, @NonNull LinearLayout popClose,
      @NonNull QSSkinTextView popMessage, @NonNull QSSkinTabLayout tabLayout,
      @NonNull QMUITabSegment2 tabSegment, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.floatView = floatView;
    this.ivArchives = ivArchives;
    this.layoutNav = layoutNav;
    this.layoutPop = layoutPop;
    this.mine = mine;
    this.popClose = popClose;
    this.popMessage = popMessage;
    this.tabLayout = tabLayout;
    this.tabSegment = tabSegment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets the inflater use the parent only for layout params. The
    // explicit addView below then attaches the root, and that call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consult_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Each
    // id must therefore belong to a descendant in the inflated tree.
    missingId: {
      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floatView;
      JDCommonFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_archives;
      AppCompatImageView ivArchives = ViewBindings.findChildViewById(rootView, id);
      if (ivArchives == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layout_pop;
      QSSkinFrameLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.mine;
      QSSkinTextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.pop_close;
      LinearLayout popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_message;
      QSSkinTextView popMessage = ViewBindings.findChildViewById(rootView, id);
      if (popMessage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      QSSkinTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      QMUITabSegment2 tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. A root that is not a
      // FrameLayout makes the cast throw ClassCastException.
      return new ActivityConsultCenterBinding((FrameLayout) rootView, divider, floatView,
          ivArchives, layoutNav, layoutPop, mine, popClose, popMessage, tabLayout, tabSegment,
          viewPager);
    }
    // Resources.getResourceName turns the failing id into package:type/entry form. A layout
    // without tab_segment, for example, produces a message ending in id/tab_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
