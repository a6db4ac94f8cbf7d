/*
 * Connects a ListViewHolder to its item view. It looks up the check image and the option text by
 * id, and it sends debounced clicks on the row's root view to the holder's onSelected. unbind
 * undoes this once by clearing the holder's view fields and the click listener; a second call
 * throws IllegalStateException.
 */
package com.valneno.smileback.adapter.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class ConsultingFilterModeAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ConsultingFilterModeAdapter.ListViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131689875;

  @UiThread
  public ConsultingFilterModeAdapter$ListViewHolder_ViewBinding(final ConsultingFilterModeAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout, and the message names
    // the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_content, "field 'checkBox'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onSelected'");
    view2131689875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so any later call fails the null check.
    ConsultingFilterModeAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.imgCheck = null;

    view2131689875.setOnClickListener(null);
    view2131689875 = null;
  }
}
