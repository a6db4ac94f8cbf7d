/*
 * Binds a media item's divider image and its description, name and title text views, after
 * inflating that layout directly into a caller's container. inflate adds the layout's content to
 * parent and then calls bind on parent itself, so the binding's root is that container. bind
 * searches for the four views in a fixed order and builds the object only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ItemConsultVentricleMediaBinding implements ViewBinding {
  /**
   * Holds the container given to inflate or the view given to bind; it is typed View because its
   * concrete class is not fixed here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRmdMediaDivider;

  @NonNull
  public final AppCompatTextView tvRmdMediaDesc;

  @NonNull
  public final AppCompatTextView tvRmdMediaName;

  @NonNull
  public final AppCompatTextView tvRmdMediaTitle;

  private ItemConsultVentricleMediaBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRmdMediaDivider, @NonNull AppCompatTextView tvRmdMediaDesc,
      @NonNull AppCompatTextView tvRmdMediaName, @NonNull AppCompatTextView tvRmdMediaTitle) {
    this.rootView = rootView;
    this.ivRmdMediaDivider = ivRmdMediaDivider;
    this.tvRmdMediaDesc = tvRmdMediaDesc;
    this.tvRmdMediaName = tvRmdMediaName;
    this.tvRmdMediaTitle = tvRmdMediaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultVentricleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null container up front with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated content to parent because parent is non-null.
    inflater.inflate(R.layout.item_consult_ventricle_media, parent);
    // The lookups run under the whole parent, so views with the same ids that parent already holds
    // can be matched instead.
    return bind(parent);
  }

  @NonNull
  public static ItemConsultVentricleMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks the divider first and the title last. A failure breaks out with id naming that view.
    missingId: {
      id = R.id.ivRmdMediaDivider;
      AppCompatImageView ivRmdMediaDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRmdMediaDivider == null) {
        break missingId;
      }

      id = R.id.tvRmdMediaDesc;
      AppCompatTextView tvRmdMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRmdMediaDesc == null) {
        break missingId;
      }

      id = R.id.tvRmdMediaName;
      AppCompatTextView tvRmdMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvRmdMediaName == null) {
        break missingId;
      }

      id = R.id.tvRmdMediaTitle;
      AppCompatTextView tvRmdMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRmdMediaTitle == null) {
        break missingId;
      }

      return new ItemConsultVentricleMediaBinding(rootView, ivRmdMediaDivider, tvRmdMediaDesc,
          tvRmdMediaName, tvRmdMediaTitle);
    }
    // For example, if only the name view is missing, id is R.id.tvRmdMediaName and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
