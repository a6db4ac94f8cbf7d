/*
 * Binds jd_consult_appointment_item_store: a skinned constraint layout root with address and title
 * text views, a select image and a tipView button. inflate builds the view and calls bind, which
 * resolves the four children in order and throws a NullPointerException naming the first missing
 * id. The returned holder keeps final references, so it stays tied to the view tree it was built
 * from.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemStoreBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView addressView;

  @NonNull
  public final QSSkinImageView selectView;

  /**
   * A QSSkinButtonView, unlike the other children, which are text or image views.
   */
  @NonNull
  public final QSSkinButtonView tipView;

  @NonNull
  public final QSSkinTextView titleView;

  private JdConsultAppointmentItemStoreBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView addressView, @NonNull QSSkinImageView selectView,
      @NonNull QSSkinButtonView tipView, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.selectView = selectView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied until the caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run addressView, selectView, tipView, titleView; each assigns id first so the
      // error path knows which one failed.
      id = R.id.addressView;
      QSSkinTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.selectView;
      QSSkinImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tipView;
      QSSkinButtonView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root must be a QSSkinConstraintLayout
      // or the cast throws ClassCastException.
      return new JdConsultAppointmentItemStoreBinding((QSSkinConstraintLayout) rootView,
          addressView, selectView, tipView, titleView);
    }
    // If addressView and selectView were found but tipView was not, id was last set to
    // R.id.tipView, so that name is reported and titleView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
