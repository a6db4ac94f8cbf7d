/*
 * Binds the jd_home_main_view_reminder layout. Its skin constraint layout root holds two image
 * views, a text view and a skin button view. inflate builds the tree and passes its root to bind.
 * bind confirms each child exists before the private constructor runs. A binding therefore never
 * holds a null child. A missing child ends with a NullPointerException that names its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainViewReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a QSSkinConstraintLayout, the class bind casts the
   * root to.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView couponView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final QSSkinButtonView useView;

  /**
   * Private, so every instance is the product of a fully successful bind.
   */
  private JdHomeMainViewReminderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ImageView couponView, @NonNull TextView textView,
      @NonNull QSSkinButtonView useView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.couponView = couponView;
    this.textView = textView;
    this.useView = useView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainViewReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainViewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind requires; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.jd_home_main_view_reminder, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainViewReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Checked in the order closeView, couponView, textView, useView. If couponView and useView are
    // both missing, the error reports couponView, the first failure.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.couponView;
      ImageView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.useView;
      QSSkinButtonView useView = ViewBindings.findChildViewById(rootView, id);
      if (useView == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a QSSkinConstraintLayout.
      return new JdHomeMainViewReminderBinding((QSSkinConstraintLayout) rootView, closeView,
          couponView, textView, useView);
    }
    // id still holds the id of the child that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
