/*
 * Wraps a layout with a single image view. inflate places the layout's views inside the given
 * parent and binds that parent. bind throws a NullPointerException naming the ID if the image view
 * cannot be found under the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewSpecialHelperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView helperBtnImage;

  private ConsultViewSpecialHelperBinding(@NonNull View rootView,
      @NonNull AppCompatImageView helperBtnImage) {
    this.rootView = rootView;
    this.helperBtnImage = helperBtnImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewSpecialHelperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_special_helper, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewSpecialHelperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.helper_btn_image;
      AppCompatImageView helperBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (helperBtnImage == null) {
        break missingId;
      }

      return new ConsultViewSpecialHelperBinding(rootView, helperBtnImage);
    }
    // Turns the numeric ID left over from the failed lookup into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
