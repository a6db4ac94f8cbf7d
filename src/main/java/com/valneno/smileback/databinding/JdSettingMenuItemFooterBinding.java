/*
 * Binds the jd_setting_menu_item_footer layout, a LinearLayout root holding a QSSkinButtonView
 * with id menu_logout. inflate builds the tree and calls bind, which resolves that button and
 * returns the holder, or throws a NullPointerException whose message carries the resource name of
 * menu_logout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdSettingMenuItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView menuLogout;

  private JdSettingMenuItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView menuLogout) {
    this.rootView = rootView;
    this.menuLogout = menuLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingMenuItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without the inflater attaching it; the flag is
    // honored by addView below, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.jd_setting_menu_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingMenuItemFooterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.menu_logout;
      // The found view is cast to QSSkinButtonView on assignment, so a different view class under
      // this id throws ClassCastException rather than the missing-id error.
      QSSkinButtonView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      return new JdSettingMenuItemFooterBinding((LinearLayout) rootView, menuLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
