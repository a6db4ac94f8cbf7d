/*
 * Inflates one footer layout and turns it into an object with a typed, public final field for each
 * of its id-bearing child views, so callers can reach those views without looking them up again.
 * Control always runs from inflate to bind to the private constructor. bind finds every id under
 * the root and stops at the first one that is absent. The resulting instance holds no state beyond
 * these view references, and it stays tied to the single view tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * The only way to get an instance is through bind, because the constructor is private. Each field
 * is assigned once and never reassigned, so to use a fresh view tree you must bind again.
 */
public final class JdCourseViewCourseDetailFooterBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot. bind casts whatever view it receives
   * to QSSkinLinearLayout, so a root of any other class fails with a ClassCastException rather
   * than a missing-id error.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Each public field below holds a descendant of the root that bind found by id. The declared
   * type is what the assignment in bind casts to, so the view in the layout must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView courseBuyNowPrice;

  @NonNull
  public final AppCompatTextView courseBuyNowView;

  @NonNull
  public final QSSkinTextView courseCollectTextView;

  @NonNull
  public final AppCompatTextView courseGroupLeftPrice;

  @NonNull
  public final AppCompatTextView courseGroupLeftText;

  @NonNull
  public final QSSkinLinearLayout courseGroupLeftView;

  @NonNull
  public final AppCompatTextView courseGroupRightPrice;

  @NonNull
  public final AppCompatTextView courseGroupRightText;

  @NonNull
  public final QSSkinLinearLayout courseGroupRightView;

  @NonNull
  public final AppCompatTextView courseHallView;

  @NonNull
  public final QMUIConstraintLayout courseQuestionView;

  @NonNull
  public final QSSkinImageView courseShopCart;

  @NonNull
  public final QMUIConstraintLayout courseShopCartView;

  @NonNull
  public final QMUILinearLayout courseTwoBtView;

  @NonNull
  public final QMUIConstraintLayout footLeftButton;

  @NonNull
  public final AppCompatImageView imgNonLeft;

  /**
   * This field is declared as a plain ImageView, unlike the AppCompatImageView fields around it,
   * so only ImageView members are reachable through it without a cast.
   */
  @NonNull
  public final ImageView imgNonRight;

  @NonNull
  public final AppCompatImageView imgOpenLogo;

  @NonNull
  public final QSSkinImageView imgQuestion;

  @NonNull
  public final QMUILinearLayout layoutCourseBuy;

  @NonNull
  public final QSSkinLinearLayout layoutCourseBuyNow;

  @NonNull
  public final QSSkinConstraintLayout layoutDepositBar;

  @NonNull
  public final QMUIConstraintLayout layoutFootMember;

  @NonNull
  public final QSSkinConstraintLayout layoutNonVip;

  @NonNull
  public final QMUIConstraintLayout layoutOpenVip;

  @NonNull
  public final QMUIConstraintLayout layoutShopCart;

  @NonNull
  public final QSSkinLinearLayout layoutShopCartButton;

  @NonNull
  public final QMUILinearLayout layoutShopCartNum;

  @NonNull
  public final QMUILinearLayout layoutVipLine;

  @NonNull
  public final QSSkinLinearLayout lineFoot;

  /**
   * Unlike the other fields, this view's id is read from the R class of a different package in
   * bind, so a layout change there can break this lookup.
   */
  @NonNull
  public final QMUILinearLayout lineView;

  @NonNull
  public final AppCompatTextView textCourseOpen;

  @NonNull
  public final AppCompatTextView textCourseVipBuy;

  @NonNull
  public final AppCompatTextView textCourseVipPrice;

  @NonNull
  public final QSSkinTextView textDepositBar;

  @NonNull
  public final QSSkinTextView textDepositBarRule;

  @NonNull
  public final AppCompatTextView textNonContent;

  @NonNull
  public final AppCompatTextView textNonVipPrice;

  @NonNull
  public final QSSkinTextView textShopCart;

  @NonNull
  public final QSSkinTextView textShopCartNum;

  @NonNull
  public final AppCompatTextView textVip;

  /**
   * The constructor only stores references and checks nothing itself; it relies on bind having
   * already rejected any missing view. Many neighbouring parameters share a type, so if the
   * argument order in bind and this parameter order drift apart, the code still compiles but
   * cross-wires the fields.
   */
  private JdCourseViewCourseDetailFooterBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull AppCompatTextView courseBuyNowPrice, @NonNull AppCompatTextView courseBuyNowView,
      @NonNull QSSkinTextView courseCollectTextView,
      @NonNull AppCompatTextView courseGroupLeftPrice,
      @NonNull AppCompatTextView courseGroupLeftText,
      @NonNull QSSkinLinearLayout courseGroupLeftView,
      @NonNull AppCompatTextView courseGroupRightPrice,
      @NonNull AppCompatTextView courseGroupRightText,
      @NonNull QSSkinLinearLayout courseGroupRightView,
      @NonNull AppCompatTextView courseHallView, @NonNull QMUIConstraintLayout courseQuestionView,
      @NonNull QSSkinImageView courseShopCart,
      @NonNull QMUIConstraintLayout courseShopCartView,
      @NonNull QMUILinearLayout courseTwoBtView, @NonNull QMUIConstraintLayout footLeftButton,
      @NonNull AppCompatImageView imgNonLeft, @NonNull ImageView imgNonRight,
      @NonNull AppCompatImageView imgOpenLogo, @NonNull QSSkinImageView imgQuestion,
      @NonNull QMUILinearLayout layoutCourseBuy,
      @NonNull QSSkinLinearLayout layoutCourseBuyNow,
      @NonNull QSSkinConstraintLayout layoutDepositBar,
      @NonNull QMUIConstraintLayout layoutFootMember,
      @NonNull QSSkinConstraintLayout layoutNonVip,
      @NonNull QMUIConstraintLayout layoutOpenVip,
      @NonNull QMUIConstraintLayout layoutShopCart,
      @NonNull QSSkinLinearLayout layoutShopCartButton,
      @NonNull QMUILinearLayout layoutShopCartNum,
      @NonNull QMUILinearLayout layoutVipLine,
      @NonNull QSSkinLinearLayout lineFoot,
      @NonNull QMUILinearLayout lineView,
      @NonNull AppCompatTextView textCourseOpen, @NonNull AppCompatTextView textCourseVipBuy,
      @NonNull AppCompatTextView textCourseVipPrice, @NonNull QSSkinTextView textDepositBar,
      @NonNull QSSkinTextView textDepositBarRule, @NonNull AppCompatTextView textNonContent,
      @NonNull AppCompatTextView textNonVipPrice, @NonNull QSSkinTextView textShopCart,
      @NonNull QSSkinTextView textShopCartNum, @NonNull AppCompatTextView textVip) {
    this.rootView = rootView;
    this.courseBuyNowPrice = courseBuyNowPrice;
    this.courseBuyNowView = courseBuyNowView;
    this.courseCollectTextView = courseCollectTextView;
    this.courseGroupLeftPrice = courseGroupLeftPrice;
    this.courseGroupLeftText = courseGroupLeftText;
    this.courseGroupLeftView = courseGroupLeftView;
    this.courseGroupRightPrice = courseGroupRightPrice;
    this.courseGroupRightText = courseGroupRightText;
    this.courseGroupRightView = courseGroupRightView;
    this.courseHallView = courseHallView;
    this.courseQuestionView = courseQuestionView;
    this.courseShopCart = courseShopCart;
    this.courseShopCartView = courseShopCartView;
    this.courseTwoBtView = courseTwoBtView;
    this.footLeftButton = footLeftButton;
    this.imgNonLeft = imgNonLeft;
    this.imgNonRight = imgNonRight;
    this.imgOpenLogo = imgOpenLogo;
    this.imgQuestion = imgQuestion;
    this.layoutCourseBuy = layoutCourseBuy;
    this.layoutCourseBuyNow = layoutCourseBuyNow;
    this.layoutDepositBar = layoutDepositBar;
    this.layoutFootMember = layoutFootMember;
    this.layoutNonVip = layoutNonVip;
    this.layoutOpenVip = layoutOpenVip;
    this.layoutShopCart = layoutShopCart;
    this.layoutShopCartButton = layoutShopCartButton;
    this.layoutShopCartNum = layoutShopCartNum;
    this.layoutVipLine = layoutVipLine;
    this.lineFoot = lineFoot;
    this.lineView = lineView;
    this.textCourseOpen = textCourseOpen;
    this.textCourseVipBuy = textCourseVipBuy;
    this.textCourseVipPrice = textCourseVipPrice;
    this.textDepositBar = textDepositBar;
    this.textDepositBarRule = textDepositBarRule;
    this.textNonContent = textNonContent;
    this.textNonVipPrice = textNonVipPrice;
    this.textShopCart = textShopCart;
    this.textShopCartNum = textShopCartNum;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseViewCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens separately below, so the returned
    // view is the layout's own root and not parent. Passing parent still lets the inflater build
    // matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.jd_course_view_course_detail_footer, parent, false);
    // parent is marked @Nullable, but if attachToParent is true and parent is null, this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing id throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseViewCourseDetailFooterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // identifies the view that was not found.
    int id;
    // Every break skips the return and falls through to the throw after the block. The checks run
    // in field order, so only the first missing view is reported. For example, if course_hall_view
    // and textVip are both absent, the message names course_hall_view.
    missingId: {
      id = R.id.course_buy_now_price;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an id
      // placed on the root view is never matched.
      AppCompatTextView courseBuyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseBuyNowPrice == null) {
        break missingId;
      }

      id = R.id.course_buy_now_view;
      AppCompatTextView courseBuyNowView = ViewBindings.findChildViewById(rootView, id);
      if (courseBuyNowView == null) {
        break missingId;
      }

      id = R.id.course_collect_text_view;
      QSSkinTextView courseCollectTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseCollectTextView == null) {
        break missingId;
      }

      id = R.id.course_group_left_price;
      AppCompatTextView courseGroupLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupLeftPrice == null) {
        break missingId;
      }

      id = R.id.course_group_left_text;
      AppCompatTextView courseGroupLeftText = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupLeftText == null) {
        break missingId;
      }

      id = R.id.course_group_left_view;
      QSSkinLinearLayout courseGroupLeftView = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupLeftView == null) {
        break missingId;
      }

      id = R.id.course_group_right_price;
      AppCompatTextView courseGroupRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupRightPrice == null) {
        break missingId;
      }

      id = R.id.course_group_right_text;
      AppCompatTextView courseGroupRightText = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupRightText == null) {
        break missingId;
      }

      id = R.id.course_group_right_view;
      QSSkinLinearLayout courseGroupRightView = ViewBindings.findChildViewById(rootView, id);
      if (courseGroupRightView == null) {
        break missingId;
      }

      id = R.id.course_hall_view;
      AppCompatTextView courseHallView = ViewBindings.findChildViewById(rootView, id);
      if (courseHallView == null) {
        break missingId;
      }

      id = R.id.course_question_view;
      QMUIConstraintLayout courseQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionView == null) {
        break missingId;
      }

      id = R.id.course_shop_cart;
      QSSkinImageView courseShopCart = ViewBindings.findChildViewById(rootView, id);
      if (courseShopCart == null) {
        break missingId;
      }

      id = R.id.course_shop_cart_view;
      QMUIConstraintLayout courseShopCartView = ViewBindings.findChildViewById(rootView, id);
      if (courseShopCartView == null) {
        break missingId;
      }

      id = R.id.course_two_bt_view;
      QMUILinearLayout courseTwoBtView = ViewBindings.findChildViewById(rootView, id);
      if (courseTwoBtView == null) {
        break missingId;
      }

      id = R.id.foot_left_button;
      QMUIConstraintLayout footLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (footLeftButton == null) {
        break missingId;
      }

      id = R.id.imgNonLeft;
      AppCompatImageView imgNonLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgNonLeft == null) {
        break missingId;
      }

      id = R.id.imgNonRight;
      ImageView imgNonRight = ViewBindings.findChildViewById(rootView, id);
      if (imgNonRight == null) {
        break missingId;
      }

      id = R.id.imgOpenLogo;
      AppCompatImageView imgOpenLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenLogo == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      QSSkinImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layoutCourseBuy;
      QMUILinearLayout layoutCourseBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBuy == null) {
        break missingId;
      }

      id = R.id.layout_course_buy_now;
      QSSkinLinearLayout layoutCourseBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseBuyNow == null) {
        break missingId;
      }

      id = R.id.layout_deposit_bar;
      QSSkinConstraintLayout layoutDepositBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositBar == null) {
        break missingId;
      }

      id = R.id.layoutFootMember;
      QMUIConstraintLayout layoutFootMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootMember == null) {
        break missingId;
      }

      id = R.id.layout_non_vip;
      QSSkinConstraintLayout layoutNonVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonVip == null) {
        break missingId;
      }

      id = R.id.layout_open_vip;
      QMUIConstraintLayout layoutOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenVip == null) {
        break missingId;
      }

      id = R.id.layout_shop_cart;
      QMUIConstraintLayout layoutShopCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCart == null) {
        break missingId;
      }

      id = R.id.layout_shop_cart_button;
      QSSkinLinearLayout layoutShopCartButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCartButton == null) {
        break missingId;
      }

      id = R.id.layout_shop_cart_num;
      QMUILinearLayout layoutShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCartNum == null) {
        break missingId;
      }

      id = R.id.layout_vip_line;
      QMUILinearLayout layoutVipLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipLine == null) {
        break missingId;
      }

      id = R.id.lineFoot;
      QSSkinLinearLayout lineFoot = ViewBindings.findChildViewById(rootView, id);
      if (lineFoot == null) {
        break missingId;
      }

      // This id is resolved through the R class of the com.valneno.module.msg package rather
      // than this package's R. Renaming or removing lineView there changes this lookup.
      id = com.valneno.module.msg.R.id.lineView;
      QMUILinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textCourseOpen;
      AppCompatTextView textCourseOpen = ViewBindings.findChildViewById(rootView, id);
      if (textCourseOpen == null) {
        break missingId;
      }

      id = R.id.textCourseVipBuy;
      AppCompatTextView textCourseVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (textCourseVipBuy == null) {
        break missingId;
      }

      id = R.id.textCourseVipPrice;
      AppCompatTextView textCourseVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCourseVipPrice == null) {
        break missingId;
      }

      id = R.id.text_deposit_bar;
      QSSkinTextView textDepositBar = ViewBindings.findChildViewById(rootView, id);
      if (textDepositBar == null) {
        break missingId;
      }

      id = R.id.text_deposit_bar_rule;
      QSSkinTextView textDepositBarRule = ViewBindings.findChildViewById(rootView, id);
      if (textDepositBarRule == null) {
        break missingId;
      }

      id = R.id.text_non_content;
      AppCompatTextView textNonContent = ViewBindings.findChildViewById(rootView, id);
      if (textNonContent == null) {
        break missingId;
      }

      id = R.id.text_non_vip_price;
      AppCompatTextView textNonVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (textNonVipPrice == null) {
        break missingId;
      }

      id = R.id.text_shop_cart;
      QSSkinTextView textShopCart = ViewBindings.findChildViewById(rootView, id);
      if (textShopCart == null) {
        break missingId;
      }

      id = R.id.text_shop_cart_num;
      QSSkinTextView textShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (textShopCartNum == null) {
        break missingId;
      }

      id = R.id.textVip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // This cast is unchecked at compile time, so a root of another class fails here, but only
      // after every child lookup has succeeded.
      return new JdCourseViewCourseDetailFooterBinding((QSSkinLinearLayout) rootView,
          courseBuyNowPrice, courseBuyNowView, courseCollectTextView, courseGroupLeftPrice,
          courseGroupLeftText, courseGroupLeftView, courseGroupRightPrice, courseGroupRightText,
          courseGroupRightView, courseHallView, courseQuestionView, courseShopCart,
          courseShopCartView, courseTwoBtView, footLeftButton, imgNonLeft, imgNonRight, imgOpenLogo,
          imgQuestion, layoutCourseBuy, layoutCourseBuyNow, layoutDepositBar, layoutFootMember,
          layoutNonVip, layoutOpenVip, layoutShopCart, layoutShopCartButton, layoutShopCartNum,
          layoutVipLine, lineFoot, lineView, textCourseOpen, textCourseVipBuy, textCourseVipPrice,
          textDepositBar, textDepositBarRule, textNonContent, textNonVipPrice, textShopCart,
          textShopCartNum, textVip);
    }
    // getResourceName returns the full "package:type/entry" form of the id, for example
    // "com.valneno.smileback:id/textVip".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException that carries the resource name. It
    // propagates out of bind and, through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
