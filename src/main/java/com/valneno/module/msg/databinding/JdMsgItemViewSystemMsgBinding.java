/*
 * Holds the views of one system-message item: an icon, a large image, a see-detail LinearLayout
 * and the content, time and title TextViews, all under a LinearLayout root. The layout can be
 * inflated through either inflate overload or an existing root bound directly; both paths end in
 * bind. bind finds the six children by id one after another, and a holder is built only if all six
 * exist; otherwise bind throws, naming the first id that is missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgItemViewSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSystemMsgIcon;

  @NonNull
  public final AppCompatImageView jdMsgLargeImageView;

  @NonNull
  public final LinearLayout jdMsgSeeDetailView;

  @NonNull
  public final TextView tvSystemMsgContent;

  @NonNull
  public final TextView tvSystemMsgTime;

  @NonNull
  public final TextView tvSystemMsgTitle;

  private JdMsgItemViewSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSystemMsgIcon, @NonNull AppCompatImageView jdMsgLargeImageView, @NonNull LinearLayout jdMsgSeeDetailView, @NonNull TextView tvSystemMsgContent, @NonNull TextView tvSystemMsgTime, @NonNull TextView tvSystemMsgTitle) {
    this.rootView = rootView;
    this.ivSystemMsgIcon = ivSystemMsgIcon;
    this.jdMsgLargeImageView = jdMsgLargeImageView;
    this.jdMsgSeeDetailView = jdMsgSeeDetailView;
    this.tvSystemMsgContent = tvSystemMsgContent;
    this.tvSystemMsgTime = tvSystemMsgTime;
    this.tvSystemMsgTitle = tvSystemMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgItemViewSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no params until the caller
    // attaches getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgItemViewSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent as the source of layout params but without attaching; addView does the
    // attaching only when attachToParent is true, and bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.jd_msg_item_view_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgItemViewSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run icon, large image, see-detail, content, time, title; if say the time and
    // title views are both absent, the break at the time lookup reports the time id and the title
    // is never searched.
    missingId: {
      id = R.id.ivSystemMsgIcon;
      AppCompatImageView ivSystemMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMsgIcon == null) {
        break missingId;
      }

      id = R.id.jd_msg_large_image_view;
      AppCompatImageView jdMsgLargeImageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgLargeImageView == null) {
        break missingId;
      }

      id = R.id.jd_msg_see_detail_view;
      LinearLayout jdMsgSeeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgSeeDetailView == null) {
        break missingId;
      }

      id = R.id.tvSystemMsgContent;
      TextView tvSystemMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgContent == null) {
        break missingId;
      }

      id = R.id.tvSystemMsgTime;
      TextView tvSystemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgTime == null) {
        break missingId;
      }

      id = R.id.tvSystemMsgTitle;
      TextView tvSystemMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsgTitle == null) {
        break missingId;
      }

      // Reached only once all six views are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new JdMsgItemViewSystemMsgBinding((LinearLayout) rootView, ivSystemMsgIcon, jdMsgLargeImageView, jdMsgSeeDetailView, tvSystemMsgContent, tvSystemMsgTime, tvSystemMsgTitle);
    }
    // Converts the id left by the break into its resource name, so the NullPointerException
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
