/*
 * Binds the jd_integral_common_view_receive_tip layout: a close ImageView and two TextViews inside
 * a QSSkinConstraintLayout root. The inflate methods produce the tree and forward it to bind. bind
 * checks each of the three ids in turn before building the object. A missing view stops
 * construction and raises an exception carrying that view's resource name.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdIntegralCommonViewReceiveTipBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView integralView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after confirming each child exists.
   */
  private JdIntegralCommonViewReceiveTipBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView integralView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.integralView = integralView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdIntegralCommonViewReceiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout parameters on the root are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; it is joined to the parent in the
    // next step when requested. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.jd_integral_common_view_receive_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdIntegralCommonViewReceiveTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. id keeps the last
    // id tried, e.g. R.id.closeView when the very first lookup fails, in which case neither
    // TextView is searched.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a QSSkinConstraintLayout, otherwise ClassCastException.
      return new JdIntegralCommonViewReceiveTipBinding((QSSkinConstraintLayout) rootView, closeView,
          integralView, textView);
    }
    // Only reached by break; getResourceName gives the textual name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
