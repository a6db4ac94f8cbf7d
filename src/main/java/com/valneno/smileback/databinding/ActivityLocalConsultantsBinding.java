/*
 * Binds the activity_local_consultants layout to fifteen typed child-view fields plus the root, so
 * callers reach each view without their own id lookups. inflate inflates the layout and passes the
 * new root to bind. A caller can also call bind directly on a tree already inflated from that
 * layout. bind resolves every child by id in a fixed order and builds the object only after all
 * lookups succeed, so a returned binding never holds a null field. Every field is final and set
 * once in the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantBackTopView;
import com.valneno.module.consult.center.consultants.view.JDConsultantFilterView;
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLocalConsultantsBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts the passed view to
   * QMUIConstraintLayout, so the layout's root element must be that class.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout appBarContent;

  @NonNull
  public final JDStateAppBarLayout appBarLayout;

  @NonNull
  public final JDConsultantBackTopView backTopView;

  @NonNull
  public final JDConsultantFilterView filterView;

  /**
   * Typed as plain View because bind asks for nothing narrower, so any widget carrying the help id
   * satisfies the lookup.
   */
  @NonNull
  public final View help;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvConsultantList;

  @NonNull
  public final SmartRefreshLayout srlConsultantList;

  @NonNull
  public final QSStatusBar statusBar;

  /**
   * statusConsultantList and statusView share the StatusView type but come from separate ids, so
   * they are two distinct widgets.
   */
  @NonNull
  public final StatusView statusConsultantList;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinConstraintLayout topBar;

  @NonNull
  public final QSSkinView topBarBg;

  @NonNull
  public final QSSkinTextView topBarTitle;

  @NonNull
  public final QSSkinImageView topBg;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityLocalConsultantsBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout appBarContent, @NonNull JDStateAppBarLayout appBarLayout,
      @NonNull JDConsultantBackTopView backTopView, @NonNull JDConsultantFilterView filterView,
      @NonNull View help, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvConsultantList, @NonNull SmartRefreshLayout srlConsultantList,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusConsultantList,
      @NonNull StatusView statusView, @NonNull QSSkinConstraintLayout topBar,
      @NonNull QSSkinView topBarBg, @NonNull QSSkinTextView topBarTitle,
      @NonNull QSSkinImageView topBg) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.backTopView = backTopView;
    this.filterView = filterView;
    this.help = help;
    this.ivBack = ivBack;
    this.rvConsultantList = rvConsultantList;
    this.srlConsultantList = srlConsultantList;
    this.statusBar = statusBar;
    this.statusConsultantList = statusConsultantList;
    this.statusView = statusView;
    this.topBar = topBar;
    this.topBarBg = topBarBg;
    this.topBarTitle = topBarTitle;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalConsultantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment is left to addView. As a result,
    // the returned root is the layout's own top view rather than the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_consultants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLocalConsultantsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each null lookup breaks out of this block. Only a pass where every lookup succeeds reaches
    // the return and skips the throw below.
    missingId: {
      id = R.id.appBarContent;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // assigned to the declared type, so a view of another class under this id fails with
      // ClassCastException, not with the missing-view message.
      QSSkinConstraintLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      JDStateAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backTopView;
      JDConsultantBackTopView backTopView = ViewBindings.findChildViewById(rootView, id);
      if (backTopView == null) {
        break missingId;
      }

      id = R.id.filterView;
      JDConsultantFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvConsultantList;
      RecyclerView rvConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultantList == null) {
        break missingId;
      }

      id = R.id.srlConsultantList;
      SmartRefreshLayout srlConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (srlConsultantList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusConsultantList;
      StatusView statusConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (statusConsultantList == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      QSSkinConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_bg;
      QSSkinView topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      QSSkinTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      QSSkinImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups pass. A root of the wrong class
      // therefore surfaces as ClassCastException, never as a missing-view error.
      return new ActivityLocalConsultantsBinding((QMUIConstraintLayout) rootView, appBarContent,
          appBarLayout, backTopView, filterView, help, ivBack, rvConsultantList, srlConsultantList,
          statusBar, statusConsultantList, statusView, topBar, topBarBg, topBarTitle, topBg);
    }
    // Turns the numeric id into its full resource name. For example, if appBarContent was found
    // but appBarLayout was not, this names the appBarLayout id, because the lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing view is reported, and ids later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
