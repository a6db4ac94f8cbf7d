/*
 * Wraps one jd_consultant_item_filter_tally view, whose root must be a QSSkinLinearLayout, and
 * exposes its tvTallyName label. The one-argument inflate passes no parent. The three-argument
 * form inflates without attaching, adds the root itself when asked, then binds. bind finds the
 * label and throws with its resource name if it is absent.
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

public final class JdConsultantItemFilterTallyBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvTallyName;

  private JdConsultantItemFilterTallyBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvTallyName) {
    this.rootView = rootView;
    this.tvTallyName = tvTallyName;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemFilterTallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantItemFilterTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params for the root.
    View root = inflater.inflate(R.layout.jd_consultant_item_filter_tally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind inspects the layout's own root, so attached and detached copies bind the same way.
    return bind(root);
  }

  @NonNull
  public static JdConsultantItemFilterTallyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinTextView tvTallyName = ViewBindings.findChildViewById(rootView, R.id.tvTallyName);
      if (tvTallyName == null) {
        id = R.id.tvTallyName;
        break missingId;
      }

      // The cast enforces the root type, and getRoot returns it with that narrower
      // QSSkinLinearLayout type.
      return new JdConsultantItemFilterTallyBinding((QSSkinLinearLayout) rootView, tvTallyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
