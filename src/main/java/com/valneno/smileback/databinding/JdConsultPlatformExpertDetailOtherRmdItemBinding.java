/*
 * Wraps one inflated recommendation item, whose root is a QSSkinLinearLayout, and exposes an inner
 * LinearLayout, a RecyclerView and a title text view. inflate builds the tree from the layout
 * resource and hands it to bind. bind creates the binding only after all three lookups succeed;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultPlatformExpertDetailOtherRmdItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root of another type throws ClassCastException.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final LinearLayout lContent;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so callers must supply them
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView rvRmdList;

  @NonNull
  public final QSSkinTextView tvPriceSetTitle;

  private JdConsultPlatformExpertDetailOtherRmdItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull LinearLayout lContent, @NonNull RecyclerView rvRmdList,
      @NonNull QSSkinTextView tvPriceSetTitle) {
    this.rootView = rootView;
    this.lContent = lContent;
    this.rvRmdList = rvRmdList;
    this.tvPriceSetTitle = tvPriceSetTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailOtherRmdItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailOtherRmdItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below when the flag is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_other_rmd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailOtherRmdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The ids l_content and rv_rmd_list are written differently from the fields lContent and
      // rvRmdList, so renaming an id in the layout also means updating the lookups here.
      id = R.id.l_content;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.rv_rmd_list;
      RecyclerView rvRmdList = ViewBindings.findChildViewById(rootView, id);
      if (rvRmdList == null) {
        break missingId;
      }

      id = R.id.tvPriceSetTitle;
      QSSkinTextView tvPriceSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSetTitle == null) {
        break missingId;
      }

      // Control reaches this line only when all three lookups returned views, so none of the
      // fields is null.
      return new JdConsultPlatformExpertDetailOtherRmdItemBinding((QSSkinLinearLayout) rootView,
          lContent, rvRmdList, tvPriceSetTitle);
    }
    // id still holds the last id set before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
