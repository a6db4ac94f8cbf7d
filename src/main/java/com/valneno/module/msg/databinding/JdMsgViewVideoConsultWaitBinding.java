/*
 * Holds the loading-title TextView of a video-consult wait view, bound through the parent it was
 * inflated into. inflate attaches the layout's views into parent at once and then calls bind on
 * parent, which searches it for the TextView.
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

public final class JdMsgViewVideoConsultWaitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitleLoading;

  private JdMsgViewVideoConsultWaitBinding(@NonNull View rootView, @NonNull TextView tvTitleLoading) {
    this.rootView = rootView;
    this.tvTitleLoading = tvTitleLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgViewVideoConsultWaitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though annotated NonNull: a null parent fails here with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_msg_view_video_consult_wait, parent);
    // Binding on parent makes it the holder's root; other views already in parent share the same
    // search space.
    return bind(parent);
  }

  @NonNull
  public static JdMsgViewVideoConsultWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitleLoading;
      TextView tvTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoading == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so only a missing tvTitleLoading can make
      // bind fail.
      return new JdMsgViewVideoConsultWaitBinding(rootView, tvTitleLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
