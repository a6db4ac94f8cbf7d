/*
 * Wraps the jd_integral_common_view_receive_small layout, exposing a close ImageView, two
 * TextViews and a QSSkinButtonView beneath a QSSkinConstraintLayout root. Both inflate overloads
 * create the tree and pass it to bind, which resolves the four children by id in a fixed order. It
 * then hands them to the private constructor. A failed lookup ends in a NullPointerException
 * naming the missing id, so callers never see a partly filled instance.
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

public final class JdIntegralCommonViewReceiveSmallBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView integralView;

  @NonNull
  public final QSSkinButtonView receiveView;

  @NonNull
  public final TextView textView;

  /**
   * Reachable only from bind, so all four child fields are guaranteed non-null.
   */
  private JdIntegralCommonViewReceiveSmallBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView integralView,
      @NonNull QSSkinButtonView receiveView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.integralView = integralView;
    this.receiveView = receiveView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdIntegralCommonViewReceiveSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, so the returned binding is the
    // same whichever way attachment is requested. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.jd_integral_common_view_receive_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order closeView, integralView, receiveView, textView, and the first null
    // jumps past the constructor call. If only textView is absent, id equals R.id.textView when
    // the block is left.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.integralView;
      TextView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.receiveView;
      QSSkinButtonView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself must be a QSSkinConstraintLayout; any other root type raises
      // ClassCastException.
      return new JdIntegralCommonViewReceiveSmallBinding((QSSkinConstraintLayout) rootView,
          closeView, integralView, receiveView, textView);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
