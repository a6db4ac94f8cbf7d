/*
 * Binds a list-item layout whose root is a skinned linear layout holding one filter label view.
 * Both inflate overloads build the view tree without attaching it, add it to parent afterwards if
 * asked, and pass the inflated root to bind. bind casts that root and looks up the label, throwing
 * if the label is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterLabelView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultantPopMoreFilterTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final JDConsultantFilterLabelView label;

  private JdConsultantPopMoreFilterTypeItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull JDConsultantFilterLabelView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreFilterTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantPopMoreFilterTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the returned view stays the
    // inflated root. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantPopMoreFilterTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView must be the layout's root linear layout; any other view type throws
      // ClassCastException at this cast.
      return new JdConsultantPopMoreFilterTypeItemBinding((QSSkinLinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
