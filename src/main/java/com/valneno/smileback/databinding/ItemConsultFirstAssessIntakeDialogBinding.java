/*
 * Binds the icon, name, price, status image and title container from the
 * item_consult_first_assess_intake_dialog layout to typed fields. inflate puts the layout's views
 * directly into the caller's parent and binds that parent, so the parent serves as the root. bind
 * resolves the five IDs in a fixed order and throws with the name of the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemConsultFirstAssessIntakeDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView intakeIcon;

  @NonNull
  public final AppCompatTextView intakeName;

  @NonNull
  public final AppCompatTextView intakePrice;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final LinearLayout titleLayout;

  private ItemConsultFirstAssessIntakeDialogBinding(@NonNull View rootView,
      @NonNull AppCompatImageView intakeIcon, @NonNull AppCompatTextView intakeName,
      @NonNull AppCompatTextView intakePrice, @NonNull AppCompatImageView status,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.intakeIcon = intakeIcon;
    this.intakeName = intakeName;
    this.intakePrice = intakePrice;
    this.status = status;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultFirstAssessIntakeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, yet null is still caught here and reported with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches the views to parent and returns nothing useful to bind, so the
    // lookup below runs against parent.
    inflater.inflate(R.layout.item_consult_first_assess_intake_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemConsultFirstAssessIntakeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the block is left at the first miss. For example, if
    // both status and title_layout are missing, only status is reported.
    missingId: {
      id = R.id.intake_icon;
      AppCompatImageView intakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (intakeIcon == null) {
        break missingId;
      }

      id = R.id.intake_name;
      AppCompatTextView intakeName = ViewBindings.findChildViewById(rootView, id);
      if (intakeName == null) {
        break missingId;
      }

      id = R.id.intake_price;
      AppCompatTextView intakePrice = ViewBindings.findChildViewById(rootView, id);
      if (intakePrice == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemConsultFirstAssessIntakeDialogBinding(rootView, intakeIcon, intakeName,
          intakePrice, status, titleLayout);
    }
    // id holds the missing view's ID, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
