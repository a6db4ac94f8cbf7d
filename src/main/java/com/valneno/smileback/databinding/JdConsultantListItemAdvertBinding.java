/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout holding one rounded image
 * view, exposed as ivAdvert. Both inflate overloads end in bind, and callers holding an existing
 * view can call bind directly. bind looks the child up by id and builds the binding, or throws
 * naming the id if the child is absent.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdConsultantListItemAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivAdvert;

  private JdConsultantListItemAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivAdvert) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantListItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so bind receives the layout's own root either way. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_consultant_list_item_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantListItemAdvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivAdvert;
      QMUIRadiusImageView2 ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new JdConsultantListItemAdvertBinding((ConstraintLayout) rootView, ivAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
