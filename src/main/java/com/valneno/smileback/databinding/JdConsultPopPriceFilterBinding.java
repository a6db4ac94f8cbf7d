/*
 * Binds layout jd_consult_pop_price_filter into a container the caller provides. inflate adds the
 * layout's content to parent and binds parent itself, so the binding's root is that container.
 * bind resolves seven views in a fixed order, including a JDConsultantPopupPriceProgress and a
 * RecyclerView. It throws NullPointerException naming the first id it cannot find, so only a fully
 * resolved set produces a binding. The root is never cast, so any View can serve as the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantPopupPriceProgress;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPopPriceFilterBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, so getRoot
   * returns an object the caller already holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnConfirm;

  @NonNull
  public final QSSkinLinearLayout btnReset;

  @NonNull
  public final QSSkinView dividerPopBottom;

  /**
   * findChildViewById returns a generic type, so if the view with this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JDConsultantPopupPriceProgress priceSeekBar;

  @NonNull
  public final RecyclerView rvConsultPricePopList;

  @NonNull
  public final QSSkinTextView tvPriceFilterListShow;

  @NonNull
  public final QSSkinTextView tvPriceSelected;

  private JdConsultPopPriceFilterBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnConfirm, @NonNull QSSkinLinearLayout btnReset,
      @NonNull QSSkinView dividerPopBottom,
      @NonNull JDConsultantPopupPriceProgress priceSeekBar,
      @NonNull RecyclerView rvConsultPricePopList,
      @NonNull QSSkinTextView tvPriceFilterListShow, @NonNull QSSkinTextView tvPriceSelected) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.dividerPopBottom = dividerPopBottom;
    this.priceSeekBar = priceSeekBar;
    this.rvConsultPricePopList = rvConsultPricePopList;
    this.tvPriceFilterListShow = tvPriceFilterListShow;
    this.tvPriceSelected = tvPriceSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a container, because the inflated content is attached to parent and parent is what
   * gets bound.
   */
  @NonNull
  public static JdConsultPopPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs before inflation, so a null parent fails with the message "parent" rather
    // than inside LayoutInflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the content to parent. Its return value
    // is not kept, because bind is given parent directly.
    inflater.inflate(R.layout.jd_consult_pop_price_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultPopPriceFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read only after a break. For example, if btnConfirm
    // through priceSeekBar exist but rvConsultPricePopList does not, the error names
    // rvConsultPricePopList and the last two lookups are skipped.
    missingId: {
      id = R.id.btnConfirm;
      QSSkinLinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      QSSkinLinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.divider_pop_bottom;
      QSSkinView dividerPopBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerPopBottom == null) {
        break missingId;
      }

      id = R.id.priceSeekBar;
      JDConsultantPopupPriceProgress priceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceSeekBar == null) {
        break missingId;
      }

      id = R.id.rvConsultPricePopList;
      RecyclerView rvConsultPricePopList = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultPricePopList == null) {
        break missingId;
      }

      id = R.id.tvPriceFilterListShow;
      QSSkinTextView tvPriceFilterListShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFilterListShow == null) {
        break missingId;
      }

      id = R.id.tvPriceSelected;
      QSSkinTextView tvPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSelected == null) {
        break missingId;
      }

      // rootView is stored uncast, matching the View-typed field.
      return new JdConsultPopPriceFilterBinding(rootView, btnConfirm, btnReset, dividerPopBottom,
          priceSeekBar, rvConsultPricePopList, tvPriceFilterListShow, tvPriceSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
