/*
 * Binds a layout that is inflated straight into a caller's container instead of into a root of its
 * own. inflate inflates R.layout.listen_view_tabs into the given parent and then runs bind on that
 * parent. bind looks up layoutTip, tabs_content and tipView beneath it, so the binding's root is
 * the caller's ViewGroup. Because a parent is mandatory, there is no parent-less inflate overload
 * here.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

@SuppressWarnings("unused")
public final class ListenViewTabsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds the parent handed to inflate or bind, not a view built
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutTip;

  @NonNull
  public final LinearLayout tabsContent;

  @NonNull
  public final AppCompatTextView tipView;

  private ListenViewTabsBinding(@NonNull View rootView, @NonNull QMUILinearLayout layoutTip,
      @NonNull LinearLayout tabsContent, @NonNull AppCompatTextView tipView) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.tabsContent = tabsContent;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenViewTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required: the layout's views are added to it, and bind searches it afterward.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they exist as children of
    // parent before bind searches for them.
    inflater.inflate(R.layout.listen_view_tabs, parent);
    // bind is given the parent rather than the inflater's return value, which makes the parent the
    // binding's root.
    return bind(parent);
  }

  @NonNull
  public static ListenViewTabsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the view that was absent, and that id is reported
    // below. Lookups run top to bottom, so layoutTip is named first when several are missing.
    missingId: {
      id = R.id.layoutTip;
      QMUILinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tabs_content;
      LinearLayout tabsContent = ViewBindings.findChildViewById(rootView, id);
      if (tabsContent == null) {
        break missingId;
      }

      id = R.id.tipView;
      AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // No cast is made, so any View that contains these three ids can serve as the root.
      return new ListenViewTabsBinding(rootView, layoutTip, tabsContent, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
