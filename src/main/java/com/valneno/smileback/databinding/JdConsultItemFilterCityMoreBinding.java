/*
 * Binds the jd_consult_item_filter_city_more layout: a ConstraintLayout root with a
 * QSSkinImageView ivNoMyCity and a QSSkinTextView tvNoMyCity. Inflation always ends in bind, which
 * finds the image and then the text. It either returns a binding with both set or throws, naming
 * the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultItemFilterCityMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivNoMyCity;

  @NonNull
  public final QSSkinTextView tvNoMyCity;

  private JdConsultItemFilterCityMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivNoMyCity, @NonNull QSSkinTextView tvNoMyCity) {
    this.rootView = rootView;
    this.ivNoMyCity = ivNoMyCity;
    this.tvNoMyCity = tvNoMyCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemFilterCityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemFilterCityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the right layout params. addView then runs
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_item_filter_city_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemFilterCityMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivNoMyCity;
      QSSkinImageView ivNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMyCity == null) {
        break missingId;
      }

      // If ivNoMyCity was found but tvNoMyCity is not, the break leaves id at R.id.tvNoMyCity, and
      // that name goes into the message.
      id = R.id.tvNoMyCity;
      QSSkinTextView tvNoMyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyCity == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new JdConsultItemFilterCityMoreBinding((ConstraintLayout) rootView, ivNoMyCity,
          tvNoMyCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
