/*
 * Holds typed references to the twelve views of the jd_course_widget_time_view layout, so callers
 * reach them without repeated lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and then hands that parent to bind. bind finds every view by ID and
 * either builds the holder through the private constructor or throws when one is absent. The
 * parent therefore acts as the root: getRoot returns the same ViewGroup that was passed to
 * inflate, not a separate child.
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

public final class JdCourseWidgetTimeViewBinding implements ViewBinding {
  /**
   * When created through inflate this is the parent ViewGroup itself, because the layout's views
   * are added into it rather than under a root of their own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutDayHour;

  @NonNull
  public final QMUILinearLayout layoutDayType;

  @NonNull
  public final QMUILinearLayout layoutHourType;

  @NonNull
  public final TextView textDayHourUnit;

  @NonNull
  public final TextView textDayUnit;

  @NonNull
  public final AppCompatTextView textHourUnit;

  @NonNull
  public final TextView textMinuteUnit;

  @NonNull
  public final AppCompatTextView timeDayHourView;

  @NonNull
  public final AppCompatTextView timeDayView;

  /**
   * The hour, minute and second views are declared as QMUIRoundButton while the day views are
   * AppCompatTextView. The assignment in bind casts each found view to these types, so the layout
   * must use a compatible class for each ID or binding fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton timeHourView;

  @NonNull
  public final QMUIRoundButton timeMinuteView;

  @NonNull
  public final QMUIRoundButton timeSecondView;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private JdCourseWidgetTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutDayHour, @NonNull QMUILinearLayout layoutDayType,
      @NonNull QMUILinearLayout layoutHourType, @NonNull TextView textDayHourUnit,
      @NonNull TextView textDayUnit, @NonNull AppCompatTextView textHourUnit,
      @NonNull TextView textMinuteUnit, @NonNull AppCompatTextView timeDayHourView,
      @NonNull AppCompatTextView timeDayView, @NonNull QMUIRoundButton timeHourView,
      @NonNull QMUIRoundButton timeMinuteView, @NonNull QMUIRoundButton timeSecondView) {
    this.rootView = rootView;
    this.layoutDayHour = layoutDayHour;
    this.layoutDayType = layoutDayType;
    this.layoutHourType = layoutHourType;
    this.textDayHourUnit = textDayHourUnit;
    this.textDayUnit = textDayUnit;
    this.textHourUnit = textHourUnit;
    this.textMinuteUnit = textMinuteUnit;
    this.timeDayHourView = timeDayHourView;
    this.timeDayView = timeDayView;
    this.timeHourView = timeHourView;
    this.timeMinuteView = timeMinuteView;
    this.timeSecondView = timeSecondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseWidgetTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This variant has no parent-less form, because the inflated views go straight into the
    // parent, which then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent;
    // that is what lets bind(parent) find them.
    inflater.inflate(R.layout.jd_course_widget_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseWidgetTimeViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when a lookup fails and the labeled block is
    // left, the error below can name exactly that ID.
    int id;
    missingId: {
      id = R.id.layoutDayHour;
      // Lookups run in a fixed order and stop at the first null. For example, if only
      // time_minute_view is absent, the first ten lookups succeed and id still holds
      // R.id.time_minute_view when the block is left.
      QMUILinearLayout layoutDayHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayHour == null) {
        break missingId;
      }

      id = R.id.layoutDayType;
      QMUILinearLayout layoutDayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayType == null) {
        break missingId;
      }

      id = R.id.layoutHourType;
      QMUILinearLayout layoutHourType = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourType == null) {
        break missingId;
      }

      id = R.id.text_day_hour_unit;
      TextView textDayHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (textDayHourUnit == null) {
        break missingId;
      }

      id = R.id.text_day_unit;
      TextView textDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (textDayUnit == null) {
        break missingId;
      }

      id = R.id.text_hour_unit;
      AppCompatTextView textHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (textHourUnit == null) {
        break missingId;
      }

      id = R.id.text_minute_unit;
      TextView textMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (textMinuteUnit == null) {
        break missingId;
      }

      id = R.id.time_day_hour_view;
      AppCompatTextView timeDayHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeDayHourView == null) {
        break missingId;
      }

      id = R.id.time_day_view;
      AppCompatTextView timeDayView = ViewBindings.findChildViewById(rootView, id);
      if (timeDayView == null) {
        break missingId;
      }

      id = R.id.time_hour_view;
      QMUIRoundButton timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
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

      return new JdCourseWidgetTimeViewBinding(rootView, layoutDayHour, layoutDayType,
          layoutHourType, textDayHourUnit, textDayUnit, textHourUnit, textMinuteUnit,
          timeDayHourView, timeDayView, timeHourView, timeMinuteView, timeSecondView);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name of the
    // form package:id/entry, such as com.valneno.smileback:id/time_minute_view, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
