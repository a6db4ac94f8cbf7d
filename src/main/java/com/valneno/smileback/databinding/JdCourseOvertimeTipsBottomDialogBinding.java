/*
 * Binds the bottom dialog layout, rooted in a QSSkinConstraintLayout, to fourteen child views.
 * These are a button, two containers, a plain QSSkinView named line, two image views, two
 * RecyclerViews, a StatusView and five text views. inflate builds the layout and passes its root
 * to bind. bind looks up every id in a fixed order and constructs the holder only when all
 * fourteen are found. The first absent id ends the search and is reported by its resource name in
 * a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseOvertimeTipsBottomDialogBinding implements ViewBinding {
  /**
   * Also what getRoot returns; its type matches the cast bind applies to the view it receives.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btBuyView;

  @NonNull
  public final QSSkinLinearLayout layoutBuyIntro;

  @NonNull
  public final QSSkinConstraintLayout layoutVipCard;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final AppCompatImageView rightVip;

  /**
   * bind only finds rvCoupon and rvList; it sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvList;

  /**
   * StatusView is a type from the app's own common package, and its id is read from a different
   * module's R class.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textIntroTop;

  @NonNull
  public final QSSkinTextView titleDialog;

  @NonNull
  public final QSSkinTextView vipIntro1;

  @NonNull
  public final QSSkinTextView vipIntro2;

  @NonNull
  public final AppCompatImageView vipLogo;

  @NonNull
  public final QSSkinTextView vipPrice;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked as
   * non-null.
   */
  private JdCourseOvertimeTipsBottomDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btBuyView, @NonNull QSSkinLinearLayout layoutBuyIntro,
      @NonNull QSSkinConstraintLayout layoutVipCard, @NonNull QSSkinView line,
      @NonNull AppCompatImageView rightVip, @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvList, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textIntroTop, @NonNull QSSkinTextView titleDialog,
      @NonNull QSSkinTextView vipIntro1, @NonNull QSSkinTextView vipIntro2,
      @NonNull AppCompatImageView vipLogo, @NonNull QSSkinTextView vipPrice) {
    this.rootView = rootView;
    this.btBuyView = btBuyView;
    this.layoutBuyIntro = layoutBuyIntro;
    this.layoutVipCard = layoutVipCard;
    this.line = line;
    this.rightVip = rightVip;
    this.rvCoupon = rvCoupon;
    this.rvList = rvList;
    this.statusView = statusView;
    this.textIntroTop = textIntroTop;
    this.titleDialog = titleDialog;
    this.vipIntro1 = vipIntro1;
    this.vipIntro2 = vipIntro2;
    this.vipLogo = vipLogo;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseOvertimeTipsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams come from one, and the dialog content stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseOvertimeTipsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching separate from inflating, so parent can still supply LayoutParams when
    // the view should not be added.
    View root = inflater.inflate(R.layout.jd_course_overtime_tips_bottom_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseOvertimeTipsBottomDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The order of the checks decides which id is reported. If both btBuyView and vipPrice are
    // absent, only btBuyView appears in the message, because the block exits at the first null.
    missingId: {
      id = R.id.btBuyView;
      QSSkinButtonView btBuyView = ViewBindings.findChildViewById(rootView, id);
      if (btBuyView == null) {
        break missingId;
      }

      id = R.id.layoutBuyIntro;
      QSSkinLinearLayout layoutBuyIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyIntro == null) {
        break missingId;
      }

      id = R.id.layoutVipCard;
      QSSkinConstraintLayout layoutVipCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCard == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R rather than this package's R. The lookup uses
      // whatever integer that field holds, and a miss is reported under the name the resources
      // give that integer.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rightVip;
      AppCompatImageView rightVip = ViewBindings.findChildViewById(rootView, id);
      if (rightVip == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Like line, this id is read from another module's R class, com.valneno.module.push.R.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textIntroTop;
      QSSkinTextView textIntroTop = ViewBindings.findChildViewById(rootView, id);
      if (textIntroTop == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      QSSkinTextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.vipIntro1;
      QSSkinTextView vipIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (vipIntro1 == null) {
        break missingId;
      }

      id = R.id.vipIntro2;
      QSSkinTextView vipIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (vipIntro2 == null) {
        break missingId;
      }

      id = R.id.vipLogo;
      AppCompatImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.vipPrice;
      QSSkinTextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a
      // QSSkinConstraintLayout, even when every child id is present.
      return new JdCourseOvertimeTipsBottomDialogBinding((QSSkinConstraintLayout) rootView,
          btBuyView, layoutBuyIntro, layoutVipCard, line, rightVip, rvCoupon, rvList, statusView,
          textIntroTop, titleDialog, vipIntro1, vipIntro2, vipLogo, vipPrice);
    }
    // getResourceName turns the integer into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
