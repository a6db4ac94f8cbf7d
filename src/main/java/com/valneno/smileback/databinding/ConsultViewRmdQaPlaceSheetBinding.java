/*
 * Wraps the consult_view_rmd_qa_place_sheet layout, binding a QSSkinConstraintLayout root to ten
 * children. These are cancel and submit buttons, two RecyclerViews, a LinearLayout, a text view,
 * two QSSkinLinearLayouts and two QSSkinViews. inflate builds the tree and hands its root to bind,
 * which resolves the ten ids in declaration order and throws on the first miss. Nine ids come from
 * this module's R class and one from another module's. The layout resource and both R classes must
 * therefore agree for bind to succeed.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaPlaceSheetBinding implements ViewBinding {
  /**
   * Held as QSSkinConstraintLayout because bind casts the root to that type. getRoot returns this
   * same instance.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView cancelBtn;

  /**
   * Both RecyclerViews are bound as bare references; nothing here attaches an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView consultCityCity;

  @NonNull
  public final LinearLayout consultCityList;

  @NonNull
  public final RecyclerView consultCityProvince;

  @NonNull
  public final QSSkinTextView content;

  @NonNull
  public final QSSkinLinearLayout layoutBottom;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinLinearLayout line2;

  @NonNull
  public final QSSkinView provinceLine;

  @NonNull
  public final QSSkinButtonView submitBtn;

  private ConsultViewRmdQaPlaceSheetBinding(@NonNull QSSkinConstraintLayout rootView,
                                            @NonNull QSSkinButtonView cancelBtn, @NonNull RecyclerView consultCityCity,
                                            @NonNull LinearLayout consultCityList,
                                            @NonNull RecyclerView consultCityProvince,
                                            @NonNull QSSkinTextView content,
                                            @NonNull QSSkinLinearLayout layoutBottom,
                                            @NonNull QSSkinView line, @NonNull QSSkinLinearLayout line2,
                                            @NonNull QSSkinView provinceLine,
                                            @NonNull QSSkinButtonView submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.consultCityCity = consultCityCity;
    this.consultCityList = consultCityList;
    this.consultCityProvince = consultCityProvince;
    this.content = content;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.line2 = line2;
    this.provinceLine = provinceLine;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaPlaceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params, so the caller must add getRoot() to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaPlaceSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params but still
    // returns it, so bind searches the new tree. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_place_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaPlaceSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so on a miss id names the view that failed. For
      // example, if content is absent, the first four lookups succeed, the exception names
      // content, and the remaining five are skipped.
      id = R.id.cancel_btn;
      QSSkinButtonView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.consult_city_city;
      RecyclerView consultCityCity = ViewBindings.findChildViewById(rootView, id);
      if (consultCityCity == null) {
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

      id = R.id.content;
      QSSkinTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not this package's R. The view in the
      // layout must carry that id, and changing it in the msg module changes this lookup.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Back on this module's R class; only the line lookup above uses the other module's ids.
      id = R.id.line2;
      QSSkinLinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.provinceLine;
      QSSkinView provinceLine = ViewBindings.findChildViewById(rootView, id);
      if (provinceLine == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      QSSkinButtonView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. A ClassCastException here means the
      // layout root is not a QSSkinConstraintLayout.
      return new ConsultViewRmdQaPlaceSheetBinding((QSSkinConstraintLayout) rootView, cancelBtn,
          consultCityCity, consultCityList, consultCityProvince, content, layoutBottom, line, line2,
          provinceLine, submitBtn);
    }
    // getResourceName turns the failing int id into its full resource name for the message. It
    // would itself throw Resources.NotFoundException if the id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
