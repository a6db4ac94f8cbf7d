/*
 * Binds the jd_setting_menu_activity layout, whose root is itself a SmartRefreshLayout wrapping a
 * RecyclerView with id menu_list. The single-argument inflate forwards to the three-argument one
 * with no parent, which inflates the tree and hands its root to bind. Bind finds menu_list, casts
 * the root and builds the holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdSettingMenuActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  private JdSettingMenuActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // The root is the refresh layout itself, so refresh behavior is configured through getRoot
    // rather than through a field.
    return rootView;
  }

  @NonNull
  public static JdSettingMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_setting_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingMenuActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      // Only one lookup exists, so reaching the throw below always means menu_list is absent, and
      // the message ends in its package:id/menu_list name.
      if (menuList == null) {
        break missingId;
      }

      return new JdSettingMenuActivityBinding((SmartRefreshLayout) rootView, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
