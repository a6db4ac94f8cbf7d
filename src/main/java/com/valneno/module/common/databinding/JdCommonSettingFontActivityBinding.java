/*
 * Binds the jd_common_setting_font_activity layout: a LinearLayout root with a left text layout, a
 * right text view and a JDCommonFontSliderBar. inflate builds the view tree and can add it to a
 * parent. bind then checks that all three children exist before the constructor runs, so a binding
 * never holds a null view.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.valneno.module.common.setting.font.JDCommonFontSliderBar;

public final class JdCommonSettingFontActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftTextLayout;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final JDCommonFontSliderBar sliderBar;

  private JdCommonSettingFontActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftTextLayout, @NonNull TextView rightTextView,
      @NonNull JDCommonFontSliderBar sliderBar) {
    this.rootView = rootView;
    this.leftTextLayout = leftTextLayout;
    this.rightTextView = rightTextView;
    this.sliderBar = sliderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonSettingFontActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonSettingFontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is false. A parent given
    // here only supplies layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.jd_common_setting_font_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonSettingFontActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go left layout, right text, slider. The first one missing stops the chain with id
    // left at its value, so later children are not searched.
    missingId: {
      id = R.id.leftTextLayout;
      LinearLayout leftTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTextLayout == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.sliderBar;
      JDCommonFontSliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new JdCommonSettingFontActivityBinding((LinearLayout) rootView, leftTextLayout,
          rightTextView, sliderBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
