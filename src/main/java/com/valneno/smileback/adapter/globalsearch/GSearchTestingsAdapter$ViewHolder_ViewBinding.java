/*
 * Binds the four views of a testing search result row to the GSearchTestingsAdapter.ViewHolder
 * fields and clears them again. The constructor looks each view up by id in the row view and
 * checks its type, and unbind sets the fields back to null. unbind may run only once per binding,
 * because it drops the target first and a second call throws.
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

public class GSearchTestingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GSearchTestingsAdapter.ViewHolder target;

  @UiThread
  public GSearchTestingsAdapter$ViewHolder_ViewBinding(GSearchTestingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view found
    // is not of the given class.
    target.searchQuestionTitleTv = Utils.findRequiredViewAsType(source, R.id.search_question_title_tv, "field 'searchQuestionTitleTv'", TextView.class);
    target.searchQuestionSubtitleTv = Utils.findRequiredViewAsType(source, R.id.search_question_subtitle_tv, "field 'searchQuestionSubtitleTv'", TextView.class);
    target.searchQuestionAccountTv = Utils.findRequiredViewAsType(source, R.id.search_question_account_tv, "field 'searchQuestionAccountTv'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSearchTestingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchQuestionTitleTv = null;
    target.searchQuestionSubtitleTv = null;
    target.searchQuestionAccountTv = null;
    target.itemContainer = null;
  }
}
