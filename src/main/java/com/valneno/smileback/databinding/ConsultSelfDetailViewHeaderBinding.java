/*
 * Gives typed access to the 24 child views of a header layout whose views are inflated straight
 * into a caller-supplied parent rather than under a root of their own. inflate fills that parent
 * and then calls bind on it; bind can also be called directly on any view that already holds those
 * children. bind looks up each id in turn and either returns an instance with every child field
 * set, or throws a NullPointerException naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ConsultSelfDetailViewHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, so getRoot
   * returns a container that may also hold views other than this header.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIFloatLayout floatTags;

  @NonNull
  public final AppCompatImageView ivAvailableTime;

  @NonNull
  public final AppCompatImageView ivHeaderBgHelpPoint;

  @NonNull
  public final AppCompatImageView ivHeaderBottomDivider;

  @NonNull
  public final AppCompatImageView ivHeaderCardBg;

  @NonNull
  public final AppCompatImageView ivHeaderCardBgShadow;

  @NonNull
  public final AppCompatImageView ivHeaderTagsDivider;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivLocationDivider;

  /**
   * Typed as plain View, unlike the other image fields, so code using it cannot call image methods
   * on it without a cast.
   */
  @NonNull
  public final View ivMediaHelpPoint;

  @NonNull
  public final AppCompatImageView ivNameCard;

  @NonNull
  public final QMUILinearLayout layoutAvailableTime;

  @NonNull
  public final QMUIFloatLayout layoutHeaderNumTxtInfo;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final QMUIConstraintLayout layoutTypeNew;

  @NonNull
  public final AppCompatTextView tvAvailableTime;

  @NonNull
  public final AppCompatTextView tvConsultantName;

  @NonNull
  public final AppCompatTextView tvConsultantNameTitle;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationViewHelper;

  @NonNull
  public final AppCompatTextView tvNameCard;

  @NonNull
  public final AppCompatTextView tvPlatformSupport;

  @NonNull
  public final AppCompatTextView tvPriceForHeader;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view. Adding a field
   * means adding a parameter here and a matching lookup in bind.
   */
  private ConsultSelfDetailViewHeaderBinding(@NonNull View rootView,
      @NonNull QMUIFloatLayout floatTags, @NonNull AppCompatImageView ivAvailableTime,
      @NonNull AppCompatImageView ivHeaderBgHelpPoint,
      @NonNull AppCompatImageView ivHeaderBottomDivider, @NonNull AppCompatImageView ivHeaderCardBg,
      @NonNull AppCompatImageView ivHeaderCardBgShadow,
      @NonNull AppCompatImageView ivHeaderTagsDivider, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivLocationDivider, @NonNull View ivMediaHelpPoint,
      @NonNull AppCompatImageView ivNameCard, @NonNull QMUILinearLayout layoutAvailableTime,
      @NonNull QMUIFloatLayout layoutHeaderNumTxtInfo, @NonNull FrameLayout layoutMedia,
      @NonNull QMUIConstraintLayout layoutTypeNew, @NonNull AppCompatTextView tvAvailableTime,
      @NonNull AppCompatTextView tvConsultantName,
      @NonNull AppCompatTextView tvConsultantNameTitle, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvLocationViewHelper, @NonNull AppCompatTextView tvNameCard,
      @NonNull AppCompatTextView tvPlatformSupport, @NonNull AppCompatTextView tvPriceForHeader,
      @NonNull AppCompatTextView tvPriceUnit) {
    this.rootView = rootView;
    this.floatTags = floatTags;
    this.ivAvailableTime = ivAvailableTime;
    this.ivHeaderBgHelpPoint = ivHeaderBgHelpPoint;
    this.ivHeaderBottomDivider = ivHeaderBottomDivider;
    this.ivHeaderCardBg = ivHeaderCardBg;
    this.ivHeaderCardBgShadow = ivHeaderCardBgShadow;
    this.ivHeaderTagsDivider = ivHeaderTagsDivider;
    this.ivLocation = ivLocation;
    this.ivLocationDivider = ivLocationDivider;
    this.ivMediaHelpPoint = ivMediaHelpPoint;
    this.ivNameCard = ivNameCard;
    this.layoutAvailableTime = layoutAvailableTime;
    this.layoutHeaderNumTxtInfo = layoutHeaderNumTxtInfo;
    this.layoutMedia = layoutMedia;
    this.layoutTypeNew = layoutTypeNew;
    this.tvAvailableTime = tvAvailableTime;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantNameTitle = tvConsultantNameTitle;
    this.tvLocation = tvLocation;
    this.tvLocationViewHelper = tvLocationViewHelper;
    this.tvNameCard = tvNameCard;
    this.tvPlatformSupport = tvPlatformSupport;
    this.tvPriceForHeader = tvPriceForHeader;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are added to it rather than to a new root, and
   * there is no overload without one.
   */
  @NonNull
  public static ConsultSelfDetailViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with
    // the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so they become
    // children of parent and the returned view is not needed.
    inflater.inflate(R.layout.consult_self_detail_view_header, parent);
    // Binding the parent works because the lookups search its descendants, which now include the
    // header's views; a view elsewhere under parent with a matching id would be found as well.
    return bind(parent);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one that is missing, so that order
   * decides which id the error names when several are absent.
   */
  @NonNull
  public static ConsultSelfDetailViewHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // tells the error path which lookup failed.
    int id;
    // Every failed lookup breaks out of this block, and the block itself ends in a return, so any
    // code after it runs only when a view was missing.
    missingId: {
      id = R.id.floatTags;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class throws ClassCastException here instead of
      // reaching the missing-id path.
      QMUIFloatLayout floatTags = ViewBindings.findChildViewById(rootView, id);
      if (floatTags == null) {
        break missingId;
      }

      id = R.id.ivAvailableTime;
      AppCompatImageView ivAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailableTime == null) {
        break missingId;
      }

      id = R.id.ivHeaderBgHelpPoint;
      AppCompatImageView ivHeaderBgHelpPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgHelpPoint == null) {
        break missingId;
      }

      id = R.id.ivHeaderBottomDivider;
      AppCompatImageView ivHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivHeaderCardBg;
      AppCompatImageView ivHeaderCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderCardBg == null) {
        break missingId;
      }

      id = R.id.ivHeaderCardBgShadow;
      AppCompatImageView ivHeaderCardBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderCardBgShadow == null) {
        break missingId;
      }

      id = R.id.ivHeaderTagsDivider;
      AppCompatImageView ivHeaderTagsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTagsDivider == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationDivider;
      AppCompatImageView ivLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDivider == null) {
        break missingId;
      }

      id = R.id.ivMediaHelpPoint;
      View ivMediaHelpPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaHelpPoint == null) {
        break missingId;
      }

      id = R.id.ivNameCard;
      AppCompatImageView ivNameCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCard == null) {
        break missingId;
      }

      id = R.id.layoutAvailableTime;
      QMUILinearLayout layoutAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableTime == null) {
        break missingId;
      }

      id = R.id.layoutHeaderNumTxtInfo;
      QMUIFloatLayout layoutHeaderNumTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderNumTxtInfo == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layoutTypeNew;
      QMUIConstraintLayout layoutTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeNew == null) {
        break missingId;
      }

      id = R.id.tvAvailableTime;
      AppCompatTextView tvAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      AppCompatTextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvConsultantNameTitle;
      AppCompatTextView tvConsultantNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantNameTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationViewHelper;
      AppCompatTextView tvLocationViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationViewHelper == null) {
        break missingId;
      }

      id = R.id.tvNameCard;
      AppCompatTextView tvNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCard == null) {
        break missingId;
      }

      id = R.id.tvPlatformSupport;
      AppCompatTextView tvPlatformSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformSupport == null) {
        break missingId;
      }

      id = R.id.tvPriceForHeader;
      AppCompatTextView tvPriceForHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceForHeader == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The arguments must follow the constructor's
      // parameter order, because many of them share a type and a swap would still compile.
      return new ConsultSelfDetailViewHeaderBinding(rootView, floatTags, ivAvailableTime,
          ivHeaderBgHelpPoint, ivHeaderBottomDivider, ivHeaderCardBg, ivHeaderCardBgShadow,
          ivHeaderTagsDivider, ivLocation, ivLocationDivider, ivMediaHelpPoint, ivNameCard,
          layoutAvailableTime, layoutHeaderNumTxtInfo, layoutMedia, layoutTypeNew, tvAvailableTime,
          tvConsultantName, tvConsultantNameTitle, tvLocation, tvLocationViewHelper, tvNameCard,
          tvPlatformSupport, tvPriceForHeader, tvPriceUnit);
    }
    // id still holds the resource id of the failed lookup; getResourceName turns it into the
    // "package:type/entry" form, so a missing tvPriceUnit gives a name ending in "id/tvPriceUnit".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that one name, so only a single id is reported
    // even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
