/*
 * Looks up the city filter fragment's views in the given root view and stores them in the
 * fragment's fields. It also routes clicks on three of those views to the fragment's
 * onCityViewClicked. The constructor runs on the UI thread once the layout exists. unbind reverses
 * this exactly once, clearing the fields and listeners so the views no longer reach the fragment.
 */
package com.valneno.smileback.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

@SuppressWarnings("ALL")
public class FilterCityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private FilterCityFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131296681;

  private View view2131297024;

  private View view2131296368;

  @UiThread
  public FilterCityFragment_ViewBinding(final FilterCityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, and puts
    // the quoted description in the message. A layout change therefore surfaces here, at binding
    // time.
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.valuesVp = Utils.findRequiredViewAsType(source, R.id.values_vp, "field 'valuesVp'", ViewPager.class);
    // The view is fetched once, then cast for the field and also given a listener, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.not_find_city_tv, "field 'notFindCityTv' and method 'onCityViewClicked'");
    target.notFindCityTv = Utils.castView(view, R.id.not_find_city_tv, "field 'notFindCityTv'", TextView.class);
    view2131296681 = view;
    // All three debouncing listeners forward to the same handler. The handler tells the source
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlimited_city_tv, "field 'unlimitedCityTv' and method 'onCityViewClicked'");
    target.unlimitedCityTv = Utils.castView(view, R.id.unlimited_city_tv, "field 'unlimitedCityTv'", TextView.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityViewClicked(p0);
      }
    });
    target.notFindCityInfoTv = Utils.findRequiredViewAsType(source, R.id.not_find_city_info_tv, "field 'notFindCityInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_not_find_city_info_iv, "field 'closeNotFindCityInfoIv' and method 'onCityViewClicked'");
    target.closeNotFindCityInfoIv = Utils.castView(view, R.id.close_not_find_city_info_iv, "field 'closeNotFindCityInfoIv'", ImageView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityViewClicked(p0);
      }
    });
    target.notFindCityInfoContainer = Utils.findRequiredViewAsType(source, R.id.not_find_city_info_container, "field 'notFindCityInfoContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCityFragment target = this.target;
    // A second call throws instead of passing silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRv = null;
    target.valuesVp = null;
    target.notFindCityTv = null;
    target.unlimitedCityTv = null;
    target.notFindCityInfoTv = null;
    target.closeNotFindCityInfoIv = null;
    target.notFindCityInfoContainer = null;

    // The anonymous listeners capture target. Removing them keeps views that outlive the fragment
    // from holding it reachable.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
