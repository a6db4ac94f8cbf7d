/*
 * Binds a merged layout into a required parent, with a title, a hint, an all option with its text,
 * and a RecyclerView. inflate adds the views to the parent and calls bind on that parent, which
 * finds the five views by ID in order and throws on the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopMoreFilterFrameBinding implements ViewBinding {
  /**
   * Equals the parent passed to inflate, because the merged layout brings no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QSSkinTextView tvAll;

  @NonNull
  public final QSSkinTextView tvHint;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultantPopMoreFilterFrameBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutAll, @NonNull RecyclerView rvList, @NonNull QSSkinTextView tvAll,
      @NonNull QSSkinTextView tvHint, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merged layout cannot be inflated without somewhere to attach it, so a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_consultant_pop_more_filter_frame, parent);
    // bind searches the parent rather than the inflater's result, which here is that same parent.
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopMoreFilterFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, R.id.layout_all);
      if (layoutAll == null) {
        id = R.id.layout_all;
        break missingId;
      }
      // The first view under the parent with ID rv_list is taken, so another list in the parent
      // carrying that ID could be matched depending on search order.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      QSSkinTextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        id = R.id.tv_all;
        break missingId;
      }
      QSSkinTextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // All five lookups have succeeded by this point.
      return new JdConsultantPopMoreFilterFrameBinding(rootView, layoutAll, rvList, tvAll, tvHint,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
