/*
 * Binds the jd_media_dialog_setting layout: a LinearLayout root with a line view and two text
 * views. Inflation runs through bind, which resolves the children in order. The snake_case ids are
 * exposed as camelCase fields. bind throws on the first child it cannot find instead of returning
 * a partly filled holder.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMediaDialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with the line_view id fits.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView rateView;

  @NonNull
  public final TextView shareView;

  private JdMediaDialogSettingBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView rateView, @NonNull TextView shareView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rateView = rateView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false; addView attaches the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so the code after the block can name the exact
    // missing child.
    missingId: {
      // All three ids in this layout come from this package's own R class.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rate_view;
      // findChildViewById searches below rootView, not rootView itself; a view whose class is not
      // TextView under this id throws ClassCastException.
      TextView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new JdMediaDialogSettingBinding((LinearLayout) rootView, lineView, rateView,
          shareView);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
