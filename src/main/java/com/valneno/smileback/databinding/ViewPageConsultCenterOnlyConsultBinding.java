/*
 * Binds the two views of view_page_consult_center_only_consult, a ConsultsCardBox and an image
 * view, by inflating into a parent and then binding that parent; a missing id raises a
 * NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.consult.center.room.view.consults_card.ConsultsCardBox;
import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewPageConsultCenterOnlyConsultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConsultsCardBox consults;

  @NonNull
  public final AppCompatImageView divider;

  private ViewPageConsultCenterOnlyConsultBinding(@NonNull View rootView,
      @NonNull ConsultsCardBox consults, @NonNull AppCompatImageView divider) {
    this.rootView = rootView;
    this.consults = consults;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageConsultCenterOnlyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_page_consult_center_only_consult, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageConsultCenterOnlyConsultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consults;
      // The first lookup; if the card box is absent, the divider is never searched.
      ConsultsCardBox consults = rootView.findViewById(id);
      if (consults == null) {
        break missingId;
      }

      // The divider id comes from com.open.qskit.im.R rather than this app's R, so the lookup
      // succeeds only if the layout gives the image view that same id; a match must also be an
      // AppCompatImageView or the cast fails.
      id = com.open.qskit.im.R.id.divider;
      AppCompatImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewPageConsultCenterOnlyConsultBinding(rootView, consults, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
