/*
 * Wraps the jd_mine_card_item_invalid layout, giving typed access to ten child views and to its
 * QSSkinConstraintLayout root. Both inflate overloads build the tree from that layout and pass it
 * to bind; bind also works on a tree inflated elsewhere. bind looks up each view in field order
 * and either returns a fully filled binding or throws with the name of the first missing id.
 * Unlike the valid-item binding, this one has no detailView but does have an ImageView bound to
 * the status id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdMineCardItemInvalidBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceUnitView;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final TextView faceTextView;

  @NonNull
  public final TextView faceValueView;

  @NonNull
  public final ImageView iconView;

  /**
   * A plain View, so the lookup puts no requirement on the concrete widget class used in the
   * layout.
   */
  @NonNull
  public final View lineView;

  /**
   * Typed as ImageView here, although the same push-module id is bound to a StatusView in other
   * bindings of this package, so the widget in this layout must be an ImageView.
   */
  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView validDateView;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private JdMineCardItemInvalidBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView balanceTextView, @NonNull TextView balanceUnitView,
      @NonNull TextView balanceView, @NonNull TextView faceTextView,
      @NonNull TextView faceValueView, @NonNull ImageView iconView, @NonNull View lineView,
      @NonNull ImageView statusView, @NonNull TextView titleView,
      @NonNull TextView validDateView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.balanceUnitView = balanceUnitView;
    this.balanceView = balanceView;
    this.faceTextView = faceTextView;
    this.faceValueView = faceValueView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.validDateView = validDateView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineCardItemInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineCardItemInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only and never attaches during inflation. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_mine_card_item_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineCardItemInvalidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // instance, if the first five views are found but iconView is absent, id is R.id.iconView and
    // the message names that resource.
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceUnitView;
      TextView balanceUnitView = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnitView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.faceTextView;
      TextView faceTextView = ViewBindings.findChildViewById(rootView, id);
      if (faceTextView == null) {
        break missingId;
      }

      id = R.id.faceValueView;
      TextView faceValueView = ViewBindings.findChildViewById(rootView, id);
      if (faceValueView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, a different R class from this package's and
      // from the one that supplies the status id below.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The status id is taken from com.valneno.module.push.R.
      id = com.valneno.module.push.R.id.statusView;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.validDateView;
      TextView validDateView = ViewBindings.findChildViewById(rootView, id);
      if (validDateView == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a QSSkinConstraintLayout.
      return new JdMineCardItemInvalidBinding((QSSkinConstraintLayout) rootView, balanceTextView,
          balanceUnitView, balanceView, faceTextView, faceValueView, iconView, lineView, statusView,
          titleView, validDateView);
    }
    // Resolves the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
