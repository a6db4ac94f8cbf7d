/*
 * Wraps the small item layout jd_consult_online_expert_good_at_item_type_item, a
 * QSSkinLinearLayout root with one QSSkinTextView named name. The inflate methods create the tree
 * and call bind. bind either returns the binding or throws if name is absent.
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

public final class JdConsultOnlineExpertGoodAtItemTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView name;

  private JdConsultOnlineExpertGoodAtItemTypeItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is decided by
    // attachToParent below, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_good_at_item_type_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // With a single lookup, any failure reports R.id.name.
    missingId: {
      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout; another root type throws ClassCastException here.
      return new JdConsultOnlineExpertGoodAtItemTypeItemBinding((QSSkinLinearLayout) rootView,
          name);
    }
    // The failed id becomes a full resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
