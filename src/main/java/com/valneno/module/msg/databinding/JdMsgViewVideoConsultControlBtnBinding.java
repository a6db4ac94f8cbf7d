/*
 * Binds the icon and name views of a video-consult control button, and unlike the other holders it
 * takes a required parent at inflation. inflate adds the layout's views straight into parent and
 * then calls bind on parent, so the holder's root is parent itself. bind finds the two views by id
 * anywhere under that root and throws, naming the first one missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.valneno.module.msg.R;

public final class JdMsgViewVideoConsultControlBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivControlBtnIcon;

  @NonNull
  public final QMUIAlphaTextView tvControlBtnName;

  private JdMsgViewVideoConsultControlBtnBinding(@NonNull View rootView, @NonNull AppCompatImageView ivControlBtnIcon, @NonNull QMUIAlphaTextView tvControlBtnName) {
    this.rootView = rootView;
    this.ivControlBtnIcon = ivControlBtnIcon;
    this.tvControlBtnName = tvControlBtnName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgViewVideoConsultControlBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the NonNull annotation, a null parent is rejected here with a NullPointerException
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent immediately, so there is no
    // detached stage and no attach flag.
    inflater.inflate(R.layout.jd_msg_view_video_consult_control_btn, parent);
    // Binds on parent, not on the inflated view; if parent already held a view with the same id,
    // for example from inflating this layout twice, the first match in child order is the one
    // bound.
    return bind(parent);
  }

  @NonNull
  public static JdMsgViewVideoConsultControlBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivControlBtnIcon;
      AppCompatImageView ivControlBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBtnIcon == null) {
        break missingId;
      }

      id = R.id.tvControlBtnName;
      QMUIAlphaTextView tvControlBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvControlBtnName == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type, including the parent passed by inflate, is
      // accepted as the root.
      return new JdMsgViewVideoConsultControlBtnBinding(rootView, ivControlBtnIcon, tvControlBtnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
