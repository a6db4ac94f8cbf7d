/*
 * Binds the jd_live_detail_item_msg_notice layout, a FrameLayout root with a QSSkinLinearLayout
 * and a TextView. inflate builds the view tree and passes its root to bind. bind checks both
 * children and returns the typed holder, or throws naming the missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdLiveDetailItemMsgNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so an instance can be obtained only through bind or the inflate methods that call it.
   */
  private JdLiveDetailItemMsgNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailItemMsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailItemMsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_live_detail_item_msg_notice, parent, false);
    // Needs a non-null parent when attachToParent is true. The view is added only after inflation
    // so that bind receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailItemMsgNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      // Checked only after contentLayout is found, so if both are missing, the message names
      // contentLayout.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      return new JdLiveDetailItemMsgNoticeBinding((FrameLayout) rootView, contentLayout, textView);
    }
    // getResourceName gives a readable name for the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
