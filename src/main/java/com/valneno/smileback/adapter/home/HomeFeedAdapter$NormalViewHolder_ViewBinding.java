/*
 * Connects the feed row's holder to its views: each of the thirteen fields is set from a required
 * lookup by id. The head image, the type button and the whole-card overlay each get a debounced
 * listener that passes the tapped view to the holder's single onClick, which tells them apart by
 * id. unbind clears every field and the three listeners, nulling its target first, so it can run
 * only once.
 */
package com.valneno.smileback.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class HomeFeedAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private HomeFeedAdapter.NormalViewHolder target;

  /**
   * The three clickable views are kept here, apart from the holder, so unbind can detach their
   * listeners after the holder's fields are nulled.
   */
  private View headIvView;

  private View typeBtnView;

  private View wholeContainerClickView;

  @UiThread
  public HomeFeedAdapter$NormalViewHolder_ViewBinding(final HomeFeedAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The head image is found as a plain View first, cast to the holder's image type, then given
    // its listener; castView throws if the view is of another class.
    view = Utils.findRequiredView(source, R.id.item_home_list_head_iv, "field 'itemHomeListHeadIv' and method 'onClick'");
    target.itemHomeListHeadIv = Utils.castView(view, R.id.item_home_list_head_iv, "field 'itemHomeListHeadIv'", ImgViewFresco.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onClick switch on the tapped view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.itemHomeListHeadTv = Utils.findRequiredViewAsType(source, R.id.item_home_list_head_tv, "field 'itemHomeListHeadTv'", TextView.class);
    target.itemHomeListHeadContainer = Utils.findRequiredViewAsType(source, R.id.item_home_list_head_container, "field 'itemHomeListHeadContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_home_list_type_btn, "field 'itemHomeListTypeBtn' and method 'onClick'");
    target.itemHomeListTypeBtn = Utils.castView(view, R.id.item_home_list_type_btn, "field 'itemHomeListTypeBtn'", Button.class);
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemHomeListTopContainer = Utils.findRequiredViewAsType(source, R.id.item_home_list_top_container, "field 'itemHomeListTopContainer'", RelativeLayout.class);
    target.itemHomeListTitleTv = Utils.findRequiredViewAsType(source, R.id.item_home_list_title_tv, "field 'itemHomeListTitleTv'", TextView.class);
    target.itemHomeListSubtitleTv = Utils.findRequiredViewAsType(source, R.id.item_home_list_subtitle_tv, "field 'itemHomeListSubtitleTv'", TextView.class);
    target.itemHomeListBottomIconIv = Utils.findRequiredViewAsType(source, R.id.item_home_list_bottom_icon_iv, "field 'itemHomeListBottomIconIv'", ImageView.class);
    target.itemHomeListBottomNumbersTv = Utils.findRequiredViewAsType(source, R.id.item_home_list_bottom_numbers_tv, "field 'itemHomeListBottomNumbersTv'", TextView.class);
    target.itemHomeListBottomContainer = Utils.findRequiredViewAsType(source, R.id.item_home_list_bottom_container, "field 'itemHomeListBottomContainer'", LinearLayout.class);
    target.itemHomeListWholeContainer = Utils.findRequiredViewAsType(source, R.id.item_home_list_whole_container, "field 'itemHomeListWholeContainer'", LinearLayout.class);
    // The overlay covering the whole card is the third click source.
    view = Utils.findRequiredView(source, R.id.item_home_list_whole_container_click, "field 'itemHomeListWholeContainerClick' and method 'onClick'");
    target.itemHomeListWholeContainerClick = Utils.castView(view, R.id.item_home_list_whole_container_click, "field 'itemHomeListWholeContainerClick'", RelativeLayout.class);
    wholeContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemListContainerBg = Utils.findRequiredViewAsType(source, R.id.item_list_container_bg, "field 'itemListContainerBg'", ImgViewFresco.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFeedAdapter.NormalViewHolder target = this.target;
    // Throws when unbind has already run, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeListHeadIv = null;
    target.itemHomeListHeadTv = null;
    target.itemHomeListHeadContainer = null;
    target.itemHomeListTypeBtn = null;
    target.itemHomeListTopContainer = null;
    target.itemHomeListTitleTv = null;
    target.itemHomeListSubtitleTv = null;
    target.itemHomeListBottomIconIv = null;
    target.itemHomeListBottomNumbersTv = null;
    target.itemHomeListBottomContainer = null;
    target.itemHomeListWholeContainer = null;
    target.itemHomeListWholeContainerClick = null;
    target.itemListContainerBg = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the old holder.
    headIvView.setOnClickListener(null);
    headIvView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    wholeContainerClickView.setOnClickListener(null);
    wholeContainerClickView = null;
  }
}
