/*
 * A ButterKnife binding that finds four required views inside source and assigns them to
 * ViewTextRadioEditView's fields. It attaches no listeners, so unbind only nulls the fields.
 */
package com.valneno.smileback.views.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class ViewTextRadioEditView_ViewBinding implements Unbinder {
  private ViewTextRadioEditView target;

  @UiThread
  public ViewTextRadioEditView_ViewBinding(ViewTextRadioEditView target) {
    this(target, target);
  }

  @UiThread
  public ViewTextRadioEditView_ViewBinding(ViewTextRadioEditView target, View source) {
    this.target = target;

    // The id is tv_titile as spelled in the layout. findRequiredViewAsType throws if that id or
    // the expected type is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_horizontal, "field 'lineView'");
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tvRequired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTextRadioEditView target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edContent = null;
    target.lineView = null;
    target.tvRequired = null;
  }
}
