/*
 * Binds the jd_live_detail_item_msg_link layout, a FrameLayout root holding a QSSkinLinearLayout,
 * a TextView, a QSSkinConstraintLayout, a QSSkinRadiusImageView and two AppCompatTextView views.
 * The inflate overloads hand the inflated root to bind. bind finds the six children in field order
 * and throws on the first that is absent, so a returned instance never holds a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdLiveDetailItemMsgLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  @NonNull
  public final QSSkinRadiusImageView ivWebLinkIcon;

  @NonNull
  public final QSSkinConstraintLayout layoutMsgContentWeb;

  @NonNull
  public final TextView textView;

  /**
   * Typed as AppCompatTextView, unlike textView. The typed assignment in bind throws
   * ClassCastException if the layout's view is not of that type.
   */
  @NonNull
  public final AppCompatTextView tvWebLinkDesc;

  @NonNull
  public final AppCompatTextView tvWebLinkTitle;

  private JdLiveDetailItemMsgLinkBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull QSSkinRadiusImageView ivWebLinkIcon,
      @NonNull QSSkinConstraintLayout layoutMsgContentWeb, @NonNull TextView textView,
      @NonNull AppCompatTextView tvWebLinkDesc, @NonNull AppCompatTextView tvWebLinkTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivWebLinkIcon = ivWebLinkIcon;
    this.layoutMsgContentWeb = layoutMsgContentWeb;
    this.textView = textView;
    this.tvWebLinkDesc = tvWebLinkDesc;
    this.tvWebLinkTitle = tvWebLinkTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailItemMsgLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailItemMsgLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout root, so
    // attaching is done separately with addView after inflation.
    View root = inflater.inflate(R.layout.jd_live_detail_item_msg_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailItemMsgLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If contentLayout is missing, this first check breaks out before any other lookup runs, so
      // any later missing views go unreported.
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      QSSkinRadiusImageView ivWebLinkIcon = ViewBindings.findChildViewById(rootView, R.id.ivWebLinkIcon);
      if (ivWebLinkIcon == null) {
        id = R.id.ivWebLinkIcon;
        break missingId;
      }
      QSSkinConstraintLayout layoutMsgContentWeb = ViewBindings.findChildViewById(rootView, R.id.layoutMsgContentWeb);
      if (layoutMsgContentWeb == null) {
        id = R.id.layoutMsgContentWeb;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      AppCompatTextView tvWebLinkDesc = ViewBindings.findChildViewById(rootView, R.id.tvWebLinkDesc);
      if (tvWebLinkDesc == null) {
        id = R.id.tvWebLinkDesc;
        break missingId;
      }
      AppCompatTextView tvWebLinkTitle = ViewBindings.findChildViewById(rootView, R.id.tvWebLinkTitle);
      if (tvWebLinkTitle == null) {
        id = R.id.tvWebLinkTitle;
        break missingId;
      }
      // All six lookups passed; the root cast still needs a FrameLayout.
      return new JdLiveDetailItemMsgLinkBinding((FrameLayout) rootView, contentLayout, ivWebLinkIcon,
          layoutMsgContentWeb, textView, tvWebLinkDesc, tvWebLinkTitle);
    }
    // The id left by the break is mapped to its full name, for example one ending in
    // :id/tvWebLinkTitle, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
