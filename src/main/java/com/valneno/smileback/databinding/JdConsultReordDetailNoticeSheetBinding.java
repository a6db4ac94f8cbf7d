/*
 * Binds the jd_consult_reord_detail_notice_sheet layout: a skinned linear root with a cancel
 * button, a title text and a RecyclerView named rvNotice. Inflating always goes through the
 * three-argument inflate, which inflates, optionally adds the root to the parent, and then calls
 * bind. bind looks up the three children in order and throws NullPointerException naming the first
 * missing id, so callers never get a binding with a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultReordDetailNoticeSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCancel;

  @NonNull
  public final QSSkinTextView noticeTitle;

  @NonNull
  public final RecyclerView rvNotice;

  private JdConsultReordDetailNoticeSheetBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnCancel, @NonNull QSSkinTextView noticeTitle,
      @NonNull RecyclerView rvNotice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.noticeTitle = noticeTitle;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately by addView, so the flag
    // is not passed to the inflater.
    View root = inflater.inflate(R.layout.jd_consult_reord_detail_notice_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultReordDetailNoticeSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run cancel, title, then list; for example, a layout missing only the title and
      // the list reports notice_title.
      id = R.id.btn_cancel;
      QSSkinButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.notice_title;
      QSSkinTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a QSSkinLinearLayout, or a ClassCastException is thrown
      // after the lookups.
      return new JdConsultReordDetailNoticeSheetBinding((QSSkinLinearLayout) rootView, btnCancel,
          noticeTitle, rvNotice);
    }
    // Only a break reaches this line, and id still names the missing view's resource, which goes
    // into the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
