/*
 * Binds the views of the consult_view_intake_center_welcome layout to typed fields, so callers
 * reach them without their own findViewById calls. Both inflate methods end in bind, and bind can
 * also take a root inflated elsewhere. bind looks up each required child by id in a fixed order.
 * It either builds the binding from all of them or throws on the first one it cannot find, so a
 * returned instance never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Instances come only from bind, since the constructor is private. Each field is final and set
 * once, and every field keeps the same view for the life of the binding.
 */
public final class ConsultViewIntakeCenterWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. It is the same object as
   * layoutWelcome.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final QMUILinearLayout btnSelectedTimeShow;

  @NonNull
  public final AppCompatTextView btnWelcomeSelectTime;

  @NonNull
  public final AppCompatTextView intakeCenterTitle;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final QSStatusBar ivNavBarBag;

  @NonNull
  public final AppCompatImageView ivWelcomeTop;

  @NonNull
  public final QMUILinearLayout layoutBtns;

  @NonNull
  public final QMUIConstraintLayout layoutContinueBtns;

  @NonNull
  public final QMUIFrameLayout layoutTitleBar;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final QMUIConstraintLayout layoutWelcome;

  @NonNull
  public final AppCompatTextView tvSelectTimeHint;

  @NonNull
  public final AppCompatTextView tvSelectedTimeShow;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   */
  private ConsultViewIntakeCenterWelcomeBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull QMUILinearLayout btnSelectedTimeShow,
      @NonNull AppCompatTextView btnWelcomeSelectTime, @NonNull AppCompatTextView intakeCenterTitle,
      @NonNull AppCompatImageView ivBackPage, @NonNull QSStatusBar ivNavBarBag,
      @NonNull AppCompatImageView ivWelcomeTop, @NonNull QMUILinearLayout layoutBtns,
      @NonNull QMUIConstraintLayout layoutContinueBtns, @NonNull QMUIFrameLayout layoutTitleBar,
      @NonNull QMUIConstraintLayout layoutWelcome, @NonNull AppCompatTextView tvSelectTimeHint,
      @NonNull AppCompatTextView tvSelectedTimeShow) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSelectedTimeShow = btnSelectedTimeShow;
    this.btnWelcomeSelectTime = btnWelcomeSelectTime;
    this.intakeCenterTitle = intakeCenterTitle;
    this.ivBackPage = ivBackPage;
    this.ivNavBarBag = ivNavBarBag;
    this.ivWelcomeTop = ivWelcomeTop;
    this.layoutBtns = layoutBtns;
    this.layoutContinueBtns = layoutContinueBtns;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutWelcome = layoutWelcome;
    this.tvSelectTimeHint = tvSelectTimeHint;
    this.tvSelectedTimeShow = tvSelectedTimeShow;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewIntakeCenterWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewIntakeCenterWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.consult_view_intake_center_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so a missing view is caught whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ConsultViewIntakeCenterWelcomeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its id.
    int id;
    // id is updated before each lookup, so the first missing view is the one reported. For
    // example, if btnContinue is found but btnSelectedTimeShow is not, the block exits with id
    // equal to R.id.btnSelectedTimeShow and no later view is searched.
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSelectedTimeShow;
      QMUILinearLayout btnSelectedTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedTimeShow == null) {
        break missingId;
      }

      id = R.id.btnWelcomeSelectTime;
      AppCompatTextView btnWelcomeSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeSelectTime == null) {
        break missingId;
      }

      id = R.id.intakeCenterTitle;
      AppCompatTextView intakeCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (intakeCenterTitle == null) {
        break missingId;
      }

      id = R.id.iv_back_page;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.iv_nav_bar_bag;
      QSStatusBar ivNavBarBag = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBarBag == null) {
        break missingId;
      }

      id = R.id.ivWelcomeTop;
      AppCompatImageView ivWelcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeTop == null) {
        break missingId;
      }

      id = R.id.layoutBtns;
      QMUILinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layoutContinueBtns;
      QMUIConstraintLayout layoutContinueBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueBtns == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      QMUIFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // The root is itself the welcome layout, so it is cast instead of searched for among the
      // children. A root of another class would raise ClassCastException here.
      QMUIConstraintLayout layoutWelcome = (QMUIConstraintLayout) rootView;

      id = R.id.tvSelectTimeHint;
      AppCompatTextView tvSelectTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeHint == null) {
        break missingId;
      }

      id = R.id.tvSelectedTimeShow;
      AppCompatTextView tvSelectedTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTimeShow == null) {
        break missingId;
      }

      return new ConsultViewIntakeCenterWelcomeBinding((QMUIConstraintLayout) rootView, btnContinue,
          btnSelectedTimeShow, btnWelcomeSelectTime, intakeCenterTitle, ivBackPage, ivNavBarBag,
          ivWelcomeTop, layoutBtns, layoutContinueBtns, layoutTitleBar, layoutWelcome,
          tvSelectTimeHint, tvSelectedTimeShow);
    }
    // Turns the numeric id into its resource name, such as one ending in id/tvSelectedTimeShow, so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null result that callers of bind rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
