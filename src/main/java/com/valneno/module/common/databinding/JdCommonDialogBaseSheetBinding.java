/*
 * Holds typed references to the jd_common_dialog_base_sheet layout: a JDBottomSheetRootLayout and
 * a plain view, mTouchOutside, inside a CoordinatorLayout root. inflate creates the layout and
 * passes the root to bind. bind resolves both children in order and throws naming the first id it
 * cannot find. The fields are final and public for direct use by the owning dialog code.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.valneno.module.common.dialog.sheet.JDBottomSheetRootLayout;

public final class JdCommonDialogBaseSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final JDBottomSheetRootLayout mBottomSheetRootView;

  @NonNull
  public final View mTouchOutside;

  private JdCommonDialogBaseSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull JDBottomSheetRootLayout mBottomSheetRootView, @NonNull View mTouchOutside) {
    this.rootView = rootView;
    this.mBottomSheetRootView = mBottomSheetRootView;
    this.mTouchOutside = mTouchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogBaseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is built without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonDialogBaseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added only if attachToParent is
    // true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_common_dialog_base_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonDialogBaseSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the missing view for the message
    // below.
    missingId: {
      id = R.id.mBottomSheetRootView;
      JDBottomSheetRootLayout mBottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSheetRootView == null) {
        break missingId;
      }

      id = R.id.mTouchOutside;
      View mTouchOutside = ViewBindings.findChildViewById(rootView, id);
      if (mTouchOutside == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other type fails this cast with
      // ClassCastException.
      return new JdCommonDialogBaseSheetBinding((CoordinatorLayout) rootView, mBottomSheetRootView,
          mTouchOutside);
    }
    // getResourceName turns the id into a readable name, so the exception shows which of the two
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
