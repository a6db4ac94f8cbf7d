/*
 * Binds a layout that is inflated straight into a caller-supplied parent instead of having a root
 * of its own. It then resolves three QMUI linear layouts, four unit text views, two AppCompat
 * value text views and three skinnable button views by id. The parent becomes the binding's root,
 * so getRoot returns whatever ViewGroup the caller passed. bind searches that root in a fixed
 * order and throws with the first missing view's resource name, so the public fields are never
 * null once an instance exists.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailRedTimeViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is the parent the layout was inflated into, not a view
   * declared by the layout itself.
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

  /**
   * Declared as AppCompatTextView while the other three unit labels are plain TextView; the
   * generic lookup in bind takes its type from this declaration, so a view of another class under
   * this id fails with ClassCastException when assigned.
   */
  @NonNull
  public final AppCompatTextView textHourUnit;

  @NonNull
  public final TextView textMinuteUnit;

  @NonNull
  public final AppCompatTextView timeDayHourView;

  @NonNull
  public final AppCompatTextView timeDayView;

  @NonNull
  public final QSSkinButtonView timeHourView;

  @NonNull
  public final QSSkinButtonView timeMinuteView;

  @NonNull
  public final QSSkinButtonView timeSecondView;

  private JdCourseDetailRedTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutDayHour, @NonNull QMUILinearLayout layoutDayType,
      @NonNull QMUILinearLayout layoutHourType, @NonNull TextView textDayHourUnit,
      @NonNull TextView textDayUnit, @NonNull AppCompatTextView textHourUnit,
      @NonNull TextView textMinuteUnit, @NonNull AppCompatTextView timeDayHourView,
      @NonNull AppCompatTextView timeDayView, @NonNull QSSkinButtonView timeHourView,
      @NonNull QSSkinButtonView timeMinuteView, @NonNull QSSkinButtonView timeSecondView) {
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
  public static JdCourseDetailRedTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here: inflate attaches into it and bind then searches it, so this
    // binding has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent and returns
    // parent, so its return value is ignored and parent itself is bound. Calling this twice on one
    // parent adds a second set of views.
    inflater.inflate(R.layout.jd_course_detail_red_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailRedTimeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Same labeled-block scheme: twelve lookups in field order, and a break carries the id of the
    // first view not found to the code after the block.
    missingId: {
      id = R.id.layoutDayHour;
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

      // From here the ids use snake_case resource names while the fields keep camelCase. The
      // mapping is fixed in these lines, so renaming an id in the layout means editing the
      // matching lookup.
      id = R.id.text_dayHour_unit;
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

      id = R.id.time_dayHour_view;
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
      QSSkinButtonView timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.time_minute_view;
      QSSkinButtonView timeMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteView == null) {
        break missingId;
      }

      id = R.id.time_second_view;
      QSSkinButtonView timeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent passes as long
      // as all twelve children are found under it.
      return new JdCourseDetailRedTimeViewBinding(rootView, layoutDayHour, layoutDayType,
          layoutHourType, textDayHourUnit, textDayUnit, textHourUnit, textMinuteUnit,
          timeDayHourView, timeDayView, timeHourView, timeMinuteView, timeSecondView);
    }
    // Reached only through a break; a missing time_second_view, for example, is reported by that
    // resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
