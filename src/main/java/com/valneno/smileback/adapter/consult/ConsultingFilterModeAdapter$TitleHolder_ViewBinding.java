/*
 * Connects a TitleHolder to its text view by id, with no click handling. unbind clears that field
 * once; a second call throws IllegalStateException because the stored target is already null.
 */
package com.valneno.smileback.adapter.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class ConsultingFilterModeAdapter$TitleHolder_ViewBinding implements Unbinder {
  private ConsultingFilterModeAdapter.TitleHolder target;

  @UiThread
  public ConsultingFilterModeAdapter$TitleHolder_ViewBinding(ConsultingFilterModeAdapter.TitleHolder target, View source) {
    this.target = target;

    // Throws when the layout has no tv_text view.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingFilterModeAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
