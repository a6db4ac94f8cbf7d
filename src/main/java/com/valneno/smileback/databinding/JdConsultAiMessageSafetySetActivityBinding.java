/*
 * Binds the jd_consult_ai_message_safety_set_activity layout: a QSSkinConstraintLayout root with
 * eight required children. They are the content ConstraintLayout, the nav views layoutNav,
 * navLeftBack and navTitle, the switch stateSwitch with its title and description texts, and the
 * status view vStatus. The inflate overloads only create the view tree. bind does every lookup in
 * a fixed order and returns a binding only if all eight are found, so every public field is
 * non-null once construction succeeds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.JDSkinStatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinCustomSwitchView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMessageSafetySetActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete skin layout type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final QSSkinLinearLayout layoutNav;

  @NonNull
  public final QSSkinImageView navLeftBack;

  @NonNull
  public final QSSkinTextView navTitle;

  @NonNull
  public final QSSkinCustomSwitchView stateSwitch;

  @NonNull
  public final QSSkinTextView tvSwitchDesc;

  @NonNull
  public final QSSkinTextView tvSwitchTitle;

  @NonNull
  public final JDSkinStatusView vStatus;

  private JdConsultAiMessageSafetySetActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull QSSkinLinearLayout layoutNav,
      @NonNull QSSkinImageView navLeftBack, @NonNull QSSkinTextView navTitle,
      @NonNull QSSkinCustomSwitchView stateSwitch, @NonNull QSSkinTextView tvSwitchDesc,
      @NonNull QSSkinTextView tvSwitchTitle, @NonNull JDSkinStatusView vStatus) {
    this.rootView = rootView;
    this.content = content;
    this.layoutNav = layoutNav;
    this.navLeftBack = navLeftBack;
    this.navTitle = navTitle;
    this.stateSwitch = stateSwitch;
    this.tvSwitchDesc = tvSwitchDesc;
    this.tvSwitchTitle = tvSwitchTitle;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageSafetySetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageSafetySetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it. addView then attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_safety_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageSafetySetActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run from content first to vStatus last. If content and layout_nav are found but
    // nav_left_back is not, the break leaves id at R.id.nav_left_back and the exception names that
    // resource; the later views are never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.nav_title;
      QSSkinTextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.stateSwitch;
      QSSkinCustomSwitchView stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_desc;
      QSSkinTextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      QSSkinTextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.v_status;
      JDSkinStatusView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the bound view is not a QSSkinConstraintLayout.
      return new JdConsultAiMessageSafetySetActivityBinding((QSSkinConstraintLayout) rootView,
          content, layoutNav, navLeftBack, navTitle, stateSwitch, tvSwitchDesc, tvSwitchTitle,
          vStatus);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
