/*
 * Fills the six view fields of a promotion card holder from its inflated layout and clears them
 * again on unbind. The constructor looks up each id under the given source view and casts the
 * result to the field's type. Unbind first drops its own holder reference, so a repeated call can
 * be detected, and then nulls every field.
 */
package com.valneno.smileback.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class HomePromotionAdapter$GenericItemsHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are assigned; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private HomePromotionAdapter.GenericItemsHolder target;

  @UiThread
  public HomePromotionAdapter$GenericItemsHolder_ViewBinding(HomePromotionAdapter.GenericItemsHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when the id is missing under the source
    // view or belongs to a view of another type.
    target.promotionTitleTv = Utils.findRequiredViewAsType(source, R.id.promotion_title_tv, "field 'promotionTitleTv'", TextView.class);
    target.promotionSubtitleTv = Utils.findRequiredViewAsType(source, R.id.promotion_subtitle_tv, "field 'promotionSubtitleTv'", TextView.class);
    target.promotionImageImf = Utils.findRequiredViewAsType(source, R.id.promotion_image_imf, "field 'promotionImageImf'", ImgViewFresco.class);
    target.promotionDurationTv = Utils.findRequiredViewAsType(source, R.id.promotion_duration_tv, "field 'promotionDurationTv'", TextView.class);
    target.promotionBottomTextTv = Utils.findRequiredViewAsType(source, R.id.promotion_bottom_text_tv, "field 'promotionBottomTextTv'", TextView.class);
    target.promotionGenericContainer = Utils.findRequiredViewAsType(source, R.id.promotion_generic_container, "field 'promotionGenericContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePromotionAdapter.GenericItemsHolder target = this.target;
    // A second unbind call finds null here and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionTitleTv = null;
    target.promotionSubtitleTv = null;
    target.promotionImageImf = null;
    target.promotionDurationTv = null;
    target.promotionBottomTextTv = null;
    target.promotionGenericContainer = null;
  }
}
