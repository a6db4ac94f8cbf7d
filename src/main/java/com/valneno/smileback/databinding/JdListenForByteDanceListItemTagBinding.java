/*
 * Binds a layout whose root is a single QSSkinButtonView with no looked-up children, and exposes
 * that one view both as the root and as textTag.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_list_item_tag.xml
 */
public final class JdListenForByteDanceListItemTagBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  /**
   * This is the same object as rootView, because bind uses the root itself as the tag view.
   */
  @NonNull
  public final QSSkinButtonView textTag;

  private JdListenForByteDanceListItemTagBinding(@NonNull QSSkinButtonView rootView,
      @NonNull QSSkinButtonView textTag) {
    this.rootView = rootView;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_list_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceListItemTagBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup runs here that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup; the cast alone ties the tag to the root, so a root of any other type
    // throws ClassCastException.
    QSSkinButtonView textTag = (QSSkinButtonView) rootView;

    return new JdListenForByteDanceListItemTagBinding((QSSkinButtonView) rootView, textTag);
  }
}
