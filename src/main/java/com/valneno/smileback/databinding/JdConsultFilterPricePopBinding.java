/*
 * Binds a constraint-rooted price pop-up holding a custom price progress view from the consult
 * search module, hint, confirm and reset texts and a mask view. Either inflate overload produces
 * the root and passes it to bind, which resolves six children before constructing the binding.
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

import com.valneno.module.consult.search.view.JDConsultPopupPriceProgress;
import com.valneno.smileback.R;

public final class JdConsultFilterPricePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final JDConsultPopupPriceProgress priceSeekBar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPriceHint;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final View vMask;

  private JdConsultFilterPricePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull JDConsultPopupPriceProgress priceSeekBar,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvPriceHint,
      @NonNull AppCompatTextView tvReset, @NonNull View vMask) {
    // Stores the views found by bind; the constructor is private, so bind is the only way an
    // instance is created.
    this.rootView = rootView;
    this.content = content;
    this.priceSeekBar = priceSeekBar;
    this.tvConfirm = tvConfirm;
    this.tvPriceHint = tvPriceHint;
    this.tvReset = tvReset;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultFilterPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultFilterPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root must be a ConstraintLayout, since bind casts it when building the binding.
    View root = inflater.inflate(R.layout.jd_consult_coupon_dialog_select, parent, false);
    // The root is added only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultFilterPricePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consultant_name;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // priceSeekBar is read from id poster2SwitchView, and the view there must be a
      // JDConsultPopupPriceProgress, or the assignment fails with ClassCastException.
      id = R.id.poster2SwitchView;
      JDConsultPopupPriceProgress priceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (priceSeekBar == null) {
        break missingId;
      }

      id = R.id.tvColumnItemTitle;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvPriceHint, found by tvPlatformSupport, is checked after tvConfirm, so when both are
      // absent the error names tvColumnItemTitle.
      id = R.id.tvPlatformSupport;
      AppCompatTextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tvRecommendText;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vDividerAfterNumInfoUnit;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new JdConsultFilterPricePopBinding((ConstraintLayout) rootView, content, priceSeekBar,
          tvConfirm, tvPriceHint, tvReset, vMask);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/vDividerAfterNumInfoUnit when only vMask is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
