/*
 * Wraps the chat-history screen layout, a LinearLayout root holding a QMUIViewPager and a
 * QMUITabSegment, in a holder that exposes those two views as fields. Both inflate overloads build
 * the view tree and pass its root to bind, which finds each child by id and either returns the
 * holder or throws, naming the first id it could not find.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valneno.module.msg.R;

public final class JdMsgHistoryActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIViewPager jdMsgPagerView;

  @NonNull
  public final QMUITabSegment jdMsgTabView;

  private JdMsgHistoryActivityChatBinding(@NonNull LinearLayout rootView, @NonNull QMUIViewPager jdMsgPagerView, @NonNull QMUITabSegment jdMsgTabView) {
    this.rootView = rootView;
    this.jdMsgPagerView = jdMsgPagerView;
    this.jdMsgTabView = jdMsgTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgHistoryActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgHistoryActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachment off so parent can supply layout params, and attaches
    // only afterwards through addView when asked; bind then runs on the inflated root, not on
    // parent.
    View root = inflater.inflate(R.layout.jd_msg_history_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgHistoryActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the view that
    // was not found; the pager is checked first, so if both views are missing the pager id is
    // reported.
    missingId: {
      id = R.id.jd_msg_pager_view;
      QMUIViewPager jdMsgPagerView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgPagerView == null) {
        break missingId;
      }

      id = R.id.jd_msg_tab_view;
      QMUITabSegment jdMsgTabView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgTabView == null) {
        break missingId;
      }

      return new JdMsgHistoryActivityChatBinding((LinearLayout) rootView, jdMsgPagerView, jdMsgTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
