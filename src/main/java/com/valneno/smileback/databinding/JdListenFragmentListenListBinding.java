/*
 * Binds the layout inflated from R.layout.jd_listen_fragment_listen_list, whose root is a
 * QSSkinConstraintLayout, and holds typed references to 26 of its descendants, drawn from the
 * Material, QMUI and SmartRefresh libraries and from the app's own view classes. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks the children up one by one in alphabetical order of field
 * name, which is also the constructor's parameter order, and throws on the first miss. An instance
 * therefore exists only when all 26 views were found, and every field is final.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.listen.bytedance.view.JDListenFloatView;
import com.valneno.module.listen.main.JDListenMainIntakeView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.valneno.smileback.user.listen.main.hotLine.view.ListenTabsView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdListenFragmentListenListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view under which bind searches for
   * every other field.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once built, so callers can read them directly
   * without null checks as long as the binding came from bind or inflate.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIConstraintLayout bannerLayout;

  @NonNull
  public final JDBanner bannerView;

  @NonNull
  public final QSSkinImageView callMaxView;

  @NonNull
  public final AppCompatTextView commentContentView;

  @NonNull
  public final AppCompatTextView commentNameView;

  @NonNull
  public final QMUILinearLayout examinerView;

  @NonNull
  public final QMUILinearLayout feedbackListView;

  @NonNull
  public final JDListenFloatView floatBt;

  @NonNull
  public final QSSkinImageView imgCall;

  @NonNull
  public final JDListenMainIntakeView intakeView;

  @NonNull
  public final QSSkinConstraintLayout layoutCallRecord;

  @NonNull
  public final QMUILinearLayout layoutListenIdentity;

  @NonNull
  public final AppCompatImageView listenListCommentsIcon;

  @NonNull
  public final QMUILinearLayout listenListInfo;

  @NonNull
  public final QSSkinFrameLayout listenStatusImageView;

  @NonNull
  public final QSSkinFrameLayout listenStatusTipLayout;

  @NonNull
  public final TextView listenStatusTipView;

  @NonNull
  public final TextView listenStatusView;

  @NonNull
  public final TextView listenTitleView;

  @NonNull
  public final QMUILinearLayout listenerView;

  @NonNull
  public final StatusView mStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvlistenList;

  @NonNull
  public final ListenTabsView tabsView;

  @NonNull
  public final IconView vBackTop;

  /**
   * Takes the root plus all 26 views in the same alphabetical order bind finds them; it is private
   * so no caller can pass a partial set.
   */
  private JdListenFragmentListenListBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull QMUIConstraintLayout bannerLayout,
      @NonNull JDBanner bannerView, @NonNull QSSkinImageView callMaxView,
      @NonNull AppCompatTextView commentContentView, @NonNull AppCompatTextView commentNameView,
      @NonNull QMUILinearLayout examinerView, @NonNull QMUILinearLayout feedbackListView,
      @NonNull JDListenFloatView floatBt, @NonNull QSSkinImageView imgCall,
      @NonNull JDListenMainIntakeView intakeView,
      @NonNull QSSkinConstraintLayout layoutCallRecord,
      @NonNull QMUILinearLayout layoutListenIdentity,
      @NonNull AppCompatImageView listenListCommentsIcon, @NonNull QMUILinearLayout listenListInfo,
      @NonNull QSSkinFrameLayout listenStatusImageView,
      @NonNull QSSkinFrameLayout listenStatusTipLayout, @NonNull TextView listenStatusTipView,
      @NonNull TextView listenStatusView, @NonNull TextView listenTitleView,
      @NonNull QMUILinearLayout listenerView, @NonNull StatusView mStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvlistenList,
      @NonNull ListenTabsView tabsView, @NonNull IconView vBackTop) {
    // Plain assignment of each reference; nothing is checked again here, since bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.callMaxView = callMaxView;
    this.commentContentView = commentContentView;
    this.commentNameView = commentNameView;
    this.examinerView = examinerView;
    this.feedbackListView = feedbackListView;
    this.floatBt = floatBt;
    this.imgCall = imgCall;
    this.intakeView = intakeView;
    this.layoutCallRecord = layoutCallRecord;
    this.layoutListenIdentity = layoutListenIdentity;
    this.listenListCommentsIcon = listenListCommentsIcon;
    this.listenListInfo = listenListInfo;
    this.listenStatusImageView = listenStatusImageView;
    this.listenStatusTipLayout = listenStatusTipLayout;
    this.listenStatusTipView = listenStatusTipView;
    this.listenStatusView = listenStatusView;
    this.listenTitleView = listenTitleView;
    this.listenerView = listenerView;
    this.mStatusView = mStatusView;
    this.refreshLayout = refreshLayout;
    this.rvlistenList = rvlistenList;
    this.tabsView = tabsView;
    this.vBackTop = vBackTop;
  }

  /**
   * Returned as QSSkinConstraintLayout rather than View, so callers can use the root's own type
   * without casting.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFragmentListenListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFragmentListenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent, which is what bind needs; addView below does the attaching. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.jd_listen_fragment_listen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFragmentListenListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so after any break id holds exactly the id of the
    // view that was not found, and no later lookup runs. Only the first missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException here rather than returning
      // null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      QMUIConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      JDBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.callMaxView;
      QSSkinImageView callMaxView = ViewBindings.findChildViewById(rootView, id);
      if (callMaxView == null) {
        break missingId;
      }

      id = R.id.commentContentView;
      // These two are typed AppCompatTextView, so a plain TextView under these ids would fail the
      // cast, unlike the TextView fields further down.
      AppCompatTextView commentContentView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentView == null) {
        break missingId;
      }

      id = R.id.commentNameView;
      AppCompatTextView commentNameView = ViewBindings.findChildViewById(rootView, id);
      if (commentNameView == null) {
        break missingId;
      }

      id = R.id.examinerView;
      QMUILinearLayout examinerView = ViewBindings.findChildViewById(rootView, id);
      if (examinerView == null) {
        break missingId;
      }

      id = R.id.feedbackListView;
      QMUILinearLayout feedbackListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListView == null) {
        break missingId;
      }

      id = R.id.floatBt;
      JDListenFloatView floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.imgCall;
      QSSkinImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.intakeView;
      JDListenMainIntakeView intakeView = ViewBindings.findChildViewById(rootView, id);
      if (intakeView == null) {
        break missingId;
      }

      id = R.id.layoutCallRecord;
      QSSkinConstraintLayout layoutCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRecord == null) {
        break missingId;
      }

      id = R.id.layoutListenIdentity;
      QMUILinearLayout layoutListenIdentity = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenIdentity == null) {
        break missingId;
      }

      // This id and listen_list_info use underscores while most ids here are camelCase; the fields
      // are camelCase either way, so search the layout by the id, not the field name.
      id = R.id.listen_list_comments_icon;
      AppCompatImageView listenListCommentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenListCommentsIcon == null) {
        break missingId;
      }

      id = R.id.listen_list_info;
      QMUILinearLayout listenListInfo = ViewBindings.findChildViewById(rootView, id);
      if (listenListInfo == null) {
        break missingId;
      }

      id = R.id.listenStatusImageView;
      QSSkinFrameLayout listenStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusImageView == null) {
        break missingId;
      }

      id = R.id.listenStatusTipLayout;
      QSSkinFrameLayout listenStatusTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusTipLayout == null) {
        break missingId;
      }

      // listenStatusTipView, listenStatusView and listenTitleView are declared as plain TextView,
      // so any TextView subclass in the layout satisfies these lookups.
      id = R.id.listenStatusTipView;
      TextView listenStatusTipView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusTipView == null) {
        break missingId;
      }

      id = R.id.listenStatusView;
      TextView listenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusView == null) {
        break missingId;
      }

      id = R.id.listenTitleView;
      TextView listenTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listenTitleView == null) {
        break missingId;
      }

      id = R.id.listenerView;
      QMUILinearLayout listenerView = ViewBindings.findChildViewById(rootView, id);
      if (listenerView == null) {
        break missingId;
      }

      // mStatusView and refreshLayout use the same id names as the record layouts; the search
      // covers only views under rootView, so it finds only this layout's copy.
      id = R.id.mStatusView;
      StatusView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvlistenList;
      RecyclerView rvlistenList = ViewBindings.findChildViewById(rootView, id);
      if (rvlistenList == null) {
        break missingId;
      }

      id = R.id.tabsView;
      ListenTabsView tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      // vBackTop is the last lookup, so reaching the return below means all 26 views were found.
      id = R.id.vBackTop;
      IconView vBackTop = ViewBindings.findChildViewById(rootView, id);
      if (vBackTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a QSSkinConstraintLayout, for
      // instance a root inflated from another layout file.
      return new JdListenFragmentListenListBinding((QSSkinConstraintLayout) rootView, appBarLayout,
          bannerLayout, bannerView, callMaxView, commentContentView, commentNameView, examinerView,
          feedbackListView, floatBt, imgCall, intakeView, layoutCallRecord, layoutListenIdentity,
          listenListCommentsIcon, listenListInfo, listenStatusImageView, listenStatusTipLayout,
          listenStatusTipView, listenStatusView, listenTitleView, listenerView, mStatusView,
          refreshLayout, rvlistenList, tabsView, vBackTop);
    }
    // Example: if only layoutCallRecord is missing, the eleven lookups before it succeed, id stays
    // R.id.layoutCallRecord, and the exception carries that id's full resource name; nothing is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so it needs no throws clause and propagates out of both inflate overloads
    // as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
