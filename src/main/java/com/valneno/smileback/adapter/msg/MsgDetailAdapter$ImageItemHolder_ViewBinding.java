/*
 * Fills ImageItemHolder's twelve view fields from an inflated image row and clears them in unbind.
 * The row has a left side for incoming images and a right side for the user's own images. The
 * right side adds a retry icon, a spinner and an upload progress cover. Each lookup checks both
 * the id and the class, and names the field when it fails. unbind may run only once, because
 * target is nulled before the fields.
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
public class MsgDetailAdapter$ImageItemHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.ImageItemHolder target;

  @UiThread
  public MsgDetailAdapter$ImageItemHolder_ViewBinding(MsgDetailAdapter.ImageItemHolder target,
      View source) {
    this.target = target;

    // The avatar and image fields use the app's ImgViewFresco class, so the layout must declare
    // that class at these ids or the type check throws.
    target.leftAvatarIvf = Utils.findRequiredViewAsType(source, R.id.left_avatar_ivf, "field 'leftAvatarIvf'", ImgViewFresco.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", TextView.class);
    target.leftImageIvf = Utils.findRequiredViewAsType(source, R.id.left_image_ivf, "field 'leftImageIvf'", ImgViewFresco.class);
    target.leftImageContainer = Utils.findRequiredViewAsType(source, R.id.left_image_container, "field 'leftImageContainer'", LinearLayout.class);
    target.rightTimeTv = Utils.findRequiredViewAsType(source, R.id.right_time_tv, "field 'rightTimeTv'", TextView.class);
    target.rightImageIvf = Utils.findRequiredViewAsType(source, R.id.right_image_ivf, "field 'rightImageIvf'", ImgViewFresco.class);
    target.rightAvatarIvf = Utils.findRequiredViewAsType(source, R.id.right_avatar_ivf, "field 'rightAvatarIvf'", ImgViewFresco.class);
    target.retryIv = Utils.findRequiredViewAsType(source, R.id.retry_iv, "field 'retryIv'", ImageView.class);
    target.retryingIndicator = Utils.findRequiredViewAsType(source, R.id.retrying_indicator, "field 'retryingIndicator'", ProgressBar.class);
    target.rightImageContainer = Utils.findRequiredViewAsType(source, R.id.right_image_container, "field 'rightImageContainer'", RelativeLayout.class);
    // The adapter stores the shown message in coverContainerLl's tag, and the upload callbacks
    // compare against that tag. This field therefore has to be set whenever the holder is bound or
    // an upload reports.
    target.coverContainerLl = Utils.findRequiredViewAsType(source, R.id.cover_container_ll, "field 'coverContainerLl'", LinearLayout.class);
    target.coverProgressTv = Utils.findRequiredViewAsType(source, R.id.cover_progress_tv, "field 'coverProgressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailAdapter.ImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftAvatarIvf = null;
    target.leftTimeTv = null;
    target.leftImageIvf = null;
    target.leftImageContainer = null;
    target.rightTimeTv = null;
    target.rightImageIvf = null;
    target.rightAvatarIvf = null;
    // The upload callbacks receive these views as their own captured references, so they keep
    // working on the views even after this unbind has nulled the holder's fields.
    target.retryIv = null;
    target.retryingIndicator = null;
    target.rightImageContainer = null;
    target.coverContainerLl = null;
    target.coverProgressTv = null;
  }
}
