/*
 * Binds the views of the consult_item_consultant_time layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds each required child by id in a fixed order and builds the instance only when
 * all six exist. The constructor is private, so bind is the only way in, and every field of an
 * instance therefore holds a non-null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.smileback.R;

/**
 * One bookable day in the consultant's time grid: month, day, weekday, and either the free count or the full label.
 */
public final class ConsultItemConsultantTimeBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind casts it to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView tvTimeMonthConsultTimeItem;

  @NonNull
  public final QSSkinTextView tvTimeDayConsultTimeItem;

  @NonNull
  public final QSSkinTextView tvTimeWeekConsultTimeItem;

  @NonNull
  public final QMUILinearLayout layoutCountTitleConsultTimeItem;

  @NonNull
  public final AppCompatTextView tvCountConsultTimeItem;

  @NonNull
  public final AppCompatTextView tvFullConsultTimeItem;

  /**
   * Stores views that bind has already found; because it is private, no caller outside bind can
   * hand it a null view.
   */
  private ConsultItemConsultantTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView tvTimeMonthConsultTimeItem,
      @NonNull QSSkinTextView tvTimeDayConsultTimeItem,
      @NonNull QSSkinTextView tvTimeWeekConsultTimeItem,
      @NonNull QMUILinearLayout layoutCountTitleConsultTimeItem,
      @NonNull AppCompatTextView tvCountConsultTimeItem,
      @NonNull AppCompatTextView tvFullConsultTimeItem) {
    this.rootView = rootView;
    this.tvTimeMonthConsultTimeItem = tvTimeMonthConsultTimeItem;
    this.tvTimeDayConsultTimeItem = tvTimeDayConsultTimeItem;
    this.tvTimeWeekConsultTimeItem = tvTimeWeekConsultTimeItem;
    this.layoutCountTitleConsultTimeItem = layoutCountTitleConsultTimeItem;
    this.tvCountConsultTimeItem = tvCountConsultTimeItem;
    this.tvFullConsultTimeItem = tvFullConsultTimeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root's layout_ attributes
    // from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so inflate returns this item's own root
    // rather than the parent and bind searches the right tree. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.consult_item_consultant_time, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one, here tvTimeMonthConsultTimeItem before any later id.
      id = R.id.tvTimeMonthConsultTimeItem;
      QSSkinTextView tvTimeMonthConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonthConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvTimeDayConsultTimeItem;
      QSSkinTextView tvTimeDayConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDayConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvTimeWeekConsultTimeItem;
      QSSkinTextView tvTimeWeekConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWeekConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.layoutCountTitleConsultTimeItem;
      QMUILinearLayout layoutCountTitleConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountTitleConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvCountConsultTimeItem;
      AppCompatTextView tvCountConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvFullConsultTimeItem;
      AppCompatTextView tvFullConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFullConsultTimeItem == null) {
        break missingId;
      }

      return new ConsultItemConsultantTimeBinding((ConstraintLayout) rootView,
          tvTimeMonthConsultTimeItem,
          tvTimeDayConsultTimeItem,
          tvTimeWeekConsultTimeItem,
          layoutCountTitleConsultTimeItem,
          tvCountConsultTimeItem,
          tvFullConsultTimeItem);
    }
    // Turns the failing id into its resource name, in the form package:type/entry (for example
    // ending in id/tvFullConsultTimeItem), so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
