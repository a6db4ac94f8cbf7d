/*
 * A ButterKnife binding that looks up each required view inside source, casts it and assigns it to
 * a field of ViewTextEditImgView. It also wires debouncing click listeners on three views: the
 * root layout, the left label and the edit text. References to those three clickable views are
 * kept so that unbind can detach the listeners. An instance is single-use: after unbind it holds
 * no target.
 */
package com.valneno.smileback.views.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valneno.smileback.R;

public class ViewTextEditImgView_ViewBinding implements Unbinder {
  private ViewTextEditImgView target;

  private View rootView;

  private View tvLeftView;

  private View edContentView;

  @UiThread
  public ViewTextEditImgView_ViewBinding(ViewTextEditImgView target) {
    // The one-argument form uses the target view itself as the place to search for children.
    this(target, target);
  }

  @UiThread
  public ViewTextEditImgView_ViewBinding(final ViewTextEditImgView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method so the failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'relativeLayout' and method 'onClickRootView'");
    target.relativeLayout = Utils.castView(view, R.id.root_view, "field 'relativeLayout'", RelativeLayout.class);
    rootView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeft' and method 'onClickLeftTv'");
    target.tvLeft = Utils.castView(view, R.id.tv_left_text, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftTv();
      }
    });
    // The edit text shares onClickRootView with the root layout, so tapping either opens the same
    // picker or dialog.
    view = Utils.findRequiredView(source, R.id.ed_content, "field 'edContent' and method 'onClickRootView'");
    target.edContent = Utils.castView(view, R.id.ed_content, "field 'edContent'", EditText.class);
    edContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView();
      }
    });
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRightArrow'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_horizontal, "field 'lineView'");
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tvRequired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTextEditImgView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.tvLeft = null;
    target.edContent = null;
    target.imgRightArrow = null;
    target.tvHint = null;
    target.lineView = null;
    target.tvRequired = null;

    // Listeners are cleared so the views stop holding references to the anonymous callbacks and,
    // through them, to the target.
    rootView.setOnClickListener(null);
    rootView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    edContentView.setOnClickListener(null);
    edContentView = null;
  }
}
