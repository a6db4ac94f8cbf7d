package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.mine.main.view.JDMineMemberView;
import com.valneno.smileback.R;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.valneno.smileback.user.mine.view.JDMineHeaderView;
import com.valneno.smileback.user.mine.view.JDMineTodoView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdUserMineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMineMemberView memberView;

  /**
   * This container and userMineTopBannerLayout share a type and differ only by id. bind checks
   * only that each id is present with the right class, so the ids in the layout alone decide which
   * banner a caller gets.
   */
  @NonNull
  public final QMUIConstraintLayout userMineBannerLayout;

  @NonNull
  public final JDBanner userMineBannerView;

  @NonNull
  public final JDMineHeaderView userMineHeaderView;

  /**
   * The two menu lists are both RecyclerViews, told apart solely by the menu1 and menu2 ids.
   * Swapping those ids in the layout would swap the fields with no error from bind.
   */
  @NonNull
  public final RecyclerView userMineMenu1RecyclerView;

  @NonNull
  public final RecyclerView userMineMenu2RecyclerView;

  @NonNull
  public final SmartRefreshLayout userMineRefreshView;

  @NonNull
  public final LinearLayout userMineTitleLayout;

  @NonNull
  public final TextView userMineTitleView;

  @NonNull
  public final JDMineTodoView userMineTodoView;

  @NonNull
  public final QMUIConstraintLayout userMineTopBannerLayout;

  @NonNull
  public final JDBanner userMineTopBannerView;

  private JdUserMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMineMemberView memberView,
      @NonNull QMUIConstraintLayout userMineBannerLayout,
      @NonNull JDBanner userMineBannerView, @NonNull JDMineHeaderView userMineHeaderView,
      @NonNull RecyclerView userMineMenu1RecyclerView,
      @NonNull RecyclerView userMineMenu2RecyclerView,
      @NonNull SmartRefreshLayout userMineRefreshView, @NonNull LinearLayout userMineTitleLayout,
      @NonNull TextView userMineTitleView, @NonNull JDMineTodoView userMineTodoView,
      @NonNull QMUIConstraintLayout userMineTopBannerLayout,
      @NonNull JDBanner userMineTopBannerView) {
    this.rootView = rootView;
    this.memberView = memberView;
    this.userMineBannerLayout = userMineBannerLayout;
    this.userMineBannerView = userMineBannerView;
    this.userMineHeaderView = userMineHeaderView;
    this.userMineMenu1RecyclerView = userMineMenu1RecyclerView;
    this.userMineMenu2RecyclerView = userMineMenu2RecyclerView;
    this.userMineRefreshView = userMineRefreshView;
    this.userMineTitleLayout = userMineTitleLayout;
    this.userMineTitleView = userMineTitleView;
    this.userMineTodoView = userMineTodoView;
    this.userMineTopBannerLayout = userMineTopBannerLayout;
    this.userMineTopBannerView = userMineTopBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens on the next lines,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_user_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with this id. Each null check ends the block at once,
      // so later views are not searched once one is missing.
      id = R.id.memberView;
      // Each cast assumes the view under that id has the declared class. A view of another class
      // throws ClassCastException rather than the NullPointerException used for missing ids.
      JDMineMemberView memberView = (JDMineMemberView) rootView.findViewById(id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.user_mine_banner_layout;
      QMUIConstraintLayout userMineBannerLayout = (QMUIConstraintLayout) rootView.findViewById(id);
      if (userMineBannerLayout == null) {
        break missingId;
      }

      id = R.id.user_mine_banner_view;
      JDBanner userMineBannerView = (JDBanner) rootView.findViewById(id);
      if (userMineBannerView == null) {
        break missingId;
      }

      id = R.id.user_mine_header_view;
      JDMineHeaderView userMineHeaderView = (JDMineHeaderView) rootView.findViewById(id);
      if (userMineHeaderView == null) {
        break missingId;
      }

      id = R.id.user_mine_menu1_recycler_view;
      RecyclerView userMineMenu1RecyclerView = (RecyclerView) rootView.findViewById(id);
      if (userMineMenu1RecyclerView == null) {
        break missingId;
      }

      id = R.id.user_mine_menu2_recycler_view;
      RecyclerView userMineMenu2RecyclerView = (RecyclerView) rootView.findViewById(id);
      if (userMineMenu2RecyclerView == null) {
        break missingId;
      }

      id = R.id.user_mine_refresh_view;
      SmartRefreshLayout userMineRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (userMineRefreshView == null) {
        break missingId;
      }

      id = R.id.user_mine_title_layout;
      LinearLayout userMineTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (userMineTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_mine_title_view;
      TextView userMineTitleView = (TextView) rootView.findViewById(id);
      if (userMineTitleView == null) {
        break missingId;
      }

      id = R.id.user_mine_todo_view;
      JDMineTodoView userMineTodoView = (JDMineTodoView) rootView.findViewById(id);
      if (userMineTodoView == null) {
        break missingId;
      }

      id = R.id.user_mine_top_banner_layout;
      QMUIConstraintLayout userMineTopBannerLayout = (QMUIConstraintLayout) rootView.findViewById(id);
      if (userMineTopBannerLayout == null) {
        break missingId;
      }

      id = R.id.user_mine_top_banner_view;
      JDBanner userMineTopBannerView = (JDBanner) rootView.findViewById(id);
      if (userMineTopBannerView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails even when
      // all twelve children were found.
      return new JdUserMineFragmentBinding((ConstraintLayout) rootView, memberView,
          userMineBannerLayout, userMineBannerView, userMineHeaderView, userMineMenu1RecyclerView,
          userMineMenu2RecyclerView, userMineRefreshView, userMineTitleLayout, userMineTitleView,
          userMineTodoView, userMineTopBannerLayout, userMineTopBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
