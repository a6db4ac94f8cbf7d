/*
 * Binds the jd_consult_online_expert_qa_page layout, rooted at a ConstraintLayout, to the three
 * text views tvA, tvQ and tvQHelp. Both inflate overloads feed the new tree to bind. bind resolves
 * tv_a, tv_q and tv_q_help in that order and returns a holder only when all three exist, so
 * callers can use each field without a null check.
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

public final class JdConsultOnlineExpertQaPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView tvA;

  @NonNull
  public final QSSkinTextView tvQ;

  @NonNull
  public final QSSkinTextView tvQHelp;

  private JdConsultOnlineExpertQaPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView tvA, @NonNull QSSkinTextView tvQ, @NonNull QSSkinTextView tvQHelp) {
    this.rootView = rootView;
    this.tvA = tvA;
    this.tvQ = tvQ;
    this.tvQHelp = tvQHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertQaPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params, so the
    // root is returned without them until the caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertQaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_online_expert_qa_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertQaPageBinding bind(@NonNull View rootView) {
    int id;
    // If tv_a is missing, id still holds R.id.tv_a at the break, so the thrown message names tv_a
    // and tv_q is never searched.
    missingId: {
      id = R.id.tv_a;
      QSSkinTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_q;
      QSSkinTextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_q_help;
      QSSkinTextView tvQHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvQHelp == null) {
        break missingId;
      }

      return new JdConsultOnlineExpertQaPageBinding((ConstraintLayout) rootView, tvA, tvQ, tvQHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
