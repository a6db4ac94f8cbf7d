/*
 * Binds one item of jd_consult_record_eap_feedback_sheet_item: a ConstraintLayout root with three
 * skinned text views named tvQDesc, tvQNumber and tvQTitle. Inflating always runs through the
 * three-argument inflate, which inflates, optionally adds the root to the parent, and then hands
 * it to bind. bind checks the three ids in turn and throws NullPointerException naming the first
 * absent one, so a returned binding holds three non-null views.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRecordEapFeedbackSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView tvQDesc;

  @NonNull
  public final QSSkinTextView tvQNumber;

  @NonNull
  public final QSSkinTextView tvQTitle;

  private JdConsultRecordEapFeedbackSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView tvQDesc, @NonNull QSSkinTextView tvQNumber,
      @NonNull QSSkinTextView tvQTitle) {
    this.rootView = rootView;
    this.tvQDesc = tvQDesc;
    this.tvQNumber = tvQNumber;
    this.tvQTitle = tvQTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the item root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because attaching is done by the addView
    // below; passing the flag through as well would add the root twice.
    View root = inflater.inflate(R.layout.jd_consult_record_eap_feedback_sheet_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordEapFeedbackSheetItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in the order desc, number, title, so a layout missing both desc and title
      // reports tv_q_desc.
      id = R.id.tv_q_desc;
      QSSkinTextView tvQDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQDesc == null) {
        break missingId;
      }

      id = R.id.tv_q_number;
      QSSkinTextView tvQNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQNumber == null) {
        break missingId;
      }

      id = R.id.tv_q_title;
      QSSkinTextView tvQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new JdConsultRecordEapFeedbackSheetItemBinding((ConstraintLayout) rootView, tvQDesc,
          tvQNumber, tvQTitle);
    }
    // The label is reached only by a break, and id still holds the failing resource, which gives
    // its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
