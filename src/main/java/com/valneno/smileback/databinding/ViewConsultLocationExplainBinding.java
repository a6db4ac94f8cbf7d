/*
 * Gives typed access to the icon and title of the location explanation layout, whose root is a
 * skin-aware constraint layout. Both inflate overloads delegate to bind. bind requires both
 * children and checks icon first, so an icon that is missing is reported even when the title is
 * also missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultLocationExplainBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView icon;

  @NonNull
  public final QSSkinTextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private ViewConsultLocationExplainBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView icon, @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultLocationExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultLocationExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is decided separately below.
    View root = inflater.inflate(R.layout.view_consult_location_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultLocationExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      QSSkinImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the bound root is not a
      // QSSkinConstraintLayout.
      return new ViewConsultLocationExplainBinding((QSSkinConstraintLayout) rootView, icon, title);
    }
    // getResourceName gives the name of id in package:type/entry form, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
