/*
 * Binds the jd_consult_online_expert_detail_other_rmd_item layout, whose root is a skin-aware
 * LinearLayout containing two LinearLayouts and a RecyclerView. inflate creates the tree and
 * delegates to bind. bind resolves l_content, layout_title and rv_rmd_list in that order and
 * throws on the first one not found. The binding only holds references, so giving the RecyclerView
 * an adapter is left to the caller.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultOnlineExpertDetailOtherRmdItemBinding implements ViewBinding {
  /**
   * Typed as QSSkinLinearLayout so getRoot can return that type instead of plain View.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvRmdList;

  private JdConsultOnlineExpertDetailOtherRmdItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout lContent, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvRmdList) {
    this.rootView = rootView;
    this.lContent = lContent;
    this.layoutTitle = layoutTitle;
    this.rvRmdList = rvRmdList;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailOtherRmdItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailOtherRmdItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that, when attachToParent is true, addView runs exactly once; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_other_rmd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailOtherRmdItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.l_content;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_rmd_list;
      // The generic lookup result is cast to RecyclerView on assignment, so a view of another type
      // under this id fails with ClassCastException rather than breaking out.
      RecyclerView rvRmdList = ViewBindings.findChildViewById(rootView, id);
      if (rvRmdList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QSSkinLinearLayout, matching the field and
      // getRoot type.
      return new JdConsultOnlineExpertDetailOtherRmdItemBinding((QSSkinLinearLayout) rootView,
          lContent, layoutTitle, rvRmdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
