/*
 * Binds the city filter popup layout, holding three RecyclerViews, several skinned containers and
 * text views, and plain LinearLayouts. inflate adds the layout's views into the caller's parent
 * and passes that parent to bind, so the binding's root is the container and not a view from the
 * layout. bind resolves each required child in a fixed order and stops at the first one missing.
 * It builds the binding only when every lookup succeeds, so every public field of an instance
 * refers to a real view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopupCityFilterBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind; it is the search root, not one of
   * the looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView consultCityArea;

  @NonNull
  public final RecyclerView consultCityCity;

  @NonNull
  public final QSSkinLinearLayout consultCityInfoClose;

  @NonNull
  public final QSSkinConstraintLayout consultCityInfoContent;

  @NonNull
  public final LinearLayout consultCityList;

  @NonNull
  public final RecyclerView consultCityProvince;

  @NonNull
  public final QSSkinTextView consultCityReset;

  @NonNull
  public final QSSkinImageView ivNoMyCity;

  @NonNull
  public final QSSkinFrameLayout layoutAllCity;

  @NonNull
  public final QSSkinLinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final QSSkinConstraintLayout layoutTop;

  @NonNull
  public final QSSkinTextView noConsultantTop2;

  @NonNull
  public final QSSkinTextView tvNoMyCity;

  /**
   * Only bind calls this, after every lookup has succeeded. The three RecyclerView arguments share
   * a type, and so do the two QSSkinLinearLayout, two QSSkinConstraintLayout, two LinearLayout and
   * two QSSkinTextView pairs, so a swap within a pair would still compile.
   */
  private JdConsultantPopupCityFilterBinding(@NonNull View rootView,
      @NonNull RecyclerView consultCityArea, @NonNull RecyclerView consultCityCity,
      @NonNull QSSkinLinearLayout consultCityInfoClose,
      @NonNull QSSkinConstraintLayout consultCityInfoContent, @NonNull LinearLayout consultCityList,
      @NonNull RecyclerView consultCityProvince, @NonNull QSSkinTextView consultCityReset,
      @NonNull QSSkinImageView ivNoMyCity, @NonNull QSSkinFrameLayout layoutAllCity,
      @NonNull QSSkinLinearLayout layoutArea, @NonNull LinearLayout layoutContent,
      @NonNull QSSkinConstraintLayout layoutTop, @NonNull QSSkinTextView noConsultantTop2,
      @NonNull QSSkinTextView tvNoMyCity) {
    this.rootView = rootView;
    this.consultCityArea = consultCityArea;
    this.consultCityCity = consultCityCity;
    this.consultCityInfoClose = consultCityInfoClose;
    this.consultCityInfoContent = consultCityInfoContent;
    this.consultCityList = consultCityList;
    this.consultCityProvince = consultCityProvince;
    this.consultCityReset = consultCityReset;
    this.ivNoMyCity = ivNoMyCity;
    this.layoutAllCity = layoutAllCity;
    this.layoutArea = layoutArea;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.noConsultantTop2 = noConsultantTop2;
    this.tvNoMyCity = tvNoMyCity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopupCityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation starts, because the
    // views have no other place to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // return value is not needed and bind searches parent directly.
    inflater.inflate(R.layout.jd_consultant_popup_city_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopupCityFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the ID
    // that could not be found.
    missingId: {
      // The lookup order only decides which missing ID gets reported. If both consult_city_area
      // and tvNoMyCity are absent, the exception names consult_city_area alone, because the search
      // stops at the first failure.
      id = R.id.consult_city_area;
      RecyclerView consultCityArea = ViewBindings.findChildViewById(rootView, id);
      if (consultCityArea == null) {
        break missingId;
      }

      id = R.id.consult_city_city;
      RecyclerView consultCityCity = ViewBindings.findChildViewById(rootView, id);
      if (consultCityCity == null) {
        break missingId;
      }

      id = R.id.consult_city_info_close;
      QSSkinLinearLayout consultCityInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (consultCityInfoClose == null) {
        break missingId;
      }

      id = R.id.consult_city_info_content;
      QSSkinConstraintLayout consultCityInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (consultCityInfoContent == null) {
        break missingId;
      }

      id = R.id.consult_city_list;
      LinearLayout consultCityList = ViewBindings.findChildViewById(rootView, id);
      if (consultCityList == null) {
        break missingId;
      }

      id = R.id.consult_city_province;
      RecyclerView consultCityProvince = ViewBindings.findChildViewById(rootView, id);
      if (consultCityProvince == null) {
        break missingId;
      }

      id = R.id.consult_city_reset;
      QSSkinTextView consultCityReset = ViewBindings.findChildViewById(rootView, id);
      if (consultCityReset == null) {
        break missingId;
      }

      id = R.id.ivNoMyCity;
      QSSkinImageView ivNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMyCity == null) {
        break missingId;
      }

      id = R.id.layoutAllCity;
      QSSkinFrameLayout layoutAllCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllCity == null) {
        break missingId;
      }

      id = R.id.layout_area;
      QSSkinLinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QSSkinConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.no_consultant_top_2;
      QSSkinTextView noConsultantTop2 = ViewBindings.findChildViewById(rootView, id);
      if (noConsultantTop2 == null) {
        break missingId;
      }

      id = R.id.tvNoMyCity;
      QSSkinTextView tvNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyCity == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since same-typed
      // views would otherwise land in the wrong fields without a compile error.
      return new JdConsultantPopupCityFilterBinding(rootView, consultCityArea, consultCityCity,
          consultCityInfoClose, consultCityInfoContent, consultCityList, consultCityProvince,
          consultCityReset, ivNoMyCity, layoutAllCity, layoutArea, layoutContent, layoutTop,
          noConsultantTop2, tvNoMyCity);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message gives a
    // readable resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
