/*
 * Binds the equity item layout, whose root is a LinearLayout holding an image view and a title
 * text view. Either inflate method parses jd_member_center_item_equity and hands the root to bind.
 * bind finds both children by id and returns a holder of the three views, or throws if either
 * child is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCenterItemEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jdMemberCenterImageView;

  @NonNull
  public final TextView jdMemberCenterTitleView;

  private JdMemberCenterItemEquityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jdMemberCenterImageView, @NonNull TextView jdMemberCenterTitleView) {
    this.rootView = rootView;
    this.jdMemberCenterImageView = jdMemberCenterImageView;
    this.jdMemberCenterTitleView = jdMemberCenterTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterItemEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterItemEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, while parent
    // still provides layout params; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.jd_member_center_item_equity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterItemEquityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The image view is looked up first, so if both views are missing the exception names
    // jd_member_center_image_view.
    missingId: {
      id = R.id.jd_member_center_image_view;
      ImageView jdMemberCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterImageView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_title_view;
      TextView jdMemberCenterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException instead of the missing-view exception.
      return new JdMemberCenterItemEquityBinding((LinearLayout) rootView, jdMemberCenterImageView,
          jdMemberCenterTitleView);
    }
    // Turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
