/*
 * Binds the title, content, answer-count and container fields of a question-result row holder to
 * views looked up by id, and clears them on unbind. A missing id or a mismatched view type makes
 * construction throw. A second unbind also throws, because the first call clears the target
 * reference.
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

public class GSearchQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchQuestionsAdapter.ViewHolder target;

  @UiThread
  public GSearchQuestionsAdapter$ViewHolder_ViewBinding(GSearchQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If this lookup fails, the quoted field name appears in the exception.
    target.searchQaTitleTv = Utils.findRequiredViewAsType(source, R.id.search_qa_title_tv, "field 'searchQaTitleTv'", TextView.class);
    target.searchQaContentTv = Utils.findRequiredViewAsType(source, R.id.search_qa_content_tv, "field 'searchQaContentTv'", TextView.class);
    target.searchQaACountTv = Utils.findRequiredViewAsType(source, R.id.search_qa_a_count_tv, "field 'searchQaACountTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchQuestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchQaTitleTv = null;
    target.searchQaContentTv = null;
    target.searchQaACountTv = null;
    target.itemContainer = null;
  }
}
