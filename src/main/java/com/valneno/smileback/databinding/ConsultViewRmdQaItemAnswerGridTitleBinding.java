/*
 * Wraps the consult_view_rmd_qa_item_answer_grid_title layout, whose QSSkinLinearLayout root
 * contains two text views exposed as tvFrameAll and tvFrameTitle. inflate creates the layout and
 * hands the root to bind. bind can also be called directly on a view tree that already contains
 * these ids. Either way the two views are resolved once, in order, and a missing one aborts with
 * an exception instead of yielding a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

@SuppressWarnings("ALL")
public final class ConsultViewRmdQaItemAnswerGridTitleBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvFrameAll;

  @NonNull
  public final QSSkinTextView tvFrameTitle;

  private ConsultViewRmdQaItemAnswerGridTitleBinding(@NonNull QSSkinLinearLayout rootView,
                                                     @NonNull QSSkinTextView tvFrameAll, @NonNull QSSkinTextView tvFrameTitle) {
    this.rootView = rootView;
    this.tvFrameAll = tvFrameAll;
    this.tvFrameTitle = tvFrameTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerGridTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root, which is what bind
    // must receive. Here parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_item_answer_grid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaItemAnswerGridTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If tvFrameAll is absent, the block exits before tvFrameTitle is checked, so the error
      // names only the first missing id.
      id = R.id.tvFrameAll;
      QSSkinTextView tvFrameAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameAll == null) {
        break missingId;
      }

      id = R.id.tvFrameTitle;
      QSSkinTextView tvFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameTitle == null) {
        break missingId;
      }

      return new ConsultViewRmdQaItemAnswerGridTitleBinding((QSSkinLinearLayout) rootView, tvFrameAll,
          tvFrameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
