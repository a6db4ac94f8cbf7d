/*
 * Fills TextItemHolder's twelve view fields from an inflated text row and clears them in unbind.
 * The layout must hold two branches: a left one for other users' messages, and a right one with a
 * retry icon and a spinner. The adapter shows one branch and hides the other on every bind. A
 * missing id or a wrong class fails the lookup with the field named, and a second unbind throws.
 */
package com.valneno.smileback.adapter.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

@SuppressWarnings("unchecked")
public class MsgDetailAdapter$TextItemHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.TextItemHolder target;

  @UiThread
  public MsgDetailAdapter$TextItemHolder_ViewBinding(MsgDetailAdapter.TextItemHolder target,
      View source) {
    this.target = target;

    // The image row binding looks up several of the same id names, so each row layout needs its
    // own views under them. Lookups only search inside this row's source view.
    target.leftAvatarIvf = Utils.findRequiredViewAsType(source, R.id.left_avatar_ivf, "field 'leftAvatarIvf'", ImgViewFresco.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", TextView.class);
    target.msgLeftTextContentTv = Utils.findRequiredViewAsType(source, R.id.msg_left_text_content_tv, "field 'msgLeftTextContentTv'", TextView.class);
    target.msgLeftTextContentContainer = Utils.findRequiredViewAsType(source, R.id.msg_left_text_content_container, "field 'msgLeftTextContentContainer'", LinearLayout.class);
    target.leftTextContainer = Utils.findRequiredViewAsType(source, R.id.left_text_container, "field 'leftTextContainer'", LinearLayout.class);
    target.rightTimeTv = Utils.findRequiredViewAsType(source, R.id.right_time_tv, "field 'rightTimeTv'", TextView.class);
    target.msgRightTextContentTv = Utils.findRequiredViewAsType(source, R.id.msg_right_text_content_tv, "field 'msgRightTextContentTv'", TextView.class);
    target.msgRightTextContentContainer = Utils.findRequiredViewAsType(source, R.id.msg_right_text_content_container, "field 'msgRightTextContentContainer'", LinearLayout.class);
    target.rightAvatarIvf = Utils.findRequiredViewAsType(source, R.id.right_avatar_ivf, "field 'rightAvatarIvf'", ImgViewFresco.class);
    // rightTextContainer is checked as a RelativeLayout while leftTextContainer is a LinearLayout.
    // Changing either container in the layout means changing the class here and the field type in
    // TextItemHolder together.
    target.rightTextContainer = Utils.findRequiredViewAsType(source, R.id.right_text_container, "field 'rightTextContainer'", RelativeLayout.class);
    target.retryIv = Utils.findRequiredViewAsType(source, R.id.retry_iv, "field 'retryIv'", ImageView.class);
    target.retryingIndicator = Utils.findRequiredViewAsType(source, R.id.retrying_indicator, "field 'retryingIndicator'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the check below and the field clearing work on one
    // reference, while this.target is already null.
    MsgDetailAdapter.TextItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftAvatarIvf = null;
    target.leftTimeTv = null;
    target.msgLeftTextContentTv = null;
    target.msgLeftTextContentContainer = null;
    target.leftTextContainer = null;
    target.rightTimeTv = null;
    target.msgRightTextContentTv = null;
    target.msgRightTextContentContainer = null;
    target.rightAvatarIvf = null;
    target.rightTextContainer = null;
    target.retryIv = null;
    target.retryingIndicator = null;
  }
}
