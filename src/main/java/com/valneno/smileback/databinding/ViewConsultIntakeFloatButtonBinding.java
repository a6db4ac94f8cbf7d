/*
 * Binds the three views of the view_consult_intake_float_button layout: a clickable-looking
 * container, a rounded icon and a text label. inflate adds the layout into the given parent and
 * binds that parent, so getRoot returns the parent. bind looks up the ids in turn and throws a
 * NullPointerException naming the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewConsultIntakeFloatButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names are camelCase while their ids are snake_case (button_view, float_icon,
   * float_text), so searching layouts by field name will not find the ids.
   */
  @NonNull
  public final QMUILinearLayout buttonView;

  @NonNull
  public final QMUIRadiusImageView2 floatIcon;

  @NonNull
  public final AppCompatTextView floatText;

  private ViewConsultIntakeFloatButtonBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout buttonView, @NonNull QMUIRadiusImageView2 floatIcon,
      @NonNull AppCompatTextView floatText) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.floatIcon = floatIcon;
    this.floatText = floatText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultIntakeFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent rather than returning a detached view, so bind must search
    // parent.
    inflater.inflate(R.layout.view_consult_intake_float_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultIntakeFloatButtonBinding bind(@NonNull View rootView) {
    int id;
    // Order is button_view, float_icon, float_text; only the first absent id is reported, e.g. a
    // missing float_icon stops before float_text is tried.
    missingId: {
      id = R.id.button_view;
      QMUILinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.float_icon;
      QMUIRadiusImageView2 floatIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatIcon == null) {
        break missingId;
      }

      id = R.id.float_text;
      AppCompatTextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      return new ViewConsultIntakeFloatButtonBinding(rootView, buttonView, floatIcon, floatText);
    }
    // Runs only after a break and turns the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
