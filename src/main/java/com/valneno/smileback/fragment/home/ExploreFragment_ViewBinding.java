/*
 * Binds the views of an explore screen's layout to the fields of an ExploreFragment and sends
 * their taps to that fragment, using the Butter Knife library's Unbinder contract. The constructor
 * looks up each view by resource ID under the given root, casts it to the field's declared type
 * and stores it on the target. It also attaches a debouncing click listener to fourteen of those
 * views, and every one of them calls the same target.onViewClicked. The binding keeps its own
 * references to those clickable views so that unbind() can later detach their listeners. unbind()
 * is meant to be called once, after which the target's view fields are null again.
 */
package com.valneno.smileback.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

/**
 * Holds the fragment and the clickable views between binding and unbinding; the fragment itself
 * keeps the typed view fields.
 */
public class ExploreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private ExploreFragment target;

  /**
   * These fields exist only so unbind() can reach each view that received a click listener and
   * remove it, including the two popup views that have no field on the fragment.
   */
  private View topLeftContainerView;
  private View topRightContainerView;
  private View promotionIvfView;
  private View searchEdtView;
  private View exploreShareIvView;
  private View homeMessageContainerView;
  private View expertsMatchTvView;
  private View filterTabContainer0View;
  private View filterTabContainer1View;
  private View filterTabContainer2View;
  private View filterTabContainer3View;
  private View aiMatchBtnView;
  private View popupAiMatchTipsCloseIvView;
  private View popupAiMatchTipsClickTvView;

  /**
   * Must run on the UI thread after the layout under source has been inflated, because every
   * lookup is required and fails at once if an ID is missing.
   */
  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    // Stored first so that unbind() can later find the fragment whose fields it must clear.
    this.target = target;

    // findRequiredViewAsType both finds and casts the view; the quoted text only names the field
    // in the error message raised when the ID is absent or the view has another type.
    target.topLeftIconIvf = Utils.findRequiredViewAsType(source, R.id.top_left_icon_ivf, "field 'topLeftIconIvf'", ImgViewFresco.class);
    target.topLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.top_left_title_tv, "field 'topLeftTitleTv'", TextView.class);
    target.topLeftDescriptionTv = Utils.findRequiredViewAsType(source, R.id.top_left_description_tv, "field 'topLeftDescriptionTv'", TextView.class);
    // One reusable local carries each clickable view from lookup, through the cast, to its
    // listener.
    View view;
    // The untyped lookup is done first because the same View object is needed both for the typed
    // field and for the listener below.
    view = Utils.findRequiredView(source, R.id.top_left_container, "field 'topLeftContainer' and method 'onViewClicked'");
    target.topLeftContainer = Utils.castView(view, R.id.top_left_container, "field 'topLeftContainer'", LinearLayout.class);
    // Keeping the view here, and not only on the fragment, lets unbind() detach the listener after
    // the fragment's field has already been nulled.
    topLeftContainerView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked has to tell them apart by
        // the view it receives, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.topRightIconIvf = Utils.findRequiredViewAsType(source, R.id.top_right_icon_ivf, "field 'topRightIconIvf'", ImgViewFresco.class);
    target.topRightTitleTv = Utils.findRequiredViewAsType(source, R.id.top_right_title_tv, "field 'topRightTitleTv'", TextView.class);
    target.topRightDescriptionTv = Utils.findRequiredViewAsType(source, R.id.top_right_description_tv, "field 'topRightDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_container, "field 'topRightContainer' and method 'onViewClicked'");
    target.topRightContainer = Utils.castView(view, R.id.top_right_container, "field 'topRightContainer'", LinearLayout.class);
    topRightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the two top containers: the promotion image is both a stored field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.promotion_ivf, "field 'promotionIvf' and method 'onViewClicked'");
    target.promotionIvf = Utils.castView(view, R.id.promotion_ivf, "field 'promotionIvf'", ImgViewFresco.class);
    promotionIvfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'expertsRv'", RecyclerView.class);
    // The search field is bound for clicks, not for text changes, so a tap on it reaches
    // onViewClicked like any button.
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", EditText.class);
    searchEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_share_iv, "field 'exploreShareIv' and method 'onViewClicked'");
    target.exploreShareIv = Utils.castView(view, R.id.explore_share_iv, "field 'exploreShareIv'", ImageView.class);
    exploreShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed or changed by the fragment, such as this indicator, get a
    // field but no listener and no entry in this binding.
    target.ivRoundRed = Utils.findRequiredViewAsType(source, R.id.iv_round_red, "field 'ivRoundRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_message_container, "field 'homeMessageContainer' and method 'onViewClicked'");
    target.homeMessageContainer = Utils.castView(view, R.id.home_message_container, "field 'homeMessageContainer'", LinearLayout.class);
    homeMessageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experts_match_tv, "field 'expertsMatchTv' and method 'onViewClicked'");
    target.expertsMatchTv = Utils.castView(view, R.id.experts_match_tv, "field 'expertsMatchTv'", TextView.class);
    expertsMatchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following lookups fetch the scrolling and collapsing layout pieces the fragment drives;
    // none of them is clickable here.
    target.filterDetailContainer = Utils.findRequiredViewAsType(source, R.id.filter_detail_container, "field 'filterDetailContainer'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_v, "field 'nestedScrollView'", NestedScrollView.class);
    // No type argument is passed, so shadowV is stored as a plain View.
    target.shadowV = Utils.findRequiredView(source, R.id.shadow_v, "field 'shadowV'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.parallaxContainer = Utils.findRequiredViewAsType(source, R.id.parallax_container, "field 'parallaxContainer'", LinearLayout.class);
    // The four filter tabs are bound the same way, each to its own numbered container, and each
    // still reports to the single onViewClicked.
    view = Utils.findRequiredView(source, R.id.filter_tab_container_0, "field 'filterTabContainer0' and method 'onViewClicked'");
    target.filterTabContainer0 = Utils.castView(view, R.id.filter_tab_container_0, "field 'filterTabContainer0'", LinearLayout.class);
    filterTabContainer0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tab_container_1, "field 'filterTabContainer1' and method 'onViewClicked'");
    target.filterTabContainer1 = Utils.castView(view, R.id.filter_tab_container_1, "field 'filterTabContainer1'", LinearLayout.class);
    filterTabContainer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tab_container_2, "field 'filterTabContainer2' and method 'onViewClicked'");
    target.filterTabContainer2 = Utils.castView(view, R.id.filter_tab_container_2, "field 'filterTabContainer2'", LinearLayout.class);
    filterTabContainer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tab_container_3, "field 'filterTabContainer3' and method 'onViewClicked'");
    target.filterTabContainer3 = Utils.castView(view, R.id.filter_tab_container_3, "field 'filterTabContainer3'", LinearLayout.class);
    filterTabContainer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Titles and indicator images for the four tabs are display-only fields; their numbering
    // matches the containers above, so tab 2's container pairs with filterTabTitleTv2 and
    // filterTabIndicatorIv2.
    target.filterTabTitleTv0 = Utils.findRequiredViewAsType(source, R.id.filter_tab_title_tv_0, "field 'filterTabTitleTv0'", TextView.class);
    target.filterTabIndicatorIv0 = Utils.findRequiredViewAsType(source, R.id.filter_tab_indicator_iv_0, "field 'filterTabIndicatorIv0'", ImageView.class);
    target.filterTabTitleTv1 = Utils.findRequiredViewAsType(source, R.id.filter_tab_title_tv_1, "field 'filterTabTitleTv1'", TextView.class);
    target.filterTabIndicatorIv1 = Utils.findRequiredViewAsType(source, R.id.filter_tab_indicator_iv_1, "field 'filterTabIndicatorIv1'", ImageView.class);
    target.filterTabTitleTv2 = Utils.findRequiredViewAsType(source, R.id.filter_tab_title_tv_2, "field 'filterTabTitleTv2'", TextView.class);
    target.filterTabIndicatorIv2 = Utils.findRequiredViewAsType(source, R.id.filter_tab_indicator_iv_2, "field 'filterTabIndicatorIv2'", ImageView.class);
    target.filterTabTitleTv3 = Utils.findRequiredViewAsType(source, R.id.filter_tab_title_tv_3, "field 'filterTabTitleTv3'", TextView.class);
    target.filterTabIndicatorIv3 = Utils.findRequiredViewAsType(source, R.id.filter_tab_indicator_iv_3, "field 'filterTabIndicatorIv3'", ImageView.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filter_bar, "field 'filterBar'", LinearLayout.class);
    target.aiMatchTipsContainer = Utils.findRequiredViewAsType(source, R.id.ai_match_tips_container, "field 'aiMatchTipsContainer'", RelativeLayout.class);
    // The match button is both a typed Button field and a click source, while its surrounding
    // containers above and below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ai_match_btn, "field 'aiMatchBtn' and method 'onViewClicked'");
    target.aiMatchBtn = Utils.castView(view, R.id.ai_match_btn, "field 'aiMatchBtn'", Button.class);
    aiMatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aiMatchContainer = Utils.findRequiredViewAsType(source, R.id.ai_match_container, "field 'aiMatchContainer'", RelativeLayout.class);
    target.expertsMatchContainer = Utils.findRequiredViewAsType(source, R.id.experts_match_container, "field 'expertsMatchContainer'", LinearLayout.class);
    // Like shadowV, the divider is kept as an untyped View.
    target.expertsMatchBtnDivider = Utils.findRequiredView(source, R.id.experts_match_btn_divider, "field 'expertsMatchBtnDivider'");
    // The error text names only the method because this close icon has no field on the fragment;
    // this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.popup_ai_match_tips_close_iv, "method 'onViewClicked'");
    popupAiMatchTipsCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound only for its click, with no fragment field, so it is tracked solely by
    // popupAiMatchTipsClickTvView.
    view = Utils.findRequiredView(source, R.id.popup_ai_match_tips_click_tv, "method 'onViewClicked'");
    popupAiMatchTipsClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are walked.
    ExploreFragment target = this.target;
    // A second call fails loudly instead of silently doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that any later unbind() call hits the check above.
    this.target = null;

    // Every view field assigned in the constructor is set back to null, so the fragment stops
    // holding views that belong to a destroyed layout.
    target.topLeftIconIvf = null;
    target.topLeftTitleTv = null;
    target.topLeftDescriptionTv = null;
    target.topLeftContainer = null;
    target.topRightIconIvf = null;
    target.topRightTitleTv = null;
    target.topRightDescriptionTv = null;
    target.topRightContainer = null;
    target.promotionIvf = null;
    target.expertsRv = null;
    target.searchEdt = null;
    target.exploreShareIv = null;
    target.ivRoundRed = null;
    target.homeMessageContainer = null;
    target.expertsMatchTv = null;
    target.filterDetailContainer = null;
    target.appBarLayout = null;
    target.nestedScrollView = null;
    target.shadowV = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.parallaxContainer = null;
    target.filterTabContainer0 = null;
    target.filterTabContainer1 = null;
    target.filterTabContainer2 = null;
    target.filterTabContainer3 = null;
    target.filterTabTitleTv0 = null;
    target.filterTabIndicatorIv0 = null;
    target.filterTabTitleTv1 = null;
    target.filterTabIndicatorIv1 = null;
    target.filterTabTitleTv2 = null;
    target.filterTabIndicatorIv2 = null;
    target.filterTabTitleTv3 = null;
    target.filterTabIndicatorIv3 = null;
    target.filterBar = null;
    target.aiMatchTipsContainer = null;
    target.aiMatchBtn = null;
    target.aiMatchContainer = null;
    target.expertsMatchContainer = null;
    target.expertsMatchBtnDivider = null;

    // Each stored clickable view drops its listener before its reference is released, because the
    // listener's inner class still points at the fragment.
    topLeftContainerView.setOnClickListener(null);
    topLeftContainerView = null;
    topRightContainerView.setOnClickListener(null);
    topRightContainerView = null;
    promotionIvfView.setOnClickListener(null);
    promotionIvfView = null;
    searchEdtView.setOnClickListener(null);
    searchEdtView = null;
    exploreShareIvView.setOnClickListener(null);
    exploreShareIvView = null;
    homeMessageContainerView.setOnClickListener(null);
    homeMessageContainerView = null;
    expertsMatchTvView.setOnClickListener(null);
    expertsMatchTvView = null;
    filterTabContainer0View.setOnClickListener(null);
    filterTabContainer0View = null;
    filterTabContainer1View.setOnClickListener(null);
    filterTabContainer1View = null;
    filterTabContainer2View.setOnClickListener(null);
    filterTabContainer2View = null;
    filterTabContainer3View.setOnClickListener(null);
    filterTabContainer3View = null;
    aiMatchBtnView.setOnClickListener(null);
    aiMatchBtnView = null;
    // The two popup views are cleared last, in the same order in which the constructor bound them.
    popupAiMatchTipsCloseIvView.setOnClickListener(null);
    popupAiMatchTipsCloseIvView = null;
    popupAiMatchTipsClickTvView.setOnClickListener(null);
    popupAiMatchTipsClickTvView = null;
  }
}
