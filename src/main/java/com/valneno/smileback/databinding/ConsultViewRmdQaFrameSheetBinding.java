/*
 * Binds the frame selection sheet layout. Its QSSkinConstraintLayout root holds cancel and submit
 * buttons inside a bottom bar, a divider line, a RecyclerView of groups and a title text. inflate
 * builds the tree and calls bind, which looks up six children in a fixed order and ends at the
 * first one absent. Five ids come from this package's R class, and the divider's id comes from
 * another module's R class. A returned binding has all six fields non-null.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ConsultViewRmdQaFrameSheetBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView cancelBtn;

  @NonNull
  public final QSSkinLinearLayout layoutBottom;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final QSSkinButtonView submitBtn;

  @NonNull
  public final QSSkinTextView tvTitleName;

  private ConsultViewRmdQaFrameSheetBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView cancelBtn, @NonNull QSSkinLinearLayout layoutBottom,
      @NonNull QSSkinView line, @NonNull RecyclerView rvGroupList,
      @NonNull QSSkinButtonView submitBtn, @NonNull QSSkinTextView tvTitleName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.rvGroupList = rvGroupList;
    this.submitBtn = submitBtn;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; with attachToParent true the root is added by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.consult_view_rmd_qa_frame_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdQaFrameSheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order is cancel_btn, layoutBottom, line, rv_group_list, submit_btn,
    // tv_title_name. If several views are missing, the error names only the earliest in this
    // order, e.g. a layout lacking both line and submit_btn reports line.
    missingId: {
      id = R.id.cancel_btn;
      QSSkinButtonView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.msg R class, not this package's R. The
      // layout's line view must carry that exact id value for the lookup to succeed.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      QSSkinButtonView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      QSSkinTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the root to be a QSSkinConstraintLayout. Each child's declared type must
      // also match the view found, or its assignment above throws ClassCastException.
      return new ConsultViewRmdQaFrameSheetBinding((QSSkinConstraintLayout) rootView, cancelBtn,
          layoutBottom, line, rvGroupList, submitBtn, tvTitleName);
    }
    // getResourceName resolves the foreign line id the same way as the local ids, so a missing
    // divider is reported under that other module's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
