/*
 * Binds the six view fields of a knowledge-result row holder to views found by id in the inflated
 * row, and clears them again on unbind. The constructor fills every field at once, so it throws
 * before the holder is used if the layout lacks one of those ids or a view has another type.
 * unbind then nulls the same fields and may run only once per binder.
 */
package com.valneno.smileback.adapter.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class GSearchKnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchKnowledgeAdapter.ViewHolder target;

  @UiThread
  public GSearchKnowledgeAdapter$ViewHolder_ViewBinding(GSearchKnowledgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to the given class, and
    // the quoted field name goes into that error message.
    target.searchKnowledgeImageIv = Utils.findRequiredViewAsType(source, R.id.search_knowledge_image_iv, "field 'searchKnowledgeImageIv'", ImgViewFresco.class);
    target.videoControlActionIv = Utils.findRequiredViewAsType(source, R.id.video_control_action_iv, "field 'videoControlActionIv'", ImageView.class);
    target.searchKnowledgeTitleTv = Utils.findRequiredViewAsType(source, R.id.search_knowledge_title_tv, "field 'searchKnowledgeTitleTv'", TextView.class);
    target.searchKnowledgeSummaryTv = Utils.findRequiredViewAsType(source, R.id.search_knowledge_summary_tv, "field 'searchKnowledgeSummaryTv'", TextView.class);
    target.searchKnowledgeTypeTv = Utils.findRequiredViewAsType(source, R.id.search_knowledge_type_tv, "field 'searchKnowledgeTypeTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchKnowledgeAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind call lands on this check and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchKnowledgeImageIv = null;
    target.videoControlActionIv = null;
    target.searchKnowledgeTitleTv = null;
    target.searchKnowledgeSummaryTv = null;
    target.searchKnowledgeTypeTv = null;
    target.itemContainer = null;
  }
}
