/*
 * Binds the content TextView of a video-consult toast into a holder whose root is the parent it
 * was inflated into. inflate attaches the layout's views straight to parent and then binds on
 * parent, so lookups search the whole parent.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgViewVideoConsultToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvToastContent;

  private JdMsgViewVideoConsultToastBinding(@NonNull View rootView, @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgViewVideoConsultToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, before inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_msg_view_video_consult_toast, parent);
    // The root of the binding is parent, so getRoot returns the container the caller passed, not a
    // view from the layout.
    return bind(parent);
  }

  @NonNull
  public static JdMsgViewVideoConsultToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvToastContent;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // No cast is made; any root that contains the id yields a holder, and on a repeat inflation
      // into the same parent the first tvToastContent found is used.
      return new JdMsgViewVideoConsultToastBinding(rootView, tvToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
