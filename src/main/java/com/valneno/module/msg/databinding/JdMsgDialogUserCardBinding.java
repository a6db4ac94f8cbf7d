package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.valneno.module.msg.R;

/**
 * Ties the user card dialog layout to thirteen typed views under a LinearLayout root: eleven
 * TextViews, a close AppCompatImageView and a rounded QSSkinRadiusImageView. Both inflate forms
 * end in bind. bind resolves the ids in field declaration order and throws on the first missing
 * one, so a binding exists only when all thirteen views were found.
 */
public final class JdMsgDialogUserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView enterpriseListView;

  @NonNull
  public final TextView enterpriseView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final TextView identityView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView onlineView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView settledView;

  /**
   * The constructor is private and fed only by bind, so each field is non-null once an instance
   * exists.
   */
  private JdMsgDialogUserCardBinding(@NonNull LinearLayout rootView, @NonNull TextView callView, @NonNull AppCompatImageView closeView, @NonNull TextView copyView, @NonNull TextView emailView, @NonNull TextView enterpriseListView, @NonNull TextView enterpriseView, @NonNull TextView idView, @NonNull TextView identityView, @NonNull QSSkinRadiusImageView imageView, @NonNull TextView nameView, @NonNull TextView onlineView, @NonNull TextView phoneView, @NonNull TextView settledView) {
    this.rootView = rootView;
    this.callView = callView;
    this.closeView = closeView;
    this.copyView = copyView;
    this.emailView = emailView;
    this.enterpriseListView = enterpriseListView;
    this.enterpriseView = enterpriseView;
    this.idView = idView;
    this.identityView = identityView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.onlineView = onlineView;
    this.phoneView = phoneView;
    this.settledView = settledView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgDialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root is detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgDialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to build layout params. It is added to separately below, which lets
    // bind receive the card root instead of parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.jd_msg_dialog_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgDialogUserCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view. For
    // example, if emailView and phoneView are both absent, the search stops at emailView and never
    // reaches phoneView, eight lookups later. Only emailView is named.
    missingId: {
      id = R.id.callView;
      TextView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.closeView;
      // closeView is the only AppCompatImageView here. If the layout gives this id a view of an
      // unrelated type, the assignment throws ClassCastException.
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.copyView;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.emailView;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.enterpriseListView;
      TextView enterpriseListView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseListView == null) {
        break missingId;
      }

      id = R.id.enterpriseView;
      TextView enterpriseView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseView == null) {
        break missingId;
      }

      id = R.id.idView;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.identityView;
      TextView identityView = ViewBindings.findChildViewById(rootView, id);
      if (identityView == null) {
        break missingId;
      }

      // imageView must be a QSSkinRadiusImageView or a subclass of it. Any other view under this
      // id fails the cast in this assignment.
      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.onlineView;
      TextView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.settledView;
      TextView settledView = ViewBindings.findChildViewById(rootView, id);
      if (settledView == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups. The root cast throws
      // ClassCastException if the card root is not a LinearLayout.
      return new JdMsgDialogUserCardBinding((LinearLayout) rootView, callView, closeView, copyView, emailView, enterpriseListView, enterpriseView, idView, identityView, imageView, nameView, onlineView, phoneView, settledView);
    }
    // getResourceName returns a package:type/entry string, so the message ends in something like
    // :id/emailView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
