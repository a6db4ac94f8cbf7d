/*
 * Binds one jd_wallet_item_balance_details layout, giving typed access to its ConstraintLayout
 * root, an inner ConstraintLayout, three AppCompatTextView fields and a divider View. inflate
 * builds the tree and hands it to bind. bind looks up the five children in field order and returns
 * the binding only when all are found; otherwise it throws, naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Holds only view references, so one instance per inflated tree is needed; reusing it for another
 * tree would leave its fields pointing at the old views.
 */
public final class JdWalletItemBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final AppCompatTextView tvItemAmount;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemTime;

  /**
   * Typed as plain View, so any view class placed under vBalanceDetailsDivider passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View vBalanceDetailsDivider;

  private JdWalletItemBalanceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInfo, @NonNull AppCompatTextView tvItemAmount,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemTime,
      @NonNull View vBalanceDetailsDivider) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.tvItemAmount = tvItemAmount;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.vBalanceDetailsDivider = vBalanceDetailsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWalletItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent matters even when not attaching, because it supplies the layout params the root is
   * inflated with; it must be non-null if attachToParent is true.
   */
  @NonNull
  public static JdWalletItemBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_wallet_item_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWalletItemBalanceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layoutInfo, tvItemAmount, tvItemName, tvItemTime, vBalanceDetailsDivider; if,
    // for example, tvItemName is missing, id holds R.id.tvItemName at the break and tvItemTime is
    // never checked.
    missingId: {
      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      AppCompatTextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      AppCompatTextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.vBalanceDetailsDivider;
      View vBalanceDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceDetailsDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new JdWalletItemBalanceDetailsBinding((ConstraintLayout) rootView, layoutInfo,
          tvItemAmount, tvItemName, tvItemTime, vBalanceDetailsDivider);
    }
    // The reported name comes from the last assigned id, so it is always the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
