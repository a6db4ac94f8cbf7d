/*
 * Binds the impression item layout: a QSSkinLinearLayout root holding one required RecyclerView.
 * inflate builds it, adds it to a parent only when asked and passes the root to bind, which finds
 * the list by id or throws a NullPointerException naming rvContent.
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

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.valneno.smileback.R;

/**
 * The impression item of the online expert detail list: a horizontal list of team members' words.
 */
public final class JdConsultOnlineExpertDetailImpressionItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvContent;

  private JdConsultOnlineExpertDetailImpressionItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must also be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_impression_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a QSSkinLinearLayout.
      return new JdConsultOnlineExpertDetailImpressionItemBinding((QSSkinLinearLayout) rootView, rvContent);
    }
    // Reached only when rvContent is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
