/*
 * Connects the topic card holder's exploreCardIv field to the image view with id topic_card_imf
 * when constructed, and clears that field again on unbind. A binding is built once per holder and
 * can be unbound only once.
 */
package com.valneno.smileback.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valneno.smileback.R;
import com.valneno.smileback.views.ImgViewFresco;

public class HomeTopicAdapter$TopicCardHolder_ViewBinding implements Unbinder {
  private HomeTopicAdapter.TopicCardHolder target;

  @UiThread
  public HomeTopicAdapter$TopicCardHolder_ViewBinding(HomeTopicAdapter.TopicCardHolder target,
      View source) {
    this.target = target;

    target.exploreCardIv = Utils.findRequiredViewAsType(source, R.id.topic_card_imf, "field 'exploreCardIv'", ImgViewFresco.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicAdapter.TopicCardHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exploreCardIv = null;
  }
}
