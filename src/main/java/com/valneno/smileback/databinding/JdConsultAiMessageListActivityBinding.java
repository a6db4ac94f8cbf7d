/*
 * Gives typed access to the views of the list screen layout jd_consult_ai_message_list_activity.
 * These include a RecyclerView, a SmartRefreshLayout and a JDConsultantBackTopView from the
 * consult module. inflate creates the tree and forwards its root to bind. bind resolves eight
 * children by id in a fixed order and throws on the first one that is missing. Only a complete set
 * reaches the private constructor, so every public field is non-null for the binding's lifetime.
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

import com.valneno.module.consult.center.consultants.view.JDConsultantBackTopView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.JDSkinStatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The binding only holds references. It sets no adapter, listener or refresh behaviour, so callers
 * must configure rvMessages and srlView themselves.
 */
public final class JdConsultAiMessageListActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDConsultantBackTopView backTopView;

  @NonNull
  public final QSSkinLinearLayout layoutNav;

  @NonNull
  public final QSSkinImageView navLeftBack;

  @NonNull
  public final QSSkinImageView navSetting;

  @NonNull
  public final QSSkinTextView navTitle;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final JDSkinStatusView vStatus;

  private JdConsultAiMessageListActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDConsultantBackTopView backTopView, @NonNull QSSkinLinearLayout layoutNav,
      @NonNull QSSkinImageView navLeftBack, @NonNull QSSkinImageView navSetting,
      @NonNull QSSkinTextView navTitle, @NonNull RecyclerView rvMessages,
      @NonNull SmartRefreshLayout srlView, @NonNull JDSkinStatusView vStatus) {
    this.rootView = rootView;
    this.backTopView = backTopView;
    this.layoutNav = layoutNav;
    this.navLeftBack = navLeftBack;
    this.navSetting = navSetting;
    this.navTitle = navTitle;
    this.rvMessages = rvMessages;
    this.srlView = srlView;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has the same effect as calling the three-argument inflate with no parent and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_list_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // any check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageListActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // layout_nav, nav_left_back, nav_title and v_status are ids shared with the detail binding.
    // Each lookup is scoped to this rootView's descendants, so the same id resolves to this
    // layout's own child. If both nav_setting and srl_view are missing, the message names
    // nav_setting, because it is checked first.
    missingId: {
      id = R.id.backTopView;
      JDConsultantBackTopView backTopView = ViewBindings.findChildViewById(rootView, id);
      if (backTopView == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinLinearLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.nav_left_back;
      QSSkinImageView navLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (navLeftBack == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      QSSkinImageView navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_title;
      QSSkinTextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.v_status;
      JDSkinStatusView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the inflated layout is a
      // QSSkinConstraintLayout.
      return new JdConsultAiMessageListActivityBinding((QSSkinConstraintLayout) rootView,
          backTopView, layoutNav, navLeftBack, navSetting, navTitle, rvMessages, srlView, vStatus);
    }
    // The exception carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
