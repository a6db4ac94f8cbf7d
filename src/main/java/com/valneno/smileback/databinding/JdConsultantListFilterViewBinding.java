/*
 * Binds the filter bar from jd_consultant_list_filter_view into a caller-supplied container and
 * exposes its 20 child views: arrow icons, section layouts, text labels, the rvTally list with its
 * divider, and the layoutTallyTip group. The only inflate attaches the layout under parent and
 * binds parent itself, so getRoot returns the caller's container. bind resolves each id in a fixed
 * order and throws on the first one that is absent. The fields are populated only when every
 * lookup succeeds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultantListFilterViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it stays untyped
   * because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  /**
   * The five arrow icons are QSSkinImageView and each is looked up separately, so a single missing
   * arrow aborts bind with that arrow's id.
   */
  @NonNull
  public final QSSkinImageView ivCityArrow;

  @NonNull
  public final QSSkinImageView ivMoreArrow;

  @NonNull
  public final QSSkinImageView ivOtherArrow;

  @NonNull
  public final QSSkinImageView ivPriceArrow;

  /**
   * A plain AppCompat view, not a skin view like the arrows; the layout element must be this type
   * or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivTallyTipClose;

  @NonNull
  public final QSSkinImageView ivWorryArrow;

  /**
   * Six sections are plain LinearLayout and none is cast further, so any LinearLayout subclass in
   * the layout binds.
   */
  @NonNull
  public final LinearLayout layoutChoiceType;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * Unlike the other layouts, this group must be a QSSkinLinearLayout.
   */
  @NonNull
  public final QSSkinLinearLayout layoutTallyTip;

  @NonNull
  public final LinearLayout layoutWorry;

  /**
   * bind only locates the list; no adapter or layout manager is attached here, so the caller must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvTally;

  @NonNull
  public final QSSkinView tallyDivider;

  @NonNull
  public final QSSkinTextView tvMore;

  @NonNull
  public final QSSkinTextView tvPrice;

  @NonNull
  public final QSSkinTextView tvSelectedCity;

  /**
   * The same AppCompat type rule as ivTallyTipClose applies to this label.
   */
  @NonNull
  public final AppCompatTextView tvTallyTip;

  @NonNull
  public final QSSkinTextView tvWorry;

  /**
   * Parameters mirror the field order, and bind passes the 21 views positionally, so reordering
   * either side silently swaps views of the same type, such as the six LinearLayout sections or
   * the five arrow icons.
   */
  private JdConsultantListFilterViewBinding(@NonNull View rootView,
      @NonNull QSSkinImageView ivCityArrow, @NonNull QSSkinImageView ivMoreArrow,
      @NonNull QSSkinImageView ivOtherArrow, @NonNull QSSkinImageView ivPriceArrow,
      @NonNull AppCompatImageView ivTallyTipClose, @NonNull QSSkinImageView ivWorryArrow,
      @NonNull LinearLayout layoutChoiceType, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutOther,
      @NonNull LinearLayout layoutPrice, @NonNull QSSkinLinearLayout layoutTallyTip,
      @NonNull LinearLayout layoutWorry, @NonNull RecyclerView rvTally,
      @NonNull QSSkinView tallyDivider, @NonNull QSSkinTextView tvMore,
      @NonNull QSSkinTextView tvPrice, @NonNull QSSkinTextView tvSelectedCity,
      @NonNull AppCompatTextView tvTallyTip, @NonNull QSSkinTextView tvWorry) {
    this.rootView = rootView;
    this.ivCityArrow = ivCityArrow;
    this.ivMoreArrow = ivMoreArrow;
    this.ivOtherArrow = ivOtherArrow;
    this.ivPriceArrow = ivPriceArrow;
    this.ivTallyTipClose = ivTallyTipClose;
    this.ivWorryArrow = ivWorryArrow;
    this.layoutChoiceType = layoutChoiceType;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.layoutOther = layoutOther;
    this.layoutPrice = layoutPrice;
    this.layoutTallyTip = layoutTallyTip;
    this.layoutWorry = layoutWorry;
    this.rvTally = rvTally;
    this.tallyDivider = tallyDivider;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvSelectedCity = tvSelectedCity;
    this.tvTallyTip = tvTallyTip;
    this.tvWorry = tvWorry;
  }

  /**
   * Returns the container given to inflate, not a view created by the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the layout is attached straight into parent; without a container
    // there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no
    // attachToParent flag is offered.
    inflater.inflate(R.layout.jd_consultant_list_filter_view, parent);
    // Binding parent means the lookups search the whole container, including any views it held
    // before this inflate, so an earlier child carrying one of these ids could be found first.
    return bind(parent);
  }

  @NonNull
  public static JdConsultantListFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The 20 lookups run in field order: with ivPriceArrow and tvWorry both absent, the error
    // names ivPriceArrow and the later lookups never run.
    missingId: {
      QSSkinImageView ivCityArrow = ViewBindings.findChildViewById(rootView, R.id.ivCityArrow);
      if (ivCityArrow == null) {
        id = R.id.ivCityArrow;
        break missingId;
      }

      QSSkinImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, R.id.ivMoreArrow);
      if (ivMoreArrow == null) {
        id = R.id.ivMoreArrow;
        break missingId;
      }

      QSSkinImageView ivOtherArrow = ViewBindings.findChildViewById(rootView, R.id.ivOtherArrow);
      if (ivOtherArrow == null) {
        id = R.id.ivOtherArrow;
        break missingId;
      }

      QSSkinImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, R.id.ivPriceArrow);
      if (ivPriceArrow == null) {
        id = R.id.ivPriceArrow;
        break missingId;
      }

      AppCompatImageView ivTallyTipClose = ViewBindings.findChildViewById(rootView, R.id.ivTallyTipClose);
      if (ivTallyTipClose == null) {
        id = R.id.ivTallyTipClose;
        break missingId;
      }

      QSSkinImageView ivWorryArrow = ViewBindings.findChildViewById(rootView, R.id.ivWorryArrow);
      if (ivWorryArrow == null) {
        id = R.id.ivWorryArrow;
        break missingId;
      }

      LinearLayout layoutChoiceType = ViewBindings.findChildViewById(rootView, R.id.layoutChoiceType);
      if (layoutChoiceType == null) {
        id = R.id.layoutChoiceType;
        break missingId;
      }

      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, R.id.layoutLocation);
      if (layoutLocation == null) {
        id = R.id.layoutLocation;
        break missingId;
      }

      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, R.id.layoutMore);
      if (layoutMore == null) {
        id = R.id.layoutMore;
        break missingId;
      }

      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, R.id.layoutOther);
      if (layoutOther == null) {
        id = R.id.layoutOther;
        break missingId;
      }

      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, R.id.layoutPrice);
      if (layoutPrice == null) {
        id = R.id.layoutPrice;
        break missingId;
      }

      QSSkinLinearLayout layoutTallyTip = ViewBindings.findChildViewById(rootView, R.id.layoutTallyTip);
      if (layoutTallyTip == null) {
        id = R.id.layoutTallyTip;
        break missingId;
      }

      LinearLayout layoutWorry = ViewBindings.findChildViewById(rootView, R.id.layoutWorry);
      if (layoutWorry == null) {
        id = R.id.layoutWorry;
        break missingId;
      }

      RecyclerView rvTally = ViewBindings.findChildViewById(rootView, R.id.rvTally);
      if (rvTally == null) {
        id = R.id.rvTally;
        break missingId;
      }

      QSSkinView tallyDivider = ViewBindings.findChildViewById(rootView, R.id.tallyDivider);
      if (tallyDivider == null) {
        id = R.id.tallyDivider;
        break missingId;
      }

      QSSkinTextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tvMore);
      if (tvMore == null) {
        id = R.id.tvMore;
        break missingId;
      }

      QSSkinTextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      QSSkinTextView tvSelectedCity = ViewBindings.findChildViewById(rootView, R.id.tvSelectedCity);
      if (tvSelectedCity == null) {
        id = R.id.tvSelectedCity;
        break missingId;
      }

      AppCompatTextView tvTallyTip = ViewBindings.findChildViewById(rootView, R.id.tvTallyTip);
      if (tvTallyTip == null) {
        id = R.id.tvTallyTip;
        break missingId;
      }

      QSSkinTextView tvWorry = ViewBindings.findChildViewById(rootView, R.id.tvWorry);
      if (tvWorry == null) {
        id = R.id.tvWorry;
        break missingId;
      }

      // Reached only when all 20 lookups succeeded, so every field is non-null.
      return new JdConsultantListFilterViewBinding(rootView, ivCityArrow, ivMoreArrow, ivOtherArrow,
          ivPriceArrow, ivTallyTipClose, ivWorryArrow, layoutChoiceType, layoutLocation, layoutMore,
          layoutOther, layoutPrice, layoutTallyTip, layoutWorry, rvTally, tallyDivider, tvMore,
          tvPrice, tvSelectedCity, tvTallyTip, tvWorry);
    }
    // id holds the first failed lookup; getResourceName renders it as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
