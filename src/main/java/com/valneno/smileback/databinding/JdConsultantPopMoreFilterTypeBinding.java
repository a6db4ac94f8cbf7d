/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, and
 * exposes its list view and title view as fields. inflate adds the layout's views to parent and
 * then hands parent to bind, so the binding's root is the parent itself. bind looks up both
 * required children and throws a NullPointerException naming the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopMoreFilterTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultantPopMoreFilterTypeBinding(@NonNull View rootView,
      @NonNull RecyclerView rvList, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with the message "parent", because the views have no other
    // container and bind needs parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_consultant_pop_more_filter_type, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopMoreFilterTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed; if
    // rv_list is found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdConsultantPopMoreFilterTypeBinding(rootView, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
