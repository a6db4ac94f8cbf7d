/*
 * Binds the four views of the view_consult_health_center_top layout: an image, a title, an intro
 * text and a linear container. inflate places the layout's views directly into the supplied parent
 * and binds that parent, so the binding's root is the caller's own container. bind checks each id
 * in field order and throws a NullPointerException naming the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultHealthCenterTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Despite its name this is a QSSkinLinearLayout, not an image view, so image-specific methods
   * are not available on it.
   */
  @NonNull
  public final QSSkinLinearLayout imgFoot;

  @NonNull
  public final QSSkinImageView imgTop;

  @NonNull
  public final QSSkinTextView textIntro;

  @NonNull
  public final QSSkinTextView textTitle;

  private ViewConsultHealthCenterTopBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout imgFoot, @NonNull QSSkinImageView imgTop,
      @NonNull QSSkinTextView textIntro, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.imgFoot = imgFoot;
    this.imgTop = imgTop;
    this.textIntro = textIntro;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultHealthCenterTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated non-null, so a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and discards the return value; bind then runs on
    // parent, which must therefore contain every required id.
    inflater.inflate(R.layout.view_consult_health_center_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultHealthCenterTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imgFoot, imgTop, textIntro, textTitle. If imgTop is missing, the break leaves id
    // at R.id.imgTop and the two text views are not checked.
    missingId: {
      id = R.id.imgFoot;
      QSSkinLinearLayout imgFoot = ViewBindings.findChildViewById(rootView, id);
      if (imgFoot == null) {
        break missingId;
      }

      id = R.id.imgTop;
      QSSkinImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.textIntro;
      QSSkinTextView textIntro = ViewBindings.findChildViewById(rootView, id);
      if (textIntro == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewConsultHealthCenterTopBinding(rootView, imgFoot, imgTop, textIntro, textTitle);
    }
    // Reached only after a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
