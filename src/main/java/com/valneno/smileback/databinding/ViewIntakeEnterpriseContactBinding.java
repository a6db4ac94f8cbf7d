/*
 * Binds view_intake_enterprise_contact, a FrameLayout root holding a QSSkinLinearLayout called
 * layoutDesc. Both inflate overloads funnel into bind, which requires layout_desc to exist beneath
 * the root. bind returns a holder of the two references, or throws a NullPointerException naming
 * the missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewIntakeEnterpriseContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutDesc;

  private ViewIntakeEnterpriseContactBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout layoutDesc) {
    this.rootView = rootView;
    this.layoutDesc = layoutDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntakeEnterpriseContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the FrameLayout root comes back unattached and without
    // XML-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntakeEnterpriseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root the inflated FrameLayout, and the check below decides
    // whether it joins parent.
    View root = inflater.inflate(R.layout.view_intake_enterprise_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntakeEnterpriseContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_desc;
      // The search goes beneath rootView. A null result skips the return and falls through to the
      // exception.
      QSSkinLinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new ViewIntakeEnterpriseContactBinding((FrameLayout) rootView, layoutDesc);
    }
    // Converts the ID left in id by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
