/*
 * Ties the system message layout to typed fields: a RecyclerView, a SmartRefreshLayout and a
 * StatusView, all under a ConstraintLayout root. Both inflate forms end in bind. bind looks up the
 * three ids in turn and either builds the binding with every view found or throws on the first id
 * that is missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valneno.module.msg.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdMsgActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSystemMsgList;

  @NonNull
  public final SmartRefreshLayout srlSystemMsgList;

  @NonNull
  public final StatusView statusSystemMsgList;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private JdMsgActivitySystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSystemMsgList, @NonNull SmartRefreshLayout srlSystemMsgList, @NonNull StatusView statusSystemMsgList) {
    this.rootView = rootView;
    this.rvSystemMsgList = rvSystemMsgList;
    this.srlSystemMsgList = srlSystemMsgList;
    this.statusSystemMsgList = statusSystemMsgList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the layout's own root rather than parent, which is what bind needs. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_msg_activity_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgActivitySystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block turns that id into the message.
    missingId: {
      id = R.id.rvSystemMsgList;
      RecyclerView rvSystemMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemMsgList == null) {
        break missingId;
      }

      id = R.id.srlSystemMsgList;
      SmartRefreshLayout srlSystemMsgList = ViewBindings.findChildViewById(rootView, id);
      if (srlSystemMsgList == null) {
        break missingId;
      }

      id = R.id.statusSystemMsgList;
      StatusView statusSystemMsgList = ViewBindings.findChildViewById(rootView, id);
      if (statusSystemMsgList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new JdMsgActivitySystemMsgBinding((ConstraintLayout) rootView, rvSystemMsgList, srlSystemMsgList, statusSystemMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
