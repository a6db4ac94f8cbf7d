/*
 * Exposes the nine child views of a web link message row as typed fields. inflate builds the row
 * from its layout and passes the root to bind, attaching it to a parent only when asked. bind
 * checks each child in field order and constructs the binding only after every lookup returns a
 * view. Otherwise it throws, naming the first id that was absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.live.detail.view.JDLiveTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveItemMsgListTypeWebLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMsgStatusFail;

  @NonNull
  public final AppCompatImageView ivWebLinkIcon;

  @NonNull
  public final QMUIConstraintLayout layoutMsgContentWeb;

  @NonNull
  public final QMUILoadingView loadingMsgWebLink;

  @NonNull
  public final JDLiveTagView memberTagView;

  @NonNull
  public final AppCompatTextView tvMsgSenderNameWeb;

  @NonNull
  public final AppCompatTextView tvWebLinkDesc;

  @NonNull
  public final AppCompatTextView tvWebLinkTitle;

  @NonNull
  public final QMUIRoundButton viewIdentityWeb;

  private JdLiveItemMsgListTypeWebLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMsgStatusFail, @NonNull AppCompatImageView ivWebLinkIcon,
      @NonNull QMUIConstraintLayout layoutMsgContentWeb,
      @NonNull QMUILoadingView loadingMsgWebLink, @NonNull JDLiveTagView memberTagView,
      @NonNull AppCompatTextView tvMsgSenderNameWeb, @NonNull AppCompatTextView tvWebLinkDesc,
      @NonNull AppCompatTextView tvWebLinkTitle, @NonNull QMUIRoundButton viewIdentityWeb) {
    this.rootView = rootView;
    this.ivMsgStatusFail = ivMsgStatusFail;
    this.ivWebLinkIcon = ivWebLinkIcon;
    this.layoutMsgContentWeb = layoutMsgContentWeb;
    this.loadingMsgWebLink = loadingMsgWebLink;
    this.memberTagView = memberTagView;
    this.tvMsgSenderNameWeb = tvMsgSenderNameWeb;
    this.tvWebLinkDesc = tvWebLinkDesc;
    this.tvWebLinkTitle = tvWebLinkTitle;
    this.viewIdentityWeb = viewIdentityWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemMsgListTypeWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMsgListTypeWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attachToRoot false. A non-null parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_live_item_msg_list_type_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMsgListTypeWebLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the missing view. For example, if
    // tvWebLinkDesc is absent, the six earlier lookups pass and id equals R.id.tvWebLinkDesc at
    // the throw.
    missingId: {
      id = R.id.ivMsgStatusFail;
      AppCompatImageView ivMsgStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusFail == null) {
        break missingId;
      }

      id = R.id.ivWebLinkIcon;
      AppCompatImageView ivWebLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWebLinkIcon == null) {
        break missingId;
      }

      id = R.id.layoutMsgContentWeb;
      QMUIConstraintLayout layoutMsgContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContentWeb == null) {
        break missingId;
      }

      id = R.id.loadingMsgWebLink;
      QMUILoadingView loadingMsgWebLink = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsgWebLink == null) {
        break missingId;
      }

      id = R.id.memberTagView;
      JDLiveTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.tvMsgSenderNameWeb;
      AppCompatTextView tvMsgSenderNameWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSenderNameWeb == null) {
        break missingId;
      }

      id = R.id.tvWebLinkDesc;
      AppCompatTextView tvWebLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLinkDesc == null) {
        break missingId;
      }

      id = R.id.tvWebLinkTitle;
      AppCompatTextView tvWebLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLinkTitle == null) {
        break missingId;
      }

      id = R.id.viewIdentityWeb;
      QMUIRoundButton viewIdentityWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentityWeb == null) {
        break missingId;
      }

      // ivMsgStatusFail and ivWebLinkIcon share AppCompatImageView, and the three
      // AppCompatTextView arguments share a type too. Their order must match the constructor, or
      // fields bind to the wrong views without a compile error. The root cast requires a
      // ConstraintLayout.
      return new JdLiveItemMsgListTypeWebLinkBinding((ConstraintLayout) rootView, ivMsgStatusFail,
          ivWebLinkIcon, layoutMsgContentWeb, loadingMsgWebLink, memberTagView, tvMsgSenderNameWeb,
          tvWebLinkDesc, tvWebLinkTitle, viewIdentityWeb);
    }
    // Produces the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
