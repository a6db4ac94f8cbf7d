/*
 * Binds a constraint-rooted worry-type pop-up with one RecyclerView for the choices, confirm and
 * reset texts, a content container and a mask view. bind checks five children in a fixed order and
 * throws with the name of the first absent one, and both inflate overloads return through bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultFilterWorryTypePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvWorryType;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final View vMask;

  private JdConsultFilterWorryTypePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView rvWorryType,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvReset,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.content = content;
    this.rvWorryType = rvWorryType;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultFilterWorryTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultFilterWorryTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.jd_consult_filter_other_pop; attachToRoot is false, so the returned view is
    // that layout's root even when parent is given.
    View root = inflater.inflate(R.layout.jd_consult_filter_other_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultFilterWorryTypePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // As in the price, time and more-choice pop-up bindings here, content, tvConfirm, tvReset
      // and vMask come from consultant_name, tvColumnItemTitle, tvRecommendText and
      // vDividerAfterNumInfoUnit.
      id = R.id.consultant_name;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rvWorryType is the only lookup here whose id matches its field name.
      id = R.id.rvWorryType;
      RecyclerView rvWorryType = ViewBindings.findChildViewById(rootView, id);
      if (rvWorryType == null) {
        break missingId;
      }

      id = R.id.tvColumnItemTitle;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      return new JdConsultFilterWorryTypePopBinding((ConstraintLayout) rootView, content,
          rvWorryType, tvConfirm, tvReset, vMask);
    }
    // Reached only through a break, so id always names the failing lookup; for example, a layout
    // lacking rvWorryType stops right after content and reports id/rvWorryType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
