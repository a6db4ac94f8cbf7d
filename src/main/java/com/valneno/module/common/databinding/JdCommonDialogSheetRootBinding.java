/*
 * Holds typed references to the eight views of jd_common_dialog_sheet_root. Unlike the other
 * bindings here, this one inflates straight into a required parent and uses that parent as its
 * root. inflate adds the layout's children to parent and then binds parent. bind resolves each
 * child in a fixed order and throws naming the first id it cannot find. The root is typed only as
 * View because it is whatever container the caller supplied.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.common.R;

/**
 * rootView is the caller's container, not a view created by this layout, so getRoot returns that
 * container.
 */
public final class JdCommonDialogSheetRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final QSSkinButtonView commitView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleView;

  private JdCommonDialogSheetRootBinding(@NonNull View rootView, @NonNull LinearLayout closeLayout,
      @NonNull QSSkinButtonView closeView, @NonNull QSSkinButtonView commitView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout dragLayout,
      @NonNull FrameLayout titleLayout, @NonNull View titleLineView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.closeView = closeView;
    this.commitView = commitView;
    this.contentLayout = contentLayout;
    this.dragLayout = dragLayout;
    this.titleLayout = titleLayout;
    this.titleLineView = titleLineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogSheetRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is marked non-null, but it is checked again at runtime, so a null still fails fast
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflated views are attached to parent at once, so no
    // addView step follows.
    inflater.inflate(R.layout.jd_common_dialog_sheet_root, parent);
    // bind is given parent, not the inflated result, so the child lookups search the container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static JdCommonDialogSheetRootBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The field commitView reads the id commit_view. Renaming that id in the layout changes
      // which view this finds.
      id = R.id.commit_view;
      QSSkinButtonView commitView = ViewBindings.findChildViewById(rootView, id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      LinearLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new JdCommonDialogSheetRootBinding(rootView, closeLayout, closeView, commitView,
          contentLayout, dragLayout, titleLayout, titleLineView, titleView);
    }
    // The exception message uses the resource name of the missing id, for example commit_view's
    // name when only the commit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
