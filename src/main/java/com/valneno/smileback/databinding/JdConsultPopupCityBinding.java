/*
 * Gives typed access to the city picker popup built from R.layout.jd_consult_popup_city, whose
 * root is a ConstraintLayout. The inflate overloads build that layout without attaching it, add it
 * to a parent only if asked, and hand the root to bind. bind looks up thirteen required views
 * under the root in a fixed order and builds the binding only if every one exists. Otherwise it
 * throws a NullPointerException naming the first id not found. The province, city and area lists
 * are separate RecyclerView fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdConsultPopupCityBinding implements ViewBinding {
  /**
   * The ConstraintLayout built from the layout; it is distinct from the content field, which is a
   * view under it found by R.id.content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView consultCityArea;

  @NonNull
  public final RecyclerView consultCityCity;

  @NonNull
  public final IconView consultCityInfoClose;

  @NonNull
  public final ConstraintLayout consultCityInfoContent;

  @NonNull
  public final LinearLayout consultCityList;

  @NonNull
  public final RecyclerView consultCityProvince;

  @NonNull
  public final TextView consultCityReset;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final IconView ivNoMyCity;

  @NonNull
  public final QMUIFrameLayout layoutAllCity;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Typed as a plain View, so any widget that carries R.id.mask satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView tvNoMyCity;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private JdConsultPopupCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView consultCityArea, @NonNull RecyclerView consultCityCity,
      @NonNull IconView consultCityInfoClose, @NonNull ConstraintLayout consultCityInfoContent,
      @NonNull LinearLayout consultCityList, @NonNull RecyclerView consultCityProvince,
      @NonNull TextView consultCityReset, @NonNull ConstraintLayout content,
      @NonNull IconView ivNoMyCity, @NonNull QMUIFrameLayout layoutAllCity,
      @NonNull ConstraintLayout layoutTop, @NonNull View mask,
      @NonNull AppCompatTextView tvNoMyCity) {
    this.rootView = rootView;
    this.consultCityArea = consultCityArea;
    this.consultCityCity = consultCityCity;
    this.consultCityInfoClose = consultCityInfoClose;
    this.consultCityInfoContent = consultCityInfoContent;
    this.consultCityList = consultCityList;
    this.consultCityProvince = consultCityProvince;
    this.consultCityReset = consultCityReset;
    this.content = content;
    this.ivNoMyCity = ivNoMyCity;
    this.layoutAllCity = layoutAllCity;
    this.layoutTop = layoutTop;
    this.mask = mask;
    this.tvNoMyCity = tvNoMyCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPopupCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent only when attachToParent is true, and
   * a null parent with true fails at addView.
   */
  @NonNull
  public static JdConsultPopupCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_popup_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking R.id.layoutAllCity passes the first nine lookups and breaks at the
   * tenth. The message then reports the resource name for layoutAllCity, and layoutTop, mask and
   * tvNoMyCity are never searched.
   */
  @NonNull
  public static JdConsultPopupCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      IconView consultCityInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (consultCityInfoClose == null) {
        break missingId;
      }

      id = R.id.consult_city_info_content;
      ConstraintLayout consultCityInfoContent = ViewBindings.findChildViewById(rootView, id);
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
      TextView consultCityReset = ViewBindings.findChildViewById(rootView, id);
      if (consultCityReset == null) {
        break missingId;
      }

      // The search covers only views under the root, so the root itself cannot satisfy
      // R.id.content even if it carried that id.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivNoMyCity;
      IconView ivNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMyCity == null) {
        break missingId;
      }

      id = R.id.layoutAllCity;
      QMUIFrameLayout layoutAllCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllCity == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mask;
      // No cast narrows this lookup beyond View, so only absence of the id can fail it.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvNoMyCity;
      AppCompatTextView tvNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyCity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a wrong root type fails
      // with ClassCastException rather than the missing-id message.
      return new JdConsultPopupCityBinding((ConstraintLayout) rootView, consultCityArea,
          consultCityCity, consultCityInfoClose, consultCityInfoContent, consultCityList,
          consultCityProvince, consultCityReset, content, ivNoMyCity, layoutAllCity, layoutTop, mask,
          tvNoMyCity);
    }
    // id holds whichever lookup broke out last, and getResourceName turns it into the readable
    // name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
