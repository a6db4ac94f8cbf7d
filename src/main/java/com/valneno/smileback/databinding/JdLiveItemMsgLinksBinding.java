/*
 * Wraps the link-card layout so callers reach its icon, title and description views through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds every required
 * child by id before it builds the instance. The constructor is private, so bind is the only way
 * to create one. A missing child stops construction with an exception that names that id, so an
 * instance never holds a null view.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdLiveItemMsgLinksBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivLinkIcon;

  @NonNull
  public final TextView tvLinkDesc;

  @NonNull
  public final TextView tvLinkTitle;

  private JdLiveItemMsgLinksBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivLinkIcon, @NonNull TextView tvLinkDesc,
      @NonNull TextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivLinkIcon = ivLinkIcon;
    this.tvLinkDesc = tvLinkDesc;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemMsgLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMsgLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false and attaching is done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.jd_live_item_msg_links, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMsgLinksBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found.
    // For example, if tvLinkDesc is absent, id equals R.id.tvLinkDesc when control reaches the
    // throw below.
    missingId: {
      id = R.id.ivLinkIcon;
      QMUIRadiusImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.tvLinkDesc;
      TextView tvLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDesc == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must be a
      // QMUIConstraintLayout, or this cast throws ClassCastException.
      return new JdLiveItemMsgLinksBinding((QMUIConstraintLayout) rootView, ivLinkIcon, tvLinkDesc,
          tvLinkTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
