/*
 * Binds the children of item_consult_select_intake, a layout that is inflated straight into an
 * existing parent instead of under its own root view. inflate adds the layout's content to the
 * caller's parent and then binds that parent, so getRoot returns the caller's ViewGroup, typed as
 * View. bind looks up six views in order and throws on the first one it cannot find. There is no
 * detached inflate: a parent is always required.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemConsultSelectIntakeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView intakeIcon;

  @NonNull
  public final AppCompatTextView intakeName;

  @NonNull
  public final AppCompatTextView intakePrice;

  @NonNull
  public final QMUILinearLayout layoutIntakeDesc;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * rootView is typed View rather than a layout class because it is whatever container the content
   * was inflated into.
   */
  private ItemConsultSelectIntakeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView intakeIcon, @NonNull AppCompatTextView intakeName,
      @NonNull AppCompatTextView intakePrice, @NonNull QMUILinearLayout layoutIntakeDesc,
      @NonNull AppCompatImageView status, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.intakeIcon = intakeIcon;
    this.intakeName = intakeName;
    this.intakePrice = intakePrice;
    this.layoutIntakeDesc = layoutIntakeDesc;
    this.status = status;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check throws NullPointerException with the message "parent" before any inflation
   * happens.
   */
  @NonNull
  public static ItemConsultSelectIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is dropped, and
    // bind runs on parent itself, so the lookups search everything under parent, including any
    // views that were already there.
    inflater.inflate(R.layout.item_consult_select_intake, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View is accepted as the root; only the six child ids
   * are checked.
   */
  @NonNull
  public static ItemConsultSelectIntakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intake_icon;
      AppCompatImageView intakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (intakeIcon == null) {
        break missingId;
      }

      id = R.id.intake_name;
      AppCompatTextView intakeName = ViewBindings.findChildViewById(rootView, id);
      if (intakeName == null) {
        break missingId;
      }

      id = R.id.intake_price;
      AppCompatTextView intakePrice = ViewBindings.findChildViewById(rootView, id);
      if (intakePrice == null) {
        break missingId;
      }

      id = R.id.layout_intake_desc;
      QMUILinearLayout layoutIntakeDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntakeDesc == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemConsultSelectIntakeBinding(rootView, intakeIcon, intakeName, intakePrice,
          layoutIntakeDesc, status, titleLayout);
    }
    // Example: if intake_icon, intake_name, intake_price and layout_intake_desc are found but
    // status is not, id holds R.id.status and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
