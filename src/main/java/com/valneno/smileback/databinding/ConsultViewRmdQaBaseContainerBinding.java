/*
 * Binds the question-and-answer base container layout: a QSSkinConstraintLayout root with a bottom
 * bar view, a FrameLayout content container and a slide tip view. inflate builds the tree and
 * defers to bind, which checks bottom_view, container and slide_tip_view in that order and stops
 * at the first one missing. Callers get either all three references or a NullPointerException
 * naming the missing id, so the public fields can be read without null checks.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantQASlideTipView;
import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdQABottomView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class ConsultViewRmdQaBaseContainerBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDConsultantRmdQABottomView bottomView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final JDConsultantQASlideTipView slideTipView;

  private ConsultViewRmdQaBaseContainerBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDConsultantRmdQABottomView bottomView, @NonNull FrameLayout container,
      @NonNull JDConsultantQASlideTipView slideTipView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.slideTipView = slideTipView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_base_container, parent, false);
    // If attachToParent is true and parent is null, the call fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaBaseContainerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      JDConsultantRmdQABottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.slide_tip_view;
      JDConsultantQASlideTipView slideTipView = ViewBindings.findChildViewById(rootView, id);
      if (slideTipView == null) {
        break missingId;
      }

      return new ConsultViewRmdQaBaseContainerBinding((QSSkinConstraintLayout) rootView,
          bottomView, container, slideTipView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
