/*
 * Binds the calendar fragment layout's list, refresh wrapper, status view and top tip button to
 * non-null fields. inflate produces a detached root, attaches it only when asked, and hands it to
 * bind. bind looks the four children up in a fixed order and either returns a complete binding or
 * throws an exception naming the first absent ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 主页 日历
 */
public final class JdHomeCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinButtonView topTipView;

  private JdHomeCalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull StatusView statusView, @NonNull QSSkinButtonView topTipView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.statusView = statusView;
    this.topTipView = topTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent, while a
    // non-null parent can still shape its layout params.
    View root = inflater.inflate(R.layout.jd_home_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeCalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null jumps straight to the throw; if both
    // recyclerView and topTipView were absent, only recyclerView would be reported.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, R.id.refreshView);
      if (refreshView == null) {
        id = R.id.refreshView;
        break missingId;
      }
      // This ID comes from the R class in com.valneno.module.push, not this package's R, and the
      // same constant goes into id so the message names the resource that was searched for.
      StatusView statusView = ViewBindings.findChildViewById(rootView,
          com.valneno.module.push.R.id.statusView);
      if (statusView == null) {
        id = com.valneno.module.push.R.id.statusView;
        break missingId;
      }
      QSSkinButtonView topTipView = ViewBindings.findChildViewById(rootView, R.id.topTipView);
      if (topTipView == null) {
        id = R.id.topTipView;
        break missingId;
      }
      return new JdHomeCalendarFragmentBinding((ConstraintLayout) rootView, recyclerView,
          refreshView, statusView, topTipView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
