/*
 * Binds the consult_item_consultant_qa layout, rooted in a QMUILinearLayout, to two text views,
 * tvConsultantDetailA and tvConsultantDetailQ. inflate builds the layout and passes its root to
 * bind, which checks the A view before the Q view and builds the binding only when both exist.
 * getRoot returns the root as a QMUILinearLayout, the class bind casts it to.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultItemConsultantQaBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvConsultantDetailA;

  @NonNull
  public final AppCompatTextView tvConsultantDetailQ;

  /**
   * Private, so bind is the only way to get an instance and both text views have been found by
   * then.
   */
  private ConsultItemConsultantQaBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvConsultantDetailA,
      @NonNull AppCompatTextView tvConsultantDetailQ) {
    this.rootView = rootView;
    this.tvConsultantDetailA = tvConsultantDetailA;
    this.tvConsultantDetailQ = tvConsultantDetailQ;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is bound the same way whether or not
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consult_item_consultant_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantQaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The A view is checked first, so when the layout lacks both text views the exception names
    // tvConsultantDetailA.
    missingId: {
      id = R.id.tvConsultantDetailA;
      AppCompatTextView tvConsultantDetailA = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantDetailA == null) {
        break missingId;
      }

      id = R.id.tvConsultantDetailQ;
      AppCompatTextView tvConsultantDetailQ = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantDetailQ == null) {
        break missingId;
      }

      // The cast to QMUILinearLayout throws ClassCastException if bind is given a root of any
      // other class.
      return new ConsultItemConsultantQaBinding((QMUILinearLayout) rootView, tvConsultantDetailA,
          tvConsultantDetailQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
