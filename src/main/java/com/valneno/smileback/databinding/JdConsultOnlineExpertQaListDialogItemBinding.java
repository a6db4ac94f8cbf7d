/*
 * Binds the jd_consult_online_expert_qa_list_dialog_item layout, a LinearLayout holding
 * description and title text views, to a holder with final fields. inflate creates the tree and
 * passes it to bind. bind finds tv_desc and then tv_title beneath the root and constructs the
 * holder, or throws naming the first ID it did not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertQaListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultOnlineExpertQaListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertQaListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertQaListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding the view is left to the
    // attachToParent flag, and a true flag with a null parent is not supported.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_qa_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertQaListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdConsultOnlineExpertQaListDialogItemBinding((LinearLayout) rootView, tvDesc,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout's ID name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
