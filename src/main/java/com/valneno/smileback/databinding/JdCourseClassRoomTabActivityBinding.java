/*
 * Gives typed access to the views of the jd_course_class_room_tab_activity layout, so callers use
 * fields instead of repeated id lookups. The inflate overloads create the layout, attach it to a
 * parent if asked, and pass the root to bind. bind resolves all nine required children and builds
 * the instance through the private constructor. bind can also wrap a root inflated elsewhere, as
 * long as that root is a ConstraintLayout. A missing child makes bind throw, so a built binding
 * never holds a null view field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdCourseClassRoomTabActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView achievementRedOval;

  @NonNull
  public final QSSkinButtonView achievementRedTip;

  @NonNull
  public final QSSkinImageView backView;

  @NonNull
  public final QSSkinLinearLayout layoutAchievementTip;

  @NonNull
  public final QSSkinLinearLayout layoutTab;

  @NonNull
  public final QSSkinButtonView planRedTip;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QMUITabSegment2 tabClassRoom;

  @NonNull
  public final ViewPager2 vpClassRoom;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private JdCourseClassRoomTabActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView achievementRedOval, @NonNull QSSkinButtonView achievementRedTip,
      @NonNull QSSkinImageView backView, @NonNull QSSkinLinearLayout layoutAchievementTip,
      @NonNull QSSkinLinearLayout layoutTab, @NonNull QSSkinButtonView planRedTip,
      @NonNull QSStatusBar statusBar, @NonNull QMUITabSegment2 tabClassRoom,
      @NonNull ViewPager2 vpClassRoom) {
    this.rootView = rootView;
    this.achievementRedOval = achievementRedOval;
    this.achievementRedTip = achievementRedTip;
    this.backView = backView;
    this.layoutAchievementTip = layoutAchievementTip;
    this.layoutTab = layoutTab;
    this.planRedTip = planRedTip;
    this.statusBar = statusBar;
    this.tabClassRoom = tabClassRoom;
    this.vpClassRoom = vpClassRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // parent without adding the view; the attaching is done below.
    View root = inflater.inflate(R.layout.jd_course_class_room_tab_activity, parent, false);
    // attachToParent true needs a non-null parent: with parent null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomTabActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order, and the first one that finds nothing leaves the block with id
    // still set to it. If both backView (checked third) and statusBar (checked seventh) were
    // absent, the error would name backView.
    missingId: {
      id = R.id.achievementRedOval;
      QSSkinView achievementRedOval = ViewBindings.findChildViewById(rootView, id);
      if (achievementRedOval == null) {
        break missingId;
      }

      id = R.id.achievementRedTip;
      QSSkinButtonView achievementRedTip = ViewBindings.findChildViewById(rootView, id);
      if (achievementRedTip == null) {
        break missingId;
      }

      id = R.id.backView;
      QSSkinImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.layoutAchievementTip;
      QSSkinLinearLayout layoutAchievementTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchievementTip == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      QSSkinLinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.planRedTip;
      QSSkinButtonView planRedTip = ViewBindings.findChildViewById(rootView, id);
      if (planRedTip == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabClassRoom;
      QMUITabSegment2 tabClassRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabClassRoom == null) {
        break missingId;
      }

      id = R.id.vpClassRoom;
      ViewPager2 vpClassRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpClassRoom == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new JdCourseClassRoomTabActivityBinding((ConstraintLayout) rootView, achievementRedOval,
          achievementRedTip, backView, layoutAchievementTip, layoutTab, planRedTip, statusBar,
          tabClassRoom, vpClassRoom);
    }
    // getResourceName turns the integer id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
