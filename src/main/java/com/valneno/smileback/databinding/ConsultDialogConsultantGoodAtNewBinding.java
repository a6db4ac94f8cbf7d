/*
 * Holds typed references to the consult_dialog_consultant_good_at_new layout: a skinned linear
 * root with a tab RecyclerView, a close text, a title text and a ViewPager2. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by id
 * and returns one holder whose final fields callers read, with getRoot giving the top view. bind
 * needs a root that is a QSSkinLinearLayout containing all four ids.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultDialogConsultantGoodAtNewBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final QSSkinTextView tvCloseGoodAtSheet;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final ViewPager2 vpPage;

  private ConsultDialogConsultantGoodAtNewBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull RecyclerView rvTabs, @NonNull QSSkinTextView tvCloseGoodAtSheet,
      @NonNull QSSkinTextView tvTitle, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.rvTabs = rvTabs;
    this.tvCloseGoodAtSheet = tvCloseGoodAtSheet;
    this.tvTitle = tvTitle;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the inflated root itself, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_good_at_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. For example, if rv_tabs and tvCloseGoodAtSheet are found but tv_title is not, id
    // holds R.id.tv_title when the exception below is built.
    missingId: {
      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tvCloseGoodAtSheet;
      QSSkinTextView tvCloseGoodAtSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseGoodAtSheet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_page;
      ViewPager2 vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      return new ConsultDialogConsultantGoodAtNewBinding((QSSkinLinearLayout) rootView, rvTabs,
          tvCloseGoodAtSheet, tvTitle, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
