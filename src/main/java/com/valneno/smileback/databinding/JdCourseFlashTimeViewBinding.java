/*
 * Holds direct references to the twelve child views of the jd_course_flash_time_view layout, so
 * callers can set them without repeated lookups. inflate adds the layout's children straight into
 * a caller-supplied parent, and bind then searches that same parent, so the parent itself becomes
 * the binding's root. bind resolves every required id in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it could not find. All fields are final and
 * set once by the private constructor, so a binding never holds partly filled references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseFlashTimeViewBinding implements ViewBinding {
  /**
   * The view passed to bind. When built through inflate this is the caller's parent, not a view
   * created from the layout, which is why it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutDayType;

  @NonNull
  public final QMUILinearLayout layoutNoOutSide;

  @NonNull
  public final QMUILinearLayout layoutOutSide;

  @NonNull
  public final AppCompatTextView timeDayOutView;

  @NonNull
  public final AppCompatTextView timeDayUnit;

  @NonNull
  public final AppCompatTextView timeDayView;

  @NonNull
  public final AppCompatTextView timeDetailOutSide;

  @NonNull
  public final AppCompatTextView timeHourUnit;

  /**
   * The hour, minute and second values are QMUIRoundButton instances. The layout must declare
   * those ids with that class or a subclass, otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton timeHourView;

  /**
   * Typed as plain TextView, unlike the other unit labels, so any TextView subclass declared at
   * this id in the layout binds here.
   */
  @NonNull
  public final TextView timeMinuteUnit;

  @NonNull
  public final QMUIRoundButton timeMinuteView;

  @NonNull
  public final QMUIRoundButton timeSecondView;

  private JdCourseFlashTimeViewBinding(@NonNull View rootView, @NonNull QMUILinearLayout layoutDayType,
      @NonNull QMUILinearLayout layoutNoOutSide, @NonNull QMUILinearLayout layoutOutSide,
      @NonNull AppCompatTextView timeDayOutView, @NonNull AppCompatTextView timeDayUnit,
      @NonNull AppCompatTextView timeDayView, @NonNull AppCompatTextView timeDetailOutSide,
      @NonNull AppCompatTextView timeHourUnit, @NonNull QMUIRoundButton timeHourView,
      @NonNull TextView timeMinuteUnit, @NonNull QMUIRoundButton timeMinuteView,
      @NonNull QMUIRoundButton timeSecondView) {
    this.rootView = rootView;
    this.layoutDayType = layoutDayType;
    this.layoutNoOutSide = layoutNoOutSide;
    this.layoutOutSide = layoutOutSide;
    this.timeDayOutView = timeDayOutView;
    this.timeDayUnit = timeDayUnit;
    this.timeDayView = timeDayView;
    this.timeDetailOutSide = timeDetailOutSide;
    this.timeHourUnit = timeHourUnit;
    this.timeHourView = timeHourView;
    this.timeMinuteUnit = timeMinuteUnit;
    this.timeMinuteView = timeMinuteView;
    this.timeSecondView = timeSecondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory here because the layout is inflated with attachment to it. Its
   * children are added to the parent immediately, and binding then looks the ids up beneath the
   * parent.
   */
  @NonNull
  public static JdCourseFlashTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails with the message "parent" before any inflation
    // happens, even when a caller ignores the @NonNull contract.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_flash_time_view, parent);
    // bind receives the parent, so getRoot later returns that parent.
    return bind(parent);
  }

  @NonNull
  public static JdCourseFlashTimeViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each lookup records its id before searching, so on a break the id variable holds exactly the
    // id that failed. A successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.layout_day_type;
      // findChildViewById is generic, so the declared local type acts as the cast. The first
      // missing id ends the search: for example, if layout_no_out_side is absent, the remaining
      // ten ids are never looked up.
      QMUILinearLayout layoutDayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayType == null) {
        break missingId;
      }

      id = R.id.layout_no_out_side;
      QMUILinearLayout layoutNoOutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOutSide == null) {
        break missingId;
      }

      id = R.id.layout_out_side;
      QMUILinearLayout layoutOutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutSide == null) {
        break missingId;
      }

      id = R.id.time_day_out_view;
      AppCompatTextView timeDayOutView = ViewBindings.findChildViewById(rootView, id);
      if (timeDayOutView == null) {
        break missingId;
      }

      id = R.id.time_day_unit;
      AppCompatTextView timeDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeDayUnit == null) {
        break missingId;
      }

      id = R.id.time_day_view;
      AppCompatTextView timeDayView = ViewBindings.findChildViewById(rootView, id);
      if (timeDayView == null) {
        break missingId;
      }

      // This id and the two unit ids below use camel-case resource names while the rest use
      // underscores. Each name must match the layout exactly.
      id = R.id.timeDetailOutSide;
      AppCompatTextView timeDetailOutSide = ViewBindings.findChildViewById(rootView, id);
      if (timeDetailOutSide == null) {
        break missingId;
      }

      id = R.id.timeHourUnit;
      AppCompatTextView timeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeHourUnit == null) {
        break missingId;
      }

      id = R.id.time_hour_view;
      QMUIRoundButton timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.timeMinuteUnit;
      TextView timeMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteUnit == null) {
        break missingId;
      }

      id = R.id.time_minute_view;
      QMUIRoundButton timeMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteView == null) {
        break missingId;
      }

      id = R.id.time_second_view;
      QMUIRoundButton timeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondView == null) {
        break missingId;
      }

      return new JdCourseFlashTimeViewBinding(rootView, layoutDayType, layoutNoOutSide,
          layoutOutSide, timeDayOutView, timeDayUnit, timeDayView, timeDetailOutSide, timeHourUnit,
          timeHourView, timeMinuteUnit, timeMinuteView, timeSecondView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing time_day_unit gives a message ending in "id/time_day_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
