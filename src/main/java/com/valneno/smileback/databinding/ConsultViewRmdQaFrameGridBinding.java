/*
 * Binds the frame grid question layout: a LinearLayout root with a question header view and a
 * RecyclerView named rvAnswerFrame. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the root. Both end in bind, which looks up the two children in order
 * and either returns a binding with both set or throws naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.recommend.answer.view.JDConsultantRmdQATopView;
import com.valneno.smileback.R;

public final class ConsultViewRmdQaFrameGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDConsultantRmdQATopView questionView;

  @NonNull
  public final RecyclerView rvAnswerFrame;

  private ConsultViewRmdQaFrameGridBinding(@NonNull LinearLayout rootView,
      @NonNull JDConsultantRmdQATopView questionView, @NonNull RecyclerView rvAnswerFrame) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.rvAnswerFrame = rvAnswerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaFrameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaFrameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent's layout params are applied
    // without attaching. Attaching is left to the addView call, which fails on a null parent.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_frame_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaFrameGridBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.questionView;
      JDConsultantRmdQATopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rvAnswerFrame;
      RecyclerView rvAnswerFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerFrame == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // children were found.
      return new ConsultViewRmdQaFrameGridBinding((LinearLayout) rootView, questionView,
          rvAnswerFrame);
    }
    // This point is reached only through a break, so id holds the id of the view that was not
    // found, here either questionView or rvAnswerFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
