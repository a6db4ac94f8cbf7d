/*
 * Holds typed references to the filter toolbar's views so callers can reach them without repeated
 * lookups. Either inflate overload builds R.layout.jd_consultant_filter_nodata_header and hands
 * the new root to bind. bind finds every required child by id and calls the private constructor
 * only when all of them exist. Otherwise it throws a NullPointerException that names the first id
 * it could not find. The root is a QMUILinearLayout and is also stored as filterContent, so
 * getRoot() and filterContent are the same view. Instances never change after bind; each field
 * keeps the view found at that time.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class JdConsultListFilterToolBarBinding implements ViewBinding {
  /**
   * The inflated root; getRoot() returns it, and bind stores this same object in filterContent.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * bind fills this from the view with R.id.disableScroll.
   */
  @NonNull
  public final AppCompatImageView divider;

  /**
   * No id lookup fills this field: bind assigns the root view itself, so any change made through
   * it also applies to getRoot().
   */
  @NonNull
  public final QMUILinearLayout filterContent;

  @NonNull
  public final AppCompatImageView ivCityArrow;

  /**
   * bind fills this from R.id.ivMenu.
   */
  @NonNull
  public final AppCompatImageView ivMoreArrow;

  @NonNull
  public final AppCompatImageView ivPriceArrow;

  /**
   * bind fills this from R.id.ivStepIcon.
   */
  @NonNull
  public final AppCompatImageView ivTallyTipClose;

  /**
   * bind fills this from R.id.ivSystemMsgIcon.
   */
  @NonNull
  public final AppCompatImageView ivTimeArrow;

  @NonNull
  public final AppCompatImageView ivTypeArrow;

  /**
   * bind fills this from R.id.launch_ad_container.
   */
  @NonNull
  public final LinearLayout layout4ChoiceType;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * bind fills this from R.id.layoutProduct.
   */
  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * bind fills this from R.id.layoutTextInfo.
   */
  @NonNull
  public final LinearLayout layoutTallyTip;

  /**
   * bind fills this from R.id.layoutTitle.
   */
  @NonNull
  public final LinearLayout layoutTime;

  /**
   * bind fills this from R.id.layoutTypeVideo.
   */
  @NonNull
  public final LinearLayout layoutType;

  /**
   * bind fills this from R.id.loadingMsg.
   */
  @NonNull
  public final QMUILoadingView locationLoading;

  /**
   * bind fills this from R.id.rvConsultant.
   */
  @NonNull
  public final RecyclerView rvTally;

  /**
   * bind fills this from R.id.tag_icon.
   */
  @NonNull
  public final AppCompatImageView tallyDivider;

  /**
   * bind fills this from R.id.tvContent.
   */
  @NonNull
  public final AppCompatTextView tvCurrentCity;

  /**
   * bind fills this from R.id.tvDirectionForGoodAt.
   */
  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvKeyword;

  /**
   * bind fills this from R.id.tvMenuName.
   */
  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * bind fills this from R.id.tvPayNow.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * bind fills this from R.id.tvSecTag.
   */
  @NonNull
  public final AppCompatTextView tvSelectedCity;

  /**
   * bind fills this from R.id.tvTab2.
   */
  @NonNull
  public final AppCompatTextView tvTallyTip;

  /**
   * bind fills this from R.id.tvTagProfessionalCertificate.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null; the constructor only stores them.
   */
  private JdConsultListFilterToolBarBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull QMUILinearLayout filterContent,
      @NonNull AppCompatImageView ivCityArrow, @NonNull AppCompatImageView ivMoreArrow,
      @NonNull AppCompatImageView ivPriceArrow, @NonNull AppCompatImageView ivTallyTipClose,
      @NonNull AppCompatImageView ivTimeArrow, @NonNull AppCompatImageView ivTypeArrow,
      @NonNull LinearLayout layout4ChoiceType, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutTallyTip, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutType, @NonNull QMUILoadingView locationLoading,
      @NonNull RecyclerView rvTally, @NonNull AppCompatImageView tallyDivider,
      @NonNull AppCompatTextView tvCurrentCity, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvKeyword, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSelectedCity,
      @NonNull AppCompatTextView tvTallyTip, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterContent = filterContent;
    this.ivCityArrow = ivCityArrow;
    this.ivMoreArrow = ivMoreArrow;
    this.ivPriceArrow = ivPriceArrow;
    this.ivTallyTipClose = ivTallyTipClose;
    this.ivTimeArrow = ivTimeArrow;
    this.ivTypeArrow = ivTypeArrow;
    this.layout4ChoiceType = layout4ChoiceType;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.layoutPrice = layoutPrice;
    this.layoutTallyTip = layoutTallyTip;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.locationLoading = locationLoading;
    this.rvTally = rvTally;
    this.tallyDivider = tallyDivider;
    this.tvCurrentCity = tvCurrentCity;
    this.tvFollow = tvFollow;
    this.tvKeyword = tvKeyword;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvSelectedCity = tvSelectedCity;
    this.tvTallyTip = tvTallyTip;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static JdConsultListFilterToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the root is
   * added by hand when attachToParent is true. Passing true with a null parent fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static JdConsultListFilterToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_filter_nodata_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root rather than on parent, so lookups stay inside this layout
    // even when it has been attached.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first one missing. Example: if no
   * view has R.id.ivCityArrow, the block is left with id still holding R.id.ivCityArrow, later
   * views are never searched, and the exception names that resource.
   */
  @NonNull
  public static JdConsultListFilterToolBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; only a full pass
    // reaches the return inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.disableScroll;
      // ViewBindings.findChildViewById searches the views under the root and returns null instead
      // of throwing when nothing matches.
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A plain cast with no lookup; a root that is not a QMUILinearLayout throws
      // ClassCastException here, before any later child is checked.
      QMUILinearLayout filterContent = (QMUILinearLayout) rootView;

      id = R.id.ivCityArrow;
      AppCompatImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.ivPriceArrow;
      AppCompatImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.ivStepIcon;
      AppCompatImageView ivTallyTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTallyTipClose == null) {
        break missingId;
      }

      id = R.id.ivSystemMsgIcon;
      AppCompatImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.ivTypeArrow;
      AppCompatImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.launch_ad_container;
      LinearLayout layout4ChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (layout4ChoiceType == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutTextInfo;
      LinearLayout layoutTallyTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTallyTip == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTypeVideo;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.loadingMsg;
      QMUILoadingView locationLoading = ViewBindings.findChildViewById(rootView, id);
      if (locationLoading == null) {
        break missingId;
      }

      id = R.id.rvConsultant;
      RecyclerView rvTally = ViewBindings.findChildViewById(rootView, id);
      if (rvTally == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      AppCompatImageView tallyDivider = ViewBindings.findChildViewById(rootView, id);
      if (tallyDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tvDirectionForGoodAt;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      AppCompatTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecTag;
      AppCompatTextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      AppCompatTextView tvTallyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTallyTip == null) {
        break missingId;
      }

      id = R.id.tvTagProfessionalCertificate;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and filterContent end up as the same object.
      return new JdConsultListFilterToolBarBinding((QMUILinearLayout) rootView, divider,
          filterContent, ivCityArrow, ivMoreArrow, ivPriceArrow, ivTallyTipClose, ivTimeArrow,
          ivTypeArrow, layout4ChoiceType, layoutLocation, layoutMore, layoutPrice, layoutTallyTip,
          layoutTime, layoutType, locationLoading, rvTally, tallyDivider, tvCurrentCity, tvFollow,
          tvKeyword, tvMore, tvPrice, tvSelectedCity, tvTallyTip, tvTime, tvType);
    }
    // Turns the numeric id into its resource name for the message; bind never returns null and
    // reports the gap as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
