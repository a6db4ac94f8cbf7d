/*
 * Holds typed references to the jd_common_dialog_bottom_confirm layout: skinned cancel and confirm
 * buttons and a title text under a LinearLayout root. inflate builds the layout and calls bind on
 * its root. bind resolves cancelView, confirmView and titleView in that order and throws at the
 * first one missing, so a layout lacking two of them reports only the earlier one.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.common.R;

public final class JdCommonDialogBottomConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView cancelView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final TextView titleView;

  private JdCommonDialogBottomConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView cancelView, @NonNull QSSkinButtonView confirmView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonDialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The root is added by the addView
    // below only on request. attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.jd_common_dialog_bottom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonDialogBottomConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Because id changes before every lookup, a break leaves the missing view's id for the
    // exception below.
    missingId: {
      id = R.id.cancelView;
      QSSkinButtonView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is another view type.
      return new JdCommonDialogBottomConfirmBinding((LinearLayout) rootView, cancelView,
          confirmView, titleView);
    }
    // The numeric id becomes its resource name, so the exception points at the exact missing view,
    // for example titleView when the two buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
