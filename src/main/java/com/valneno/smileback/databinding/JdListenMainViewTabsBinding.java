/*
 * Binds the tabs layout R.layout.jd_listen_main_view_tabs, whose views are inflated straight into
 * a parent supplied by the caller rather than under a root of their own. That parent then serves
 * as the binding's root. bind resolves five children from it: two line views, a horizontal scroll
 * view, a content LinearLayout and a tip text view. For this reason the only inflate form takes a
 * required parent, and the root is typed only as View.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdListenMainViewTabsBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view handed to bind, rather than a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout tabsContentLayout;

  @NonNull
  public final HorizontalScrollView tabsScrollView;

  @NonNull
  public final QSSkinTextView tipView;

  @NonNull
  public final View topLineView;

  private JdListenMainViewTabsBinding(@NonNull View rootView, @NonNull View bottomLineView,
      @NonNull LinearLayout tabsContentLayout, @NonNull HorizontalScrollView tabsScrollView,
      @NonNull QSSkinTextView tipView, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.tabsContentLayout = tabsContentLayout;
    this.tabsScrollView = tabsScrollView;
    this.tipView = tipView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenMainViewTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is attached into it, and a null parent is reported
    // here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches parent
    // rather than the value inflate returns.
    inflater.inflate(R.layout.jd_listen_main_view_tabs, parent);
    return bind(parent);
  }

  @NonNull
  public static JdListenMainViewTabsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bottomLineView, tabsContentLayout, tabsScrollView, tipView, then
    // topLineView. The first one that is missing breaks out of the block with id still set to it.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.tabsContentLayout;
      LinearLayout tabsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsContentLayout == null) {
        break missingId;
      }

      id = R.id.tabsScrollView;
      HorizontalScrollView tabsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabsScrollView == null) {
        break missingId;
      }

      id = R.id.tipView;
      QSSkinTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // No cast is needed here, since the root stays a plain View.
      return new JdListenMainViewTabsBinding(rootView, bottomLineView, tabsContentLayout,
          tabsScrollView, tipView, topLineView);
    }
    // For example, if tipView is missing, the message names R.id.tipView, and topLineView is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
