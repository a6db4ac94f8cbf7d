/*
 * Binds the child views of the consultant header layout to typed final fields, so callers reach
 * each view without their own lookups. The two-argument inflate adds the layout's contents
 * straight into the given parent and then hands that parent to bind, which becomes the root. bind
 * looks up every required id in a fixed order under the root and builds the instance only when all
 * lookups succeed. When any view is absent it stops at the first missing one and throws with that
 * id's resource name, so a caller never receives a partly bound object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.header.HeadMediaView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, through inflate or directly, so every public field below is set
 * once and is non-null for the object's whole life.
 */
public final class ConsultViewConsultantHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names are camel-cased forms of the layout ids, so ids written with underscores such as
   * eap_price_tag_view appear here as eapPriceTagView; search the layout by the underscored form.
   */
  @NonNull
  public final QSSkinButtonView eapPriceTagView;

  @NonNull
  public final QMUIFloatLayout floatTags;

  @NonNull
  public final HeadMediaView headMeidaView;

  @NonNull
  public final AppCompatImageView ivAvailableTime;

  @NonNull
  public final QMUIRadiusImageView2 ivConsultLevel;

  @NonNull
  public final AppCompatImageView ivHeaderBgHelpPoint;

  @NonNull
  public final AppCompatImageView ivHeaderBottomDivider;

  @NonNull
  public final AppCompatImageView ivHeaderCardBg;

  @NonNull
  public final AppCompatImageView ivHeaderCardBgShadow;

  @NonNull
  public final AppCompatImageView ivHeaderProfessionalVerify;

  @NonNull
  public final AppCompatImageView ivHeaderTagsDivider;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivLocationDivider;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivMediaHelpPoint;

  @NonNull
  public final AppCompatImageView ivNameCard;

  @NonNull
  public final QMUILinearLayout layoutAvailableTime;

  @NonNull
  public final QSSkinLinearLayout layoutEapPrice;

  @NonNull
  public final QMUIFloatLayout layoutHeaderNumTxtInfo;

  @NonNull
  public final QMUIFrameLayout layoutHeaderProfessionalVerify;

  @NonNull
  public final QMUILinearLayout layoutNameCard;

  @NonNull
  public final QMUIConstraintLayout layoutTypeNew;

  @NonNull
  public final View priceEndView;

  @NonNull
  public final AppCompatTextView tvAvailableTime;

  @NonNull
  public final AppCompatTextView tvConsultantName;

  @NonNull
  public final AppCompatTextView tvConsultantNameTitle;

  @NonNull
  public final QSSkinTextView tvEapPrice;

  @NonNull
  public final AppCompatTextView tvHeaderProfessionalVerifyYear;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationViewHelper;

  @NonNull
  public final AppCompatTextView tvNameCard;

  /**
   * Typed as AppCompatImageView, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvPlatformSupport;

  @NonNull
  public final AppCompatTextView tvPriceForHeader;

  @NonNull
  public final QSSkinTextView tvPriceHeaderDelete;

  @NonNull
  public final QSSkinTextView tvSpecialPriceAfter;

  /**
   * Private so the only path to an instance is bind; the argument order must match the call in
   * bind exactly, and because many neighbouring parameters share the AppCompatImageView type,
   * swapping two of them still compiles but binds fields to the wrong views.
   */
  private ConsultViewConsultantHeaderBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView eapPriceTagView, @NonNull QMUIFloatLayout floatTags,
      @NonNull HeadMediaView headMeidaView, @NonNull AppCompatImageView ivAvailableTime,
      @NonNull QMUIRadiusImageView2 ivConsultLevel, @NonNull AppCompatImageView ivHeaderBgHelpPoint,
      @NonNull AppCompatImageView ivHeaderBottomDivider, @NonNull AppCompatImageView ivHeaderCardBg,
      @NonNull AppCompatImageView ivHeaderCardBgShadow,
      @NonNull AppCompatImageView ivHeaderProfessionalVerify,
      @NonNull AppCompatImageView ivHeaderTagsDivider, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivLocationDivider, @NonNull View ivMediaHelpPoint,
      @NonNull AppCompatImageView ivNameCard, @NonNull QMUILinearLayout layoutAvailableTime,
      @NonNull QSSkinLinearLayout layoutEapPrice, @NonNull QMUIFloatLayout layoutHeaderNumTxtInfo,
      @NonNull QMUIFrameLayout layoutHeaderProfessionalVerify,
      @NonNull QMUILinearLayout layoutNameCard, @NonNull QMUIConstraintLayout layoutTypeNew,
      @NonNull View priceEndView, @NonNull AppCompatTextView tvAvailableTime,
      @NonNull AppCompatTextView tvConsultantName, @NonNull AppCompatTextView tvConsultantNameTitle,
      @NonNull QSSkinTextView tvEapPrice,
      @NonNull AppCompatTextView tvHeaderProfessionalVerifyYear,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvLocationViewHelper,
      @NonNull AppCompatTextView tvNameCard, @NonNull AppCompatImageView tvPlatformSupport,
      @NonNull AppCompatTextView tvPriceForHeader, @NonNull QSSkinTextView tvPriceHeaderDelete,
      @NonNull QSSkinTextView tvSpecialPriceAfter) {
    this.rootView = rootView;
    this.eapPriceTagView = eapPriceTagView;
    this.floatTags = floatTags;
    this.headMeidaView = headMeidaView;
    this.ivAvailableTime = ivAvailableTime;
    this.ivConsultLevel = ivConsultLevel;
    this.ivHeaderBgHelpPoint = ivHeaderBgHelpPoint;
    this.ivHeaderBottomDivider = ivHeaderBottomDivider;
    this.ivHeaderCardBg = ivHeaderCardBg;
    this.ivHeaderCardBgShadow = ivHeaderCardBgShadow;
    this.ivHeaderProfessionalVerify = ivHeaderProfessionalVerify;
    this.ivHeaderTagsDivider = ivHeaderTagsDivider;
    this.ivLocation = ivLocation;
    this.ivLocationDivider = ivLocationDivider;
    this.ivMediaHelpPoint = ivMediaHelpPoint;
    this.ivNameCard = ivNameCard;
    this.layoutAvailableTime = layoutAvailableTime;
    this.layoutEapPrice = layoutEapPrice;
    this.layoutHeaderNumTxtInfo = layoutHeaderNumTxtInfo;
    this.layoutHeaderProfessionalVerify = layoutHeaderProfessionalVerify;
    this.layoutNameCard = layoutNameCard;
    this.layoutTypeNew = layoutTypeNew;
    this.priceEndView = priceEndView;
    this.tvAvailableTime = tvAvailableTime;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantNameTitle = tvConsultantNameTitle;
    this.tvEapPrice = tvEapPrice;
    this.tvHeaderProfessionalVerifyYear = tvHeaderProfessionalVerifyYear;
    this.tvLocation = tvLocation;
    this.tvLocationViewHelper = tvLocationViewHelper;
    this.tvNameCard = tvNameCard;
    this.tvPlatformSupport = tvPlatformSupport;
    this.tvPriceForHeader = tvPriceForHeader;
    this.tvPriceHeaderDelete = tvPriceHeaderDelete;
    this.tvSpecialPriceAfter = tvSpecialPriceAfter;
  }

  /**
   * For an instance made by inflate this returns the parent group, which may also hold children
   * that were there before this layout was added.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the layout is always inflated into parent and attached, and the binding
   * is built over parent itself rather than over a separate inflated root.
   */
  @NonNull
  public static ConsultViewConsultantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not stop callers from passing null, so the check
    // fails early with the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the new views and returns parent, so the return
    // value is not needed.
    inflater.inflate(R.layout.consult_view_consultant_header, parent);
    // Binding parent means the lookups search all of its children, including any added earlier; if
    // an earlier child uses one of these ids, the match found first in child order is the one
    // bound.
    return bind(parent);
  }

  /**
   * Resolves the ids one after another and gives up at the first absent one. For example, if
   * neither eap_price_tag_view nor floatTags exists, the first check breaks out, the later lookups
   * never run, and the exception names only eap_price_tag_view.
   */
  @NonNull
  public static ConsultViewConsultantHeaderBinding bind(@NonNull View rootView) {
    // Assigned just before each break, so it always holds a value when the code after the labelled
    // block runs.
    int id;
    // Leaving this block by break skips the constructor call; the block ends in a return, so the
    // code after it runs only on a missing view.
    missingId: {
      // findChildViewById is generic and its result is cast to the declared type here, so a view
      // with the right id but an incompatible class fails with ClassCastException rather than the
      // missing-id exception.
      QSSkinButtonView eapPriceTagView = ViewBindings.findChildViewById(rootView, R.id.eap_price_tag_view);
      if (eapPriceTagView == null) {
        id = R.id.eap_price_tag_view;
        break missingId;
      }

      QMUIFloatLayout floatTags = ViewBindings.findChildViewById(rootView, R.id.floatTags);
      if (floatTags == null) {
        id = R.id.floatTags;
        break missingId;
      }

      HeadMediaView headMeidaView = ViewBindings.findChildViewById(rootView, R.id.head_meida_view);
      if (headMeidaView == null) {
        id = R.id.head_meida_view;
        break missingId;
      }

      AppCompatImageView ivAvailableTime = ViewBindings.findChildViewById(rootView, R.id.ivAvailableTime);
      if (ivAvailableTime == null) {
        id = R.id.ivAvailableTime;
        break missingId;
      }

      QMUIRadiusImageView2 ivConsultLevel = ViewBindings.findChildViewById(rootView, R.id.ivConsultLevel);
      if (ivConsultLevel == null) {
        id = R.id.ivConsultLevel;
        break missingId;
      }

      AppCompatImageView ivHeaderBgHelpPoint = ViewBindings.findChildViewById(rootView, R.id.ivHeaderBgHelpPoint);
      if (ivHeaderBgHelpPoint == null) {
        id = R.id.ivHeaderBgHelpPoint;
        break missingId;
      }

      AppCompatImageView ivHeaderBottomDivider = ViewBindings.findChildViewById(rootView, R.id.ivHeaderBottomDivider);
      if (ivHeaderBottomDivider == null) {
        id = R.id.ivHeaderBottomDivider;
        break missingId;
      }

      AppCompatImageView ivHeaderCardBg = ViewBindings.findChildViewById(rootView, R.id.ivHeaderCardBg);
      if (ivHeaderCardBg == null) {
        id = R.id.ivHeaderCardBg;
        break missingId;
      }

      AppCompatImageView ivHeaderCardBgShadow = ViewBindings.findChildViewById(rootView, R.id.ivHeaderCardBgShadow);
      if (ivHeaderCardBgShadow == null) {
        id = R.id.ivHeaderCardBgShadow;
        break missingId;
      }

      AppCompatImageView ivHeaderProfessionalVerify = ViewBindings.findChildViewById(rootView, R.id.ivHeaderProfessionalVerify);
      if (ivHeaderProfessionalVerify == null) {
        id = R.id.ivHeaderProfessionalVerify;
        break missingId;
      }

      AppCompatImageView ivHeaderTagsDivider = ViewBindings.findChildViewById(rootView, R.id.ivHeaderTagsDivider);
      if (ivHeaderTagsDivider == null) {
        id = R.id.ivHeaderTagsDivider;
        break missingId;
      }

      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        id = R.id.ivLocation;
        break missingId;
      }

      AppCompatImageView ivLocationDivider = ViewBindings.findChildViewById(rootView, R.id.ivLocationDivider);
      if (ivLocationDivider == null) {
        id = R.id.ivLocationDivider;
        break missingId;
      }

      // Unlike the other lookups this one asks only for a View, so any widget class carrying this
      // id is accepted.
      View ivMediaHelpPoint = ViewBindings.findChildViewById(rootView, R.id.ivMediaHelpPoint);
      if (ivMediaHelpPoint == null) {
        id = R.id.ivMediaHelpPoint;
        break missingId;
      }

      AppCompatImageView ivNameCard = ViewBindings.findChildViewById(rootView, R.id.ivNameCard);
      if (ivNameCard == null) {
        id = R.id.ivNameCard;
        break missingId;
      }

      QMUILinearLayout layoutAvailableTime = ViewBindings.findChildViewById(rootView, R.id.layoutAvailableTime);
      if (layoutAvailableTime == null) {
        id = R.id.layoutAvailableTime;
        break missingId;
      }

      QSSkinLinearLayout layoutEapPrice = ViewBindings.findChildViewById(rootView, R.id.layout_eap_price);
      if (layoutEapPrice == null) {
        id = R.id.layout_eap_price;
        break missingId;
      }

      QMUIFloatLayout layoutHeaderNumTxtInfo = ViewBindings.findChildViewById(rootView, R.id.layoutHeaderNumTxtInfo);
      if (layoutHeaderNumTxtInfo == null) {
        id = R.id.layoutHeaderNumTxtInfo;
        break missingId;
      }

      QMUIFrameLayout layoutHeaderProfessionalVerify = ViewBindings.findChildViewById(rootView, R.id.layoutHeaderProfessionalVerify);
      if (layoutHeaderProfessionalVerify == null) {
        id = R.id.layoutHeaderProfessionalVerify;
        break missingId;
      }

      QMUILinearLayout layoutNameCard = ViewBindings.findChildViewById(rootView, R.id.layoutNameCard);
      if (layoutNameCard == null) {
        id = R.id.layoutNameCard;
        break missingId;
      }

      QMUIConstraintLayout layoutTypeNew = ViewBindings.findChildViewById(rootView, R.id.layoutTypeNew);
      if (layoutTypeNew == null) {
        id = R.id.layoutTypeNew;
        break missingId;
      }

      View priceEndView = ViewBindings.findChildViewById(rootView, R.id.price_end_view);
      if (priceEndView == null) {
        id = R.id.price_end_view;
        break missingId;
      }

      AppCompatTextView tvAvailableTime = ViewBindings.findChildViewById(rootView, R.id.tvAvailableTime);
      if (tvAvailableTime == null) {
        id = R.id.tvAvailableTime;
        break missingId;
      }

      AppCompatTextView tvConsultantName = ViewBindings.findChildViewById(rootView, R.id.tvConsultantName);
      if (tvConsultantName == null) {
        id = R.id.tvConsultantName;
        break missingId;
      }

      AppCompatTextView tvConsultantNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvConsultantNameTitle);
      if (tvConsultantNameTitle == null) {
        id = R.id.tvConsultantNameTitle;
        break missingId;
      }

      QSSkinTextView tvEapPrice = ViewBindings.findChildViewById(rootView, R.id.tv_eap_price);
      if (tvEapPrice == null) {
        id = R.id.tv_eap_price;
        break missingId;
      }

      AppCompatTextView tvHeaderProfessionalVerifyYear = ViewBindings.findChildViewById(rootView, R.id.tvHeaderProfessionalVerifyYear);
      if (tvHeaderProfessionalVerifyYear == null) {
        id = R.id.tvHeaderProfessionalVerifyYear;
        break missingId;
      }

      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        id = R.id.tvLocation;
        break missingId;
      }

      AppCompatTextView tvLocationViewHelper = ViewBindings.findChildViewById(rootView, R.id.tvLocationViewHelper);
      if (tvLocationViewHelper == null) {
        id = R.id.tvLocationViewHelper;
        break missingId;
      }

      AppCompatTextView tvNameCard = ViewBindings.findChildViewById(rootView, R.id.tvNameCard);
      if (tvNameCard == null) {
        id = R.id.tvNameCard;
        break missingId;
      }

      // Expects an image view under this id despite the tv prefix; a text view here would fail the
      // cast.
      AppCompatImageView tvPlatformSupport = ViewBindings.findChildViewById(rootView, R.id.tvPlatformSupport);
      if (tvPlatformSupport == null) {
        id = R.id.tvPlatformSupport;
        break missingId;
      }

      AppCompatTextView tvPriceForHeader = ViewBindings.findChildViewById(rootView, R.id.tvPriceForHeader);
      if (tvPriceForHeader == null) {
        id = R.id.tvPriceForHeader;
        break missingId;
      }

      QSSkinTextView tvPriceHeaderDelete = ViewBindings.findChildViewById(rootView, R.id.tv_price_header_delete);
      if (tvPriceHeaderDelete == null) {
        id = R.id.tv_price_header_delete;
        break missingId;
      }

      QSSkinTextView tvSpecialPriceAfter = ViewBindings.findChildViewById(rootView, R.id.tv_special_price_after);
      if (tvSpecialPriceAfter == null) {
        id = R.id.tv_special_price_after;
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ConsultViewConsultantHeaderBinding(rootView, eapPriceTagView, floatTags,
          headMeidaView, ivAvailableTime, ivConsultLevel, ivHeaderBgHelpPoint,
          ivHeaderBottomDivider, ivHeaderCardBg, ivHeaderCardBgShadow, ivHeaderProfessionalVerify,
          ivHeaderTagsDivider, ivLocation, ivLocationDivider, ivMediaHelpPoint, ivNameCard,
          layoutAvailableTime, layoutEapPrice, layoutHeaderNumTxtInfo,
          layoutHeaderProfessionalVerify, layoutNameCard, layoutTypeNew, priceEndView,
          tvAvailableTime, tvConsultantName, tvConsultantNameTitle, tvEapPrice,
          tvHeaderProfessionalVerifyYear, tvLocation, tvLocationViewHelper, tvNameCard,
          tvPlatformSupport, tvPriceForHeader, tvPriceHeaderDelete, tvSpecialPriceAfter);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/eap_price_tag_view, which identifies the missing view more clearly than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the mismatch between layout and binding with NullPointerException carrying the
    // resource name, not with a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
