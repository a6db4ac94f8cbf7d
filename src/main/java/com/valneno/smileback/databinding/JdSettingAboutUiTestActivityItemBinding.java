/*
 * Binds the jd_setting_about_ui_test_activity_item layout, a LinearLayout row with a radio image
 * and a value text view. Inflation routes through bind, which looks up the radio image first and
 * the text second. If either is absent, bind throws and names the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdSettingAboutUiTestActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivRadio;

  @NonNull
  public final QSSkinTextView tvShowValue;

  private JdSettingAboutUiTestActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivRadio, @NonNull QSSkinTextView tvShowValue) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingAboutUiTestActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingAboutUiTestActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the method can return the layout root.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_setting_about_ui_test_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingAboutUiTestActivityItemBinding bind(@NonNull View rootView) {
    // For example, if iv_radio is found but tv_show_value is not, id ends at R.id.tv_show_value
    // and the exception names that view.
    int id;
    missingId: {
      id = R.id.iv_radio;
      QSSkinImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_show_value;
      QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowValue == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a LinearLayout; any other type raises
      // ClassCastException.
      return new JdSettingAboutUiTestActivityItemBinding((LinearLayout) rootView, ivRadio,
          tvShowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
