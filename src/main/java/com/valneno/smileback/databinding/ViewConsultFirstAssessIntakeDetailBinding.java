/*
 * Binds one intake detail block by adding its layout into a caller-supplied parent and collecting
 * five children by id: an icon, a name, two LinearLayouts and a spacer view. inflate needs a
 * non-null parent and binds that parent, which becomes the root. bind fails with the resource name
 * of the first id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewConsultFirstAssessIntakeDetailBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView name;

  public final LinearLayout pics;

  public final LinearLayout textInfo;

  /**
   * Typed as a plain View, so any view class at view_space satisfies bind; only its presence is
   * checked.
   */
  public final View viewSpace;

  private ViewConsultFirstAssessIntakeDetailBinding(View rootView, AppCompatImageView icon,
      AppCompatTextView name, LinearLayout pics, LinearLayout textInfo, View viewSpace) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.pics = pics;
    this.textInfo = textInfo;
    this.viewSpace = viewSpace;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewConsultFirstAssessIntakeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is refused because the views are attached into it and then searched for under
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the non-null parent and discards the returned view, leaving bind to search the
    // parent.
    inflater.inflate(R.layout.view_consult_first_assess_intake_detail, parent);
    return bind(parent);
  }

  /**
   * Checks icon first and view_space last. If pics and text_info are both absent, the exception
   * names pics.
   */
  public static ViewConsultFirstAssessIntakeDetailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pics;
      LinearLayout pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.text_info;
      LinearLayout textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessIntakeDetailBinding(rootView, icon, name, pics, textInfo,
          viewSpace);
    }
    // Uses the id kept from the failed step, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
