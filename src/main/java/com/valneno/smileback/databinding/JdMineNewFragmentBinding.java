/*
 * Binds the jd_mine_new_fragment layout, whose root must be a QSSkinConstraintLayout, to typed
 * references for its sixteen required child views. These include a refresh layout, a nested scroll
 * view, a RecyclerView, a banner, a status bar and several custom header, info and member views.
 * Callers either use one of the two inflate overloads, both of which end in bind, or call bind on
 * a view they already inflated. bind resolves every child before building the object, so a
 * returned binding never holds a null field, and a missing child stops creation with a
 * NullPointerException naming its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.module.mine.main.center.view.JDUserMineNewHeaderView;
import com.valneno.module.mine.main.center.view.JDUserMineNewInfoView;
import com.valneno.module.mine.main.center.view.JDUserMineNewMemberView;
import com.valneno.smileback.R;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdMineNewFragmentBinding implements ViewBinding {
  /**
   * Kept as the concrete layout type so getRoot can return it without a cast; it is the view bind
   * was given, cast once after all child lookups succeed.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgPhotoViewBar;

  @NonNull
  public final JDUserMineNewHeaderView jdMineHeaderView;

  /**
   * jdMineInfo1View and jdMineInfo2View share a type but are looked up under separate IDs, so each
   * maps to its own view in the layout.
   */
  @NonNull
  public final JDUserMineNewInfoView jdMineInfo1View;

  @NonNull
  public final JDUserMineNewInfoView jdMineInfo2View;

  @NonNull
  public final JDUserMineNewMemberView jdMineMemberView;

  @NonNull
  public final QMUILinearLayout layoutMineBar;

  @NonNull
  public final QMUIConstraintLayout layoutMineTopBar;

  @NonNull
  public final JDMemberTagView memberTagViewBar;

  @NonNull
  public final RecyclerView rvMineList;

  @NonNull
  public final NestedScrollView scrollMineLayout;

  @NonNull
  public final QMUILinearLayout serviceViewBar;

  @NonNull
  public final QSStatusBar statusMineBar;

  @NonNull
  public final AppCompatTextView textUserNameBar;

  @NonNull
  public final QMUIConstraintLayout userMineBannerLayout;

  @NonNull
  public final JDBanner userMineBannerView;

  @NonNull
  public final SmartRefreshLayout userMineRefreshView;

  private JdMineNewFragmentBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgPhotoViewBar,
      @NonNull JDUserMineNewHeaderView jdMineHeaderView,
      @NonNull JDUserMineNewInfoView jdMineInfo1View, @NonNull JDUserMineNewInfoView jdMineInfo2View,
      @NonNull JDUserMineNewMemberView jdMineMemberView, @NonNull QMUILinearLayout layoutMineBar,
      @NonNull QMUIConstraintLayout layoutMineTopBar, @NonNull JDMemberTagView memberTagViewBar,
      @NonNull RecyclerView rvMineList, @NonNull NestedScrollView scrollMineLayout,
      @NonNull QMUILinearLayout serviceViewBar, @NonNull QSStatusBar statusMineBar,
      @NonNull AppCompatTextView textUserNameBar,
      @NonNull QMUIConstraintLayout userMineBannerLayout, @NonNull JDBanner userMineBannerView,
      @NonNull SmartRefreshLayout userMineRefreshView) {
    this.rootView = rootView;
    this.imgPhotoViewBar = imgPhotoViewBar;
    this.jdMineHeaderView = jdMineHeaderView;
    this.jdMineInfo1View = jdMineInfo1View;
    this.jdMineInfo2View = jdMineInfo2View;
    this.jdMineMemberView = jdMineMemberView;
    this.layoutMineBar = layoutMineBar;
    this.layoutMineTopBar = layoutMineTopBar;
    this.memberTagViewBar = memberTagViewBar;
    this.rvMineList = rvMineList;
    this.scrollMineLayout = scrollMineLayout;
    this.serviceViewBar = serviceViewBar;
    this.statusMineBar = statusMineBar;
    this.textUserNameBar = textUserNameBar;
    this.userMineBannerLayout = userMineBannerLayout;
    this.userMineBannerView = userMineBannerView;
    this.userMineRefreshView = userMineRefreshView;
  }

  /**
   * Returns the same root instance that bind received; no new view is created.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the layout's root are not resolved
   * against any container and the root is left unattached.
   */
  @NonNull
  public static JdMineNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static JdMineNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for that parent type, while the attach decision is left to the code below.
    View root = inflater.inflate(R.layout.jd_mine_new_fragment, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root as the returned view, so bind
      // receives the layout's own root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view the caller already inflated from this layout; each ID is searched for beneath
   * rootView with ViewBindings.findChildViewById.
   */
  @NonNull
  public static JdMineNewFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported and the rest go unchecked; imgPhotoViewBar is checked first.
      id = R.id.imgPhotoViewBar;
      QMUIRadiusImageView imgPhotoViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoViewBar == null) {
        break missingId;
      }

      id = R.id.jdMineHeaderView;
      JDUserMineNewHeaderView jdMineHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (jdMineHeaderView == null) {
        break missingId;
      }

      id = R.id.jdMineInfo1View;
      JDUserMineNewInfoView jdMineInfo1View = ViewBindings.findChildViewById(rootView, id);
      if (jdMineInfo1View == null) {
        break missingId;
      }

      id = R.id.jdMineInfo2View;
      JDUserMineNewInfoView jdMineInfo2View = ViewBindings.findChildViewById(rootView, id);
      if (jdMineInfo2View == null) {
        break missingId;
      }

      id = R.id.jdMineMemberView;
      JDUserMineNewMemberView jdMineMemberView = ViewBindings.findChildViewById(rootView, id);
      if (jdMineMemberView == null) {
        break missingId;
      }

      id = R.id.layoutMineBar;
      QMUILinearLayout layoutMineBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineBar == null) {
        break missingId;
      }

      id = R.id.layoutMineTopBar;
      QMUIConstraintLayout layoutMineTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineTopBar == null) {
        break missingId;
      }

      id = R.id.memberTagViewBar;
      JDMemberTagView memberTagViewBar = ViewBindings.findChildViewById(rootView, id);
      if (memberTagViewBar == null) {
        break missingId;
      }

      id = R.id.rvMineList;
      RecyclerView rvMineList = ViewBindings.findChildViewById(rootView, id);
      if (rvMineList == null) {
        break missingId;
      }

      id = R.id.scrollMineLayout;
      NestedScrollView scrollMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollMineLayout == null) {
        break missingId;
      }

      id = R.id.serviceViewBar;
      QMUILinearLayout serviceViewBar = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewBar == null) {
        break missingId;
      }

      id = R.id.statusMineBar;
      QSStatusBar statusMineBar = ViewBindings.findChildViewById(rootView, id);
      if (statusMineBar == null) {
        break missingId;
      }

      id = R.id.textUserNameBar;
      AppCompatTextView textUserNameBar = ViewBindings.findChildViewById(rootView, id);
      if (textUserNameBar == null) {
        break missingId;
      }

      id = R.id.userMineBannerLayout;
      QMUIConstraintLayout userMineBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMineBannerLayout == null) {
        break missingId;
      }

      id = R.id.userMineBannerView;
      JDBanner userMineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (userMineBannerView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all sixteen children were found.
      id = R.id.userMineRefreshView;
      SmartRefreshLayout userMineRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (userMineRefreshView == null) {
        break missingId;
      }

      // The cast to QSSkinConstraintLayout runs only after every child is found, so a missing
      // child is reported before a wrong root type, which would raise ClassCastException here.
      return new JdMineNewFragmentBinding((QSSkinConstraintLayout) rootView, imgPhotoViewBar,
          jdMineHeaderView, jdMineInfo1View, jdMineInfo2View, jdMineMemberView, layoutMineBar,
          layoutMineTopBar, memberTagViewBar, rvMineList, scrollMineLayout, serviceViewBar,
          statusMineBar, textUserNameBar, userMineBannerLayout, userMineBannerView,
          userMineRefreshView);
    }
    // Reached only by a break, with id holding the failing lookup's ID. getResourceName turns it
    // into package:type/entry form, e.g. a missing rvMineList gives a message ending in
    // ":id/rvMineList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
