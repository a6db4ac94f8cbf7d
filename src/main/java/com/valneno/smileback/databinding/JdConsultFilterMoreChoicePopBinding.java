/*
 * Binds a constraint-rooted pop-up layout with three float layouts, confirm and reset texts, three
 * title texts and a plain mask view. bind looks up ten children in a fixed order and only then
 * constructs the binding, while the inflate methods just produce the root and hand it to bind.
 * Most fields are filled from ids named differently from the fields, so the id list in bind, not
 * the field names, ties each field to the layout.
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
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultFilterMoreChoicePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final QMUIFloatLayout layoutGender;

  @NonNull
  public final QMUIFloatLayout layoutTarget;

  @NonNull
  public final QMUIFloatLayout layoutType;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTypeGender;

  @NonNull
  public final AppCompatTextView tvTypeTarget;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  @NonNull
  public final View vMask;

  private JdConsultFilterMoreChoicePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull QMUIFloatLayout layoutGender,
      @NonNull QMUIFloatLayout layoutTarget, @NonNull QMUIFloatLayout layoutType,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvTypeGender, @NonNull AppCompatTextView tvTypeTarget,
      @NonNull AppCompatTextView tvTypeTitle, @NonNull View vMask) {
    this.rootView = rootView;
    this.content = content;
    this.layoutGender = layoutGender;
    this.layoutTarget = layoutTarget;
    this.layoutType = layoutType;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTypeGender = tvTypeGender;
    this.tvTypeTarget = tvTypeTarget;
    this.tvTypeTitle = tvTypeTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultFilterMoreChoicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultFilterMoreChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root ConstraintLayout itself; attaching to
    // parent, if asked for, happens afterwards in a separate addView call.
    View root = inflater.inflate(R.layout.jd_consult_appointment_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultFilterMoreChoicePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content comes from id consultant_name, and layoutTarget, layoutType, tvConfirm, tvReset,
      // tvTypeGender, tvTypeTarget, tvTypeTitle and vMask below likewise use ids whose names
      // differ from their fields.
      id = R.id.consultant_name;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // layoutGender is the only lookup in this method whose id matches its field name.
      id = R.id.layoutGender;
      QMUIFloatLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutTextInfoLine1;
      QMUIFloatLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.layoutTypeVideo;
      QMUIFloatLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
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

      id = R.id.tvTotalTip;
      AppCompatTextView tvTypeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGender == null) {
        break missingId;
      }

      id = R.id.tvTypeVideo;
      AppCompatTextView tvTypeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTarget == null) {
        break missingId;
      }

      id = R.id.tvUserInput;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // vMask is typed as plain View, so a view of any type with this id satisfies the lookup; the
      // typed lookups above need the found view to match the declared type, or the assignment
      // throws ClassCastException.
      id = R.id.vDividerAfterNumInfoUnit;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all ten views were found. A layout missing two of them reports only the
      // earlier one in lookup order; for example, missing both tvReset and vMask gives a message
      // naming tvRecommendText.
      return new JdConsultFilterMoreChoicePopBinding((ConstraintLayout) rootView, content,
          layoutGender, layoutTarget, layoutType, tvConfirm, tvReset, tvTypeGender, tvTypeTarget,
          tvTypeTitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
