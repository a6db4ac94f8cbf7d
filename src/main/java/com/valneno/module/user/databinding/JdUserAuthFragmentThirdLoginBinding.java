/*
 * Maps the jd_user_auth_fragment_third_login layout, rooted in a LinearLayout, to seven typed
 * fields. bind() resolves authAgreementTip, auth_privacy_protocol, auth_use_protocol,
 * protocol_tip_view, wechat, weibo and weibo_login_tip in that order. IDs mix camelCase and
 * snake_case while fields are all camelCase, e.g. auth_privacy_protocol fills authPrivacyProtocol.
 * authAgreementTip is a CheckedTextView, so it carries a checked state, while wechat, weibo and
 * protocolTipView are typed only as View. Any missing view stops the search and raises an
 * exception with that ID's name.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;

/**
 * Fields are final and public; the binding only holds references and adds no behaviour of its own.
 */
public final class JdUserAuthFragmentThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView authAgreementTip;

  @NonNull
  public final TextView authPrivacyProtocol;

  @NonNull
  public final TextView authUseProtocol;

  @NonNull
  public final View protocolTipView;

  @NonNull
  public final View wechat;

  @NonNull
  public final View weibo;

  @NonNull
  public final TextView weiboLoginTip;

  private JdUserAuthFragmentThirdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView authAgreementTip, @NonNull TextView authPrivacyProtocol,
      @NonNull TextView authUseProtocol, @NonNull View protocolTipView, @NonNull View wechat,
      @NonNull View weibo, @NonNull TextView weiboLoginTip) {
    this.rootView = rootView;
    this.authAgreementTip = authAgreementTip;
    this.authPrivacyProtocol = authPrivacyProtocol;
    this.authUseProtocol = authUseProtocol;
    this.protocolTipView = protocolTipView;
    this.wechat = wechat;
    this.weibo = weibo;
    this.weiboLoginTip = weiboLoginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserAuthFragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the fragment layout is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserAuthFragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below handles it when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_auth_fragment_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserAuthFragmentThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order; the earliest missing one decides the reported ID.
    missingId: {
      id = R.id.authAgreementTip;
      CheckedTextView authAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (authAgreementTip == null) {
        break missingId;
      }

      id = R.id.auth_privacy_protocol;
      TextView authPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (authPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.auth_use_protocol;
      TextView authUseProtocol = ViewBindings.findChildViewById(rootView, id);
      if (authUseProtocol == null) {
        break missingId;
      }

      id = R.id.protocol_tip_view;
      View protocolTipView = ViewBindings.findChildViewById(rootView, id);
      if (protocolTipView == null) {
        break missingId;
      }

      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.weibo;
      View weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.weibo_login_tip;
      TextView weiboLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (weiboLoginTip == null) {
        break missingId;
      }

      // The constructor needs all seven views, and the cast needs the root to be a LinearLayout.
      return new JdUserAuthFragmentThirdLoginBinding((LinearLayout) rootView, authAgreementTip,
          authPrivacyProtocol, authUseProtocol, protocolTipView, wechat, weibo, weiboLoginTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Joins the fixed message prefix with the missing ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
