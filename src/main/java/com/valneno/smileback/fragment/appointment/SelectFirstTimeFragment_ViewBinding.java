/*
 * Connects SelectFirstTimeFragment's fields to the views of its layout and routes clicks to its
 * handler methods. The constructor looks up each required view by id, assigns it to the fragment,
 * and sets debounced click listeners on five views. Two of those, img_card and
 * layout_count_and_type, both call showCartList. unbind reverses this by nulling the fragment's
 * view fields and detaching those listeners, and it may be called only once.
 */
package com.valneno.smileback.fragment.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.appointment.CalendarPageView;

public class SelectFirstTimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SelectFirstTimeFragment target;

  /**
   * Clickable views are kept in their own fields so unbind can still detach their listeners after
   * the fragment's fields are nulled.
   */
  private View viewBackblack;

  private View viewImgCard;

  private View viewTvSure;

  private View viewClearAll;

  private View viewLayoutCountAndType;

  @UiThread
  public SelectFirstTimeFragment_ViewBinding(final SelectFirstTimeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field or method it serves; Utils puts this text in the exception it
    // throws when the view is missing or has the wrong type.
    target.layoutCardList = Utils.findRequiredView(source, R.id.layout_card_recyclerview, "field 'layoutCardList'");
    view = Utils.findRequiredView(source, R.id.backblack, "field 'backblack' and method 'onClickBlack'");
    target.backblack = view;
    viewBackblack = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid repeated taps run onClickBlack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calend_view, "field 'calendarView'", CalendarPageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'rootView'", FrameLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_card, "field 'imgCard' and method 'showCartList'");
    target.imgCard = Utils.castView(view, R.id.img_card, "field 'imgCard'", ImageView.class);
    viewImgCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCartList();
      }
    });
    target.cardView = Utils.findRequiredView(source, R.id.card_layout, "field 'cardView'");
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'tvClearAll' and method 'onClearAll'");
    target.tvClearAll = Utils.castView(view, R.id.clear_all, "field 'tvClearAll'", TextView.class);
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAll();
      }
    });
    target.recyclerViewCard = Utils.findRequiredViewAsType(source, R.id.card_recyclerview, "field 'recyclerViewCard'", RecyclerView.class);
    // This view is not stored in a field; it only forwards clicks to showCartList, the same
    // handler as img_card.
    view = Utils.findRequiredView(source, R.id.layout_count_and_type, "method 'showCartList'");
    viewLayoutCountAndType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCartList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFirstTimeFragment target = this.target;
    // A second call fails here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCardList = null;
    target.backblack = null;
    target.calendarView = null;
    target.rootView = null;
    target.tvCount = null;
    target.tvType = null;
    target.imgCard = null;
    target.cardView = null;
    target.tvSure = null;
    target.tvClearAll = null;
    target.recyclerViewCard = null;

    // Listeners are removed so the views stop referring to the fragment.
    viewBackblack.setOnClickListener(null);
    viewBackblack = null;
    viewImgCard.setOnClickListener(null);
    viewImgCard = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
    viewLayoutCountAndType.setOnClickListener(null);
    viewLayoutCountAndType = null;
  }
}
