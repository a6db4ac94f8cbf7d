/*
 * Binds the record item layout: inflate parses jd_member_center_item_record and bind collects a
 * date text view, two image views and a title text view under a ConstraintLayout root. Two of the
 * four ids come from a different R class than the other two. bind checks them in a fixed order and
 * throws on the first one it cannot find, so a successful binding holds all four.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberCenterItemRecordBinding implements ViewBinding {
  /**
   * Set once from the cast root in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView typeView;

  private JdMemberCenterItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull ImageView typeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this app's R, even though some child ids inside it must match
    // the module's R.
    View root = inflater.inflate(R.layout.jd_member_center_item_record, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with false means a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterItemRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.date_view;
      // date_view is checked first, so a layout missing it reports date_view even if other views
      // are also missing.
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // This id and the title_view id come from com.valneno.module.R, not this app's R. The
      // layout must use those shared ids, or the lookup returns null and bind throws.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // type_view uses this app's R again, after the two shared-id lookups.
      id = R.id.type_view;
      ImageView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new JdMemberCenterItemRecordBinding((ConstraintLayout) rootView, dateView, imageView,
          titleView, typeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
