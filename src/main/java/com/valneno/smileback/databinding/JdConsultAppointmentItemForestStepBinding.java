/*
 * Binds the jd_consult_appointment_item_forest_step layout, a ConstraintLayout root holding nine
 * required children: two skinned image views, a content container, three text views, a float
 * layout and two line views. inflate builds the view tree and passes it to bind, which looks the
 * children up one at a time and gives up at the first missing one. Two of the ids are read from
 * other modules' R classes instead of this package's, so the layout must carry exactly those ids
 * for the lookups to succeed. The holder keeps no state beyond these final references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultAppointmentItemForestStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView arrowView;

  @NonNull
  public final QSSkinConstraintLayout contentLayout;

  @NonNull
  public final QSSkinTextView desView;

  @NonNull
  public final QMUIFloatLayout floatView;

  @NonNull
  public final QSSkinLineView lineBottomView;

  @NonNull
  public final QSSkinLineView lineTopView;

  @NonNull
  public final QSSkinImageView statusView;

  @NonNull
  public final QSSkinTextView textView;

  @NonNull
  public final QSSkinTextView titleView;

  /**
   * Parameter order matches the field order and the arguments passed at the end of bind, so adding
   * a view means updating the field, this constructor and that call together.
   */
  private JdConsultAppointmentItemForestStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView arrowView, @NonNull QSSkinConstraintLayout contentLayout,
      @NonNull QSSkinTextView desView, @NonNull QMUIFloatLayout floatView,
      @NonNull QSSkinLineView lineBottomView, @NonNull QSSkinLineView lineTopView,
      @NonNull QSSkinImageView statusView, @NonNull QSSkinTextView textView,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.contentLayout = contentLayout;
    this.desView = desView;
    this.floatView = floatView;
    this.lineBottomView = lineBottomView;
    this.lineTopView = lineTopView;
    this.statusView = statusView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemForestStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemForestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_forest_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemForestStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowView;
      QSSkinImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not this module's R; if the layout declares
      // contentLayout under a different resource, the lookup returns null and bind throws.
      id = com.valneno.module.msg.R.id.contentLayout;
      QSSkinConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desView;
      QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      // The field is named floatView while the layout id is float_view; the Java name need not
      // match the XML id.
      id = R.id.float_view;
      QMUIFloatLayout floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.lineBottomView;
      QSSkinLineView lineBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomView == null) {
        break missingId;
      }

      id = R.id.lineTopView;
      QSSkinLineView lineTopView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopView == null) {
        break missingId;
      }

      // Like contentLayout, the statusView id is taken from another module,
      // com.valneno.module.push.R.
      id = com.valneno.module.push.R.id.statusView;
      QSSkinImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textView;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every public field refers to a
      // real view.
      return new JdConsultAppointmentItemForestStepBinding((ConstraintLayout) rootView, arrowView,
          contentLayout, desView, floatView, lineBottomView, lineTopView, statusView, textView,
          titleView);
    }
    // If, say, lineBottomView is missing, id was last set to R.id.lineBottomView, so that name
    // appears in the message and lineTopView and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
