/*
 * Attaches a GSearchExpertsAdapter.ViewHolder to an inflated consultant-result row. The
 * constructor finds six required views by id, checks each against its expected type, and stores it
 * in the matching holder field. unbind must run at most once: it clears the target reference and
 * every field. A second call throws IllegalStateException because the target is already null.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class GSearchExpertsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchExpertsAdapter.ViewHolder target;

  @UiThread
  public GSearchExpertsAdapter$ViewHolder_ViewBinding(GSearchExpertsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an error naming the field. The
    // consultant row layout must therefore define all six ids with these types.
    target.searchConsultantHeaderIv = Utils.findRequiredViewAsType(source, R.id.search_consultant_header_iv, "field 'searchConsultantHeaderIv'", ImgViewFresco.class);
    target.searchConsultantNameTv = Utils.findRequiredViewAsType(source, R.id.search_consultant_name_tv, "field 'searchConsultantNameTv'", TextView.class);
    target.searchConsultantPriceTv = Utils.findRequiredViewAsType(source, R.id.search_consultant_price_tv, "field 'searchConsultantPriceTv'", TextView.class);
    target.searchConsultantLocationTv = Utils.findRequiredViewAsType(source, R.id.search_consultant_location_tv, "field 'searchConsultantLocationTv'", TextView.class);
    target.searchConsultantSummaryTv = Utils.findRequiredViewAsType(source, R.id.search_consultant_summary_tv, "field 'searchConsultantSummaryTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchExpertsAdapter.ViewHolder target = this.target;
    // The target also serves as the cleared flag. Nulling it before the fields are cleared makes
    // any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchConsultantHeaderIv = null;
    target.searchConsultantNameTv = null;
    target.searchConsultantPriceTv = null;
    target.searchConsultantLocationTv = null;
    target.searchConsultantSummaryTv = null;
    target.itemContainer = null;
  }
}
