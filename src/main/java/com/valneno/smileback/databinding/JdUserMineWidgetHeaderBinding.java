/*
 * Collects typed references to the twelve views of the jd_user_mine_widget_header layout under a
 * ConstraintLayout root. These are three QMUIFrameLayout containers, an unread-count view, a
 * service icon, a member tag, an edit icon, a rounded avatar, a wallet RecyclerView, and three
 * TextViews for the id, login and name. inflate builds the tree and passes its root to bind. bind
 * walks the ids in field order and constructs the object only after every one resolves. All fields
 * are final and public, so callers read them directly once bind returns.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.open.qskit.im.ui.view.QSIMUnreadView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdUserMineWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout jdUserCustomerLayout;

  /**
   * Each of the three QMUIFrameLayout fields is told apart only by its id. bind checks presence
   * and class, not which container holds what.
   */
  @NonNull
  public final QMUIFrameLayout jdUserMsgLayout;

  /**
   * The unread view's class comes from the IM kit import. Any view under jd_user_msg_unread_view
   * that is not a QSIMUnreadView throws ClassCastException in bind.
   */
  @NonNull
  public final QSIMUnreadView jdUserMsgUnreadView;

  @NonNull
  public final ImageView jdUserServiceView;

  @NonNull
  public final JDMemberTagView memberTagView;

  @NonNull
  public final QMUIFrameLayout userMineColumnLayout;

  /**
   * This is declared as AppCompatImageView, unlike the plain ImageView of jdUserServiceView. The
   * layout must supply that class or a subclass under this id, otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView userMineEditView;

  @NonNull
  public final TextView userMineIdView;

  /**
   * This shares the id user_mine_image_view with the menu item binding's icon, but here the cast
   * requires a QMUIRadiusImageView. A layout reusing the plain ImageView from the menu row would
   * fail here.
   */
  @NonNull
  public final QMUIRadiusImageView userMineImageView;

  @NonNull
  public final TextView userMineLoginView;

  @NonNull
  public final TextView userMineNameView;

  @NonNull
  public final RecyclerView userMineWalletRecyclerView;

  private JdUserMineWidgetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout jdUserCustomerLayout,
      @NonNull QMUIFrameLayout jdUserMsgLayout, @NonNull QSIMUnreadView jdUserMsgUnreadView,
      @NonNull ImageView jdUserServiceView, @NonNull JDMemberTagView memberTagView,
      @NonNull QMUIFrameLayout userMineColumnLayout,
      @NonNull AppCompatImageView userMineEditView, @NonNull TextView userMineIdView,
      @NonNull QMUIRadiusImageView userMineImageView, @NonNull TextView userMineLoginView,
      @NonNull TextView userMineNameView, @NonNull RecyclerView userMineWalletRecyclerView) {
    this.rootView = rootView;
    this.jdUserCustomerLayout = jdUserCustomerLayout;
    this.jdUserMsgLayout = jdUserMsgLayout;
    this.jdUserMsgUnreadView = jdUserMsgUnreadView;
    this.jdUserServiceView = jdUserServiceView;
    this.memberTagView = memberTagView;
    this.userMineColumnLayout = userMineColumnLayout;
    this.userMineEditView = userMineEditView;
    this.userMineIdView = userMineIdView;
    this.userMineImageView = userMineImageView;
    this.userMineLoginView = userMineLoginView;
    this.userMineNameView = userMineNameView;
    this.userMineWalletRecyclerView = userMineWalletRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the next step and
    // happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_mine_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineWidgetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The check order follows the field order, from the customer layout to the wallet list. A
      // layout missing several views reports only the earliest one in this sequence.
      id = R.id.jd_user_customer_layout;
      QMUIFrameLayout jdUserCustomerLayout = (QMUIFrameLayout) rootView.findViewById(id);
      if (jdUserCustomerLayout == null) {
        break missingId;
      }

      id = R.id.jd_user_msg_layout;
      QMUIFrameLayout jdUserMsgLayout = (QMUIFrameLayout) rootView.findViewById(id);
      if (jdUserMsgLayout == null) {
        break missingId;
      }

      id = R.id.jd_user_msg_unread_view;
      QSIMUnreadView jdUserMsgUnreadView = (QSIMUnreadView) rootView.findViewById(id);
      if (jdUserMsgUnreadView == null) {
        break missingId;
      }

      id = R.id.jd_user_service_view;
      ImageView jdUserServiceView = (ImageView) rootView.findViewById(id);
      if (jdUserServiceView == null) {
        break missingId;
      }

      id = R.id.member_tag_view;
      JDMemberTagView memberTagView = (JDMemberTagView) rootView.findViewById(id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.user_mine_column_layout;
      QMUIFrameLayout userMineColumnLayout = (QMUIFrameLayout) rootView.findViewById(id);
      if (userMineColumnLayout == null) {
        break missingId;
      }

      id = R.id.user_mine_edit_view;
      AppCompatImageView userMineEditView = (AppCompatImageView) rootView.findViewById(id);
      if (userMineEditView == null) {
        break missingId;
      }

      id = R.id.user_mine_id_view;
      TextView userMineIdView = (TextView) rootView.findViewById(id);
      if (userMineIdView == null) {
        break missingId;
      }

      id = R.id.user_mine_image_view;
      QMUIRadiusImageView userMineImageView = (QMUIRadiusImageView) rootView.findViewById(id);
      if (userMineImageView == null) {
        break missingId;
      }

      id = R.id.user_mine_login_view;
      TextView userMineLoginView = (TextView) rootView.findViewById(id);
      if (userMineLoginView == null) {
        break missingId;
      }

      id = R.id.user_mine_name_view;
      TextView userMineNameView = (TextView) rootView.findViewById(id);
      if (userMineNameView == null) {
        break missingId;
      }

      id = R.id.user_mine_wallet_recycler_view;
      RecyclerView userMineWalletRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (userMineWalletRecyclerView == null) {
        break missingId;
      }

      // The root cast runs last. A layout with every child present but a non-ConstraintLayout root
      // still fails, with ClassCastException.
      return new JdUserMineWidgetHeaderBinding((ConstraintLayout) rootView, jdUserCustomerLayout,
          jdUserMsgLayout, jdUserMsgUnreadView, jdUserServiceView, memberTagView,
          userMineColumnLayout, userMineEditView, userMineIdView, userMineImageView,
          userMineLoginView, userMineNameView, userMineWalletRecyclerView);
    }
    // For example, with the member tag and the wallet list both absent, the message names
    // member_tag_view, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
