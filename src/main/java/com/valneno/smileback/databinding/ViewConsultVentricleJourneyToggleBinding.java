/*
 * Binds the four views of the view_consult_ventricle_journey_toggle layout: a QMUILinearLayout, a
 * QMUIRadiusImageView2 and two text views. inflate attaches the layout's views to a required
 * parent and binds that parent, while bind can also be called on an existing view. Either way,
 * bind resolves each id beneath its root in a fixed order and throws a NullPointerException naming
 * the first id not found, so a returned instance always has all four fields set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewConsultVentricleJourneyToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout btnIntakeOpenJourney;

  @NonNull
  public final QMUIRadiusImageView2 ivIntakeOpenJourneyImage;

  @NonNull
  public final AppCompatTextView tvIntakeOpenJourneyDesc1;

  @NonNull
  public final AppCompatTextView tvIntakeOpenJourneyName;

  private ViewConsultVentricleJourneyToggleBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout btnIntakeOpenJourney,
      @NonNull QMUIRadiusImageView2 ivIntakeOpenJourneyImage,
      @NonNull AppCompatTextView tvIntakeOpenJourneyDesc1,
      @NonNull AppCompatTextView tvIntakeOpenJourneyName) {
    this.rootView = rootView;
    this.btnIntakeOpenJourney = btnIntakeOpenJourney;
    this.ivIntakeOpenJourneyImage = ivIntakeOpenJourneyImage;
    this.tvIntakeOpenJourneyDesc1 = tvIntakeOpenJourneyDesc1;
    this.tvIntakeOpenJourneyName = tvIntakeOpenJourneyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleJourneyToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so it must exist before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_consult_ventricle_journey_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleJourneyToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first null lookup; e.g. a layout without
    // ivIntakeOpenJourneyImage stops here with id equal to that id, and the two text views are
    // never searched.
    missingId: {
      id = R.id.btnIntakeOpenJourney;
      QMUILinearLayout btnIntakeOpenJourney = rootView.findViewById(id);
      if (btnIntakeOpenJourney == null) {
        break missingId;
      }

      id = R.id.ivIntakeOpenJourneyImage;
      QMUIRadiusImageView2 ivIntakeOpenJourneyImage = rootView.findViewById(id);
      if (ivIntakeOpenJourneyImage == null) {
        break missingId;
      }

      id = R.id.tvIntakeOpenJourneyDesc1;
      AppCompatTextView tvIntakeOpenJourneyDesc1 = rootView.findViewById(id);
      if (tvIntakeOpenJourneyDesc1 == null) {
        break missingId;
      }

      id = R.id.tvIntakeOpenJourneyName;
      AppCompatTextView tvIntakeOpenJourneyName = rootView.findViewById(id);
      if (tvIntakeOpenJourneyName == null) {
        break missingId;
      }

      // Only reached with all four views non-null.
      return new ViewConsultVentricleJourneyToggleBinding(rootView, btnIntakeOpenJourney,
          ivIntakeOpenJourneyImage, tvIntakeOpenJourneyDesc1, tvIntakeOpenJourneyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
