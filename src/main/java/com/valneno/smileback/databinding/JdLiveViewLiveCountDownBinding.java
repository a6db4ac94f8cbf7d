/*
 * Binds the count-down layout to typed fields: four QMUIRoundButton boxes for days, hours, minutes
 * and seconds, each paired with a TextView label. Unlike the other bindings here, its single
 * inflate method requires a parent and inflates the layout directly into it, so the binding's root
 * is that parent rather than a new view. bind then looks up all eight views below the root in a
 * fixed order and throws on the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewLiveCountDownBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, which is
   * why the type is a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDayTag;

  @NonNull
  public final TextView tvHourTag;

  @NonNull
  public final TextView tvMinTag;

  @NonNull
  public final TextView tvSecTag;

  @NonNull
  public final QMUIRoundButton viewDayCount;

  @NonNull
  public final QMUIRoundButton viewHourCount;

  @NonNull
  public final QMUIRoundButton viewMinCount;

  @NonNull
  public final QMUIRoundButton viewSecCount;

  private JdLiveViewLiveCountDownBinding(@NonNull View rootView, @NonNull TextView tvDayTag,
      @NonNull TextView tvHourTag, @NonNull TextView tvMinTag, @NonNull TextView tvSecTag,
      @NonNull QMUIRoundButton viewDayCount, @NonNull QMUIRoundButton viewHourCount,
      @NonNull QMUIRoundButton viewMinCount, @NonNull QMUIRoundButton viewSecCount) {
    this.rootView = rootView;
    this.tvDayTag = tvDayTag;
    this.tvHourTag = tvHourTag;
    this.tvMinTag = tvMinTag;
    this.tvSecTag = tvSecTag;
    this.viewDayCount = viewDayCount;
    this.viewHourCount = viewHourCount;
    this.viewMinCount = viewMinCount;
    this.viewSecCount = viewSecCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewLiveCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the parameter name as the message, because the inflated
    // views are later found only by searching below parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so each call adds the
    // layout's views to parent again; bind then searches parent for them.
    inflater.inflate(R.layout.jd_live_view_live_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static JdLiveViewLiveCountDownBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the message names the
      // first of them, tvDayTag before tvHourTag and so on.
      id = R.id.tvDayTag;
      TextView tvDayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTag == null) {
        break missingId;
      }

      id = R.id.tvHourTag;
      TextView tvHourTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTag == null) {
        break missingId;
      }

      id = R.id.tvMinTag;
      TextView tvMinTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTag == null) {
        break missingId;
      }

      id = R.id.tvSecTag;
      TextView tvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecTag == null) {
        break missingId;
      }

      // The count boxes use snake_case ids while the fields are camelCase; these id names are what
      // must match the layout.
      id = R.id.view_day_count;
      QMUIRoundButton viewDayCount = ViewBindings.findChildViewById(rootView, id);
      if (viewDayCount == null) {
        break missingId;
      }

      id = R.id.view_hour_count;
      QMUIRoundButton viewHourCount = ViewBindings.findChildViewById(rootView, id);
      if (viewHourCount == null) {
        break missingId;
      }

      id = R.id.view_min_count;
      QMUIRoundButton viewMinCount = ViewBindings.findChildViewById(rootView, id);
      if (viewMinCount == null) {
        break missingId;
      }

      id = R.id.view_sec_count;
      QMUIRoundButton viewSecCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSecCount == null) {
        break missingId;
      }

      return new JdLiveViewLiveCountDownBinding(rootView, tvDayTag, tvHourTag, tvMinTag, tvSecTag,
          viewDayCount, viewHourCount, viewMinCount, viewSecCount);
    }
    // Builds the message from the failed id's resource name; for example, it names
    // view_sec_count's entry if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
