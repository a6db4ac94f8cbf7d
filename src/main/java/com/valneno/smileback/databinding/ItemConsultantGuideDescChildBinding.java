/*
 * Binds one child row of a guide description: a help text, a point image and a text view. The
 * row's layout is inflated straight into a caller's container. inflate attaches the content to
 * parent and then binds parent, so the binding's root is the container. bind looks up help, point
 * and text in that order and throws a NullPointerException naming the first absent one.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ItemConsultantGuideDescChildBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final QMUIRadiusImageView2 point;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private; bind is the only caller and has already null-checked each view.
   */
  private ItemConsultantGuideDescChildBinding(@NonNull View rootView, @NonNull AppCompatTextView help,
      @NonNull QMUIRadiusImageView2 point, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.help = help;
    this.point = point;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantGuideDescChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent when no container is given.
    Objects.requireNonNull(parent, "parent");
    // Because parent is bound, not a fresh root, calling inflate repeatedly on one container gives
    // lookups that search all rows added so far. A lookup can therefore return a view from an
    // earlier row.
    inflater.inflate(R.layout.item_consultant_guide_desc_child, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemConsultantGuideDescChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup exits here with id still set to the view not found.
    missingId: {
      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.point;
      QMUIRadiusImageView2 point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemConsultantGuideDescChildBinding(rootView, help, point, text);
    }
    // For example, if the point view is missing, id is R.id.point and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
