/*
 * Binds ResultKnowledgeFragment's list and divider fields to views found by id under a root view,
 * and nulls them on unbind.
 */
package com.valneno.smileback.fragment.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ExpandListView;

public class ResultKnowledgeFragment_ViewBinding implements Unbinder {
    private ResultKnowledgeFragment target;

    @UiThread
    public ResultKnowledgeFragment_ViewBinding(ResultKnowledgeFragment target, View source) {
        this.target = target;

        // Both views are required, so a missing id throws at bind time, naming the field in the
        // message.
        target.resultLv = Utils.findRequiredViewAsType(source, R.id.result_lv, "field 'resultLv'", ExpandListView.class);
        target.dividerWide = Utils.findRequiredView(source, R.id.divider_wide, "field 'dividerWide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultKnowledgeFragment target = this.target;
        // Since target is set to null before the fields are cleared, calling unbind twice throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultLv = null;
        target.dividerWide = null;
    }
}
