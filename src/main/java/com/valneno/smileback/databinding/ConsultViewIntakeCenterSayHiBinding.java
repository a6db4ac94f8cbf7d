/*
 * Binds a welcome layout rooted at a QMUIConstraintLayout to typed fields for its title bar, back
 * icon, avatar, scroll content and start button. The inflate methods create the tree and pass its
 * root to bind, which looks up eleven children by ID in a fixed order and aborts at the first
 * missing one. layoutWelcome is the root view itself, cast rather than looked up, because child
 * lookup only searches below the root. getRoot and layoutWelcome therefore return the same object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultViewIntakeCenterSayHiBinding implements ViewBinding {
  /**
   * Same object as layoutWelcome; both come from the one view that bind receives.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout btnWelcomeStart;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final QSStatusBar ivNavBarBag;

  @NonNull
  public final QMUIRadiusImageView2 ivWelcomeCMAvatar;

  @NonNull
  public final QMUIFrameLayout layoutTitleBar;

  /**
   * Not a child: bind assigns the root here, so changes made through this field affect the whole
   * tree.
   */
  @NonNull
  public final QMUIConstraintLayout layoutWelcome;

  @NonNull
  public final QMUILinearLayout layoutWelcomeMsgInfo;

  @NonNull
  public final QMUIConstraintLayout layoutWelcomeTitle;

  @NonNull
  public final NestedScrollView svWelcomeContent;

  @NonNull
  public final AppCompatTextView tvWelcomeTitle;

  /**
   * vHelpSpace2 and vHelpSpcae1 are plain View fields, and each name, spelling included, must
   * match its layout ID exactly for the lookup to succeed.
   */
  @NonNull
  public final View vHelpSpace2;

  @NonNull
  public final View vHelpSpcae1;

  private ConsultViewIntakeCenterSayHiBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout btnWelcomeStart, @NonNull AppCompatImageView ivBackPage,
      @NonNull QSStatusBar ivNavBarBag, @NonNull QMUIRadiusImageView2 ivWelcomeCMAvatar,
      @NonNull QMUIFrameLayout layoutTitleBar, @NonNull QMUIConstraintLayout layoutWelcome,
      @NonNull QMUILinearLayout layoutWelcomeMsgInfo,
      @NonNull QMUIConstraintLayout layoutWelcomeTitle, @NonNull NestedScrollView svWelcomeContent,
      @NonNull AppCompatTextView tvWelcomeTitle, @NonNull View vHelpSpace2,
      @NonNull View vHelpSpcae1) {
    this.rootView = rootView;
    this.btnWelcomeStart = btnWelcomeStart;
    this.ivBackPage = ivBackPage;
    this.ivNavBarBag = ivNavBarBag;
    this.ivWelcomeCMAvatar = ivWelcomeCMAvatar;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutWelcome = layoutWelcome;
    this.layoutWelcomeMsgInfo = layoutWelcomeMsgInfo;
    this.layoutWelcomeTitle = layoutWelcomeTitle;
    this.svWelcomeContent = svWelcomeContent;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.vHelpSpace2 = vHelpSpace2;
    this.vHelpSpcae1 = vHelpSpcae1;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ConsultViewIntakeCenterSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewIntakeCenterSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; addView below does the attaching, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.consult_view_intake_center_say_hi, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewIntakeCenterSayHiBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the first missing ID.
    int id;
    missingId: {
      id = R.id.btnWelcomeStart;
      QMUILinearLayout btnWelcomeStart = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeStart == null) {
        break missingId;
      }

      id = R.id.ivBackPage;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.ivNavBarBag;
      QSStatusBar ivNavBarBag = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBarBag == null) {
        break missingId;
      }

      id = R.id.ivWelcomeCMAvatar;
      QMUIRadiusImageView2 ivWelcomeCMAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeCMAvatar == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      QMUIFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast directly. A root that
      // is not a QMUIConstraintLayout throws ClassCastException here, before the remaining lookups
      // run.
      QMUIConstraintLayout layoutWelcome = (QMUIConstraintLayout) rootView;

      id = R.id.layoutWelcomeMsgInfo;
      QMUILinearLayout layoutWelcomeMsgInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcomeMsgInfo == null) {
        break missingId;
      }

      id = R.id.layoutWelcomeTitle;
      QMUIConstraintLayout layoutWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.svWelcomeContent;
      NestedScrollView svWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (svWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      AppCompatTextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.vHelpSpace2;
      View vHelpSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vHelpSpace2 == null) {
        break missingId;
      }

      id = R.id.vHelpSpcae1;
      View vHelpSpcae1 = ViewBindings.findChildViewById(rootView, id);
      if (vHelpSpcae1 == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has passed.
      return new ConsultViewIntakeCenterSayHiBinding((QMUIConstraintLayout) rootView,
          btnWelcomeStart, ivBackPage, ivNavBarBag, ivWelcomeCMAvatar, layoutTitleBar, layoutWelcome,
          layoutWelcomeMsgInfo, layoutWelcomeTitle, svWelcomeContent, tvWelcomeTitle, vHelpSpace2,
          vHelpSpcae1);
    }
    // Reached only through a break; the resource name, such as package:id/svWelcomeContent, shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
