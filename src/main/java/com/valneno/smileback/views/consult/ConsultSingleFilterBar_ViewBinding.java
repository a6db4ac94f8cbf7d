/*
 * Connects a ConsultSingleFilterBar to its views. It looks up each bound view by id in the source
 * view and stores it in the bar's fields. It puts debouncing click listeners on the four clickable
 * layouts, and these call the bar's handlers. It keeps those four views in its own fields so that
 * unbind can detach the listeners, clear the bar's fields and drop its target, after which a
 * second unbind throws.
 */
package com.valneno.smileback.views.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class ConsultSingleFilterBar_ViewBinding implements Unbinder {
  private ConsultSingleFilterBar target;

  private View view2131689998;
  private View view2131690001;
  private View view2131690004;
  private View view2131690007;

  @UiThread
  public ConsultSingleFilterBar_ViewBinding(ConsultSingleFilterBar target) {
    // The bar is itself a LinearLayout, so it can serve as the source view that the ids are
    // searched in.
    this(target, target);
  }

  @UiThread
  public ConsultSingleFilterBar_ViewBinding(final ConsultSingleFilterBar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.cbMode = Utils.findRequiredViewAsType(source, R.id.checkbox_mode, "field 'cbMode'", TextView.class);
    target.cbCity = Utils.findRequiredViewAsType(source, R.id.checkbox_city, "field 'cbCity'", TextView.class);
    target.cbFilds = Utils.findRequiredViewAsType(source, R.id.checkbox_mathematics, "field 'cbFilds'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.checkbox_check, "field 'cbCheck'", TextView.class);
    target.cbModeImg = Utils.findRequiredViewAsType(source, R.id.checkbox_mode_img, "field 'cbModeImg'", ImageView.class);
    target.cbCityImg = Utils.findRequiredViewAsType(source, R.id.checkbox_city_img, "field 'cbCityImg'", ImageView.class);
    target.cbFieldsImg = Utils.findRequiredViewAsType(source, R.id.checkbox_mathematics_img, "field 'cbFieldsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_mode_layout, "method 'onClickMode'");
    // The view is kept so that unbind can remove its listener later.
    view2131689998 = view;
    // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_city_layout, "method 'onClickCity'");
    view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_mathematics_layout, "method 'onClickMathematics'");
    view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMathematics();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_fiter, "method 'onClickFiter'");
    view2131690007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFiter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultSingleFilterBar target = this.target;
    // The target is cleared right after this check, so the check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMode = null;
    target.cbCity = null;
    target.cbFilds = null;
    target.cbCheck = null;
    target.cbModeImg = null;
    target.cbCityImg = null;
    target.cbFieldsImg = null;

    // Removing the listeners frees these views from the anonymous listeners, which each hold a
    // reference to the bar.
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131690001.setOnClickListener(null);
    view2131690001 = null;
    view2131690004.setOnClickListener(null);
    view2131690004 = null;
    view2131690007.setOnClickListener(null);
    view2131690007 = null;
  }
}
