/*
 * Wraps the jd_mine_card_item_valid layout, holding typed references to ten child views under a
 * QSSkinConstraintLayout root. The inflate overloads inflate that layout and delegate to bind,
 * which can also bind an existing tree. bind checks the views one after another and throws with
 * the first missing id, so a returned binding never has a null field. Compared with the
 * invalid-item binding, it has a detailView and no status image.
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

public final class JdMineCardItemValidBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView balanceUnitView;

  @NonNull
  public final TextView balanceView;

  /**
   * A required TextView; the binding fails if the layout lacks it.
   */
  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView faceTextView;

  @NonNull
  public final TextView faceValueView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView validDateView;

  /**
   * Private; bind calls it with the cast root and the ten views it has found.
   */
  private JdMineCardItemValidBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView balanceTextView, @NonNull TextView balanceUnitView,
      @NonNull TextView balanceView, @NonNull TextView detailView, @NonNull TextView faceTextView,
      @NonNull TextView faceValueView, @NonNull ImageView iconView, @NonNull View lineView,
      @NonNull TextView titleView, @NonNull TextView validDateView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.balanceUnitView = balanceUnitView;
    this.balanceView = balanceView;
    this.detailView = detailView;
    this.faceTextView = faceTextView;
    this.faceValueView = faceValueView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.validDateView = validDateView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineCardItemValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineCardItemValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, while attachToRoot stays false.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.jd_mine_card_item_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineCardItemValidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is updated just before each lookup, the break carries the first failure. If
    // detailView is the only view missing, id is R.id.detailView at the throw, even though later
    // views would have been found.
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

      // Inserted between balanceView and faceTextView, so with several views absent, it is
      // reported before any later one.
      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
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

      // This id comes from com.valneno.module.msg.R rather than this package's R.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      // The root must be a QSSkinConstraintLayout, or the cast throws ClassCastException.
      return new JdMineCardItemValidBinding((QSSkinConstraintLayout) rootView, balanceTextView,
          balanceUnitView, balanceView, detailView, faceTextView, faceValueView, iconView, lineView,
          titleView, validDateView);
    }
    // Converts the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
