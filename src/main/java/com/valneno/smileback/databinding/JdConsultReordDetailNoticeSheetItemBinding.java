/*
 * Binds one item of jd_consult_reord_detail_notice_sheet_item: a ConstraintLayout root with two
 * skinned text views, tvDesc and tvHelp. Both inflate overloads end in bind, which looks up the
 * two children and throws NullPointerException naming the first missing id. This means a returned
 * binding always holds both views.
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

public final class JdConsultReordDetailNoticeSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvHelp;

  private JdConsultReordDetailNoticeSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvHelp) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the item no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, not to the inflater, so the item is added at most
    // once.
    View root = inflater.inflate(R.layout.jd_consult_reord_detail_notice_sheet_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // tv_desc is checked first, so when both views are absent the message names tv_desc.
      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_help;
      QSSkinTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new JdConsultReordDetailNoticeSheetItemBinding((ConstraintLayout) rootView, tvDesc,
          tvHelp);
    }
    // id keeps the value that failed, which turns it into the resource name shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
