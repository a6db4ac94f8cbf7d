/*
 * Holds typed references to the views of the jd_integral_common_view_receive_big layout: three
 * TextViews and a QSSkinButtonView under a QSSkinConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind, which finds each child by id and constructs the
 * instance. bind can also wrap a tree that was inflated elsewhere. Every field is non-null once an
 * instance exists, because bind throws before construction if any lookup fails.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdIntegralCommonViewReceiveBigBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final TextView integralView;

  @NonNull
  public final QSSkinButtonView receiveView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so only bind creates instances and every field has already passed its null check.
   */
  private JdIntegralCommonViewReceiveBigBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView desView, @NonNull TextView integralView,
      @NonNull QSSkinButtonView receiveView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.desView = desView;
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
  public static JdIntegralCommonViewReceiveBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the root gets layout
    // parameters suited to it, and attaching is done separately below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.jd_integral_common_view_receive_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break leaves it at the first missing view. For
    // example, if desView is found but integralView is not, the message names integralView and
    // textView is never searched.
    missingId: {
      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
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

      // Throws ClassCastException if the supplied root is not a QSSkinConstraintLayout.
      return new JdIntegralCommonViewReceiveBigBinding((QSSkinConstraintLayout) rootView, desView,
          integralView, receiveView, textView);
    }
    // Converts the numeric id to its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
