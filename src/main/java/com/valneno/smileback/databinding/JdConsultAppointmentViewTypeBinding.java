/*
 * Binds the layout jd_consult_appointment_view_type, a QSSkinConstraintLayout root with price,
 * expiry, icon, point, status and title views. Inflation hands the root to bind, which checks
 * seven children by id in declaration order, uses the root itself as contentLayout, and throws
 * naming the first child it cannot find. Callers reach the views through public final fields that
 * the private constructor sets once.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentViewTypeBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView buyPriceView;

  /**
   * Always the same object as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final QSSkinConstraintLayout contentLayout;

  @NonNull
  public final TextView expiredView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final QSSkinLinearLayout pointLayout;

  @NonNull
  public final AppCompatTextView priceView;

  /**
   * Found with an id from com.valneno.module.push's R class rather than this module's, so that id
   * must be the one used on the view in this layout.
   */
  @NonNull
  public final QSSkinImageView statusView;

  @NonNull
  public final QSSkinTextView titleView;

  private JdConsultAppointmentViewTypeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView buyPriceView, @NonNull QSSkinConstraintLayout contentLayout,
      @NonNull TextView expiredView, @NonNull AppCompatImageView iconView,
      @NonNull QSSkinLinearLayout pointLayout, @NonNull AppCompatTextView priceView,
      @NonNull QSSkinImageView statusView, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.buyPriceView = buyPriceView;
    this.contentLayout = contentLayout;
    this.expiredView = expiredView;
    this.iconView = iconView;
    this.pointLayout = pointLayout;
    this.priceView = priceView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; when attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentViewTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.buyPriceView;
      QSSkinButtonView buyPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceView == null) {
        break missingId;
      }

      // No lookup and no break here: the root serves as contentLayout, so this step can only fail
      // with a ClassCastException on a root of another type.
      QSSkinConstraintLayout contentLayout = (QSSkinConstraintLayout) rootView;

      id = R.id.expiredView;
      TextView expiredView = ViewBindings.findChildViewById(rootView, id);
      if (expiredView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      QSSkinLinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.priceView;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // This id comes from another module's generated R class; the search still covers only this
      // root's children.
      id = com.valneno.module.push.R.id.statusView;
      QSSkinImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdConsultAppointmentViewTypeBinding((QSSkinConstraintLayout) rootView, buyPriceView, contentLayout, expiredView, iconView, pointLayout, priceView, statusView, titleView);
    }
    // Example: a layout lacking priceView passes the buyPriceView, expiredView, iconView and
    // pointLayout lookups, then breaks with id set to R.id.priceView, so the message names
    // priceView's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
