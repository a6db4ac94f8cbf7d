/*
 * Binds the child views of one layout resource to typed final fields so callers reach them without
 * repeated lookups. `inflate` adds the layout's views to a parent and then calls `bind` on that
 * parent. `bind` looks up all fourteen child IDs in a fixed order. It builds an instance only when
 * every one is found; otherwise it throws `NullPointerException` naming the first ID that was
 * absent.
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

/**
 * The constructor is private, so instances come only from `bind`, after every lookup has returned
 * a view; that is what makes every field non-null.
 */
public final class JdCourseDetailFlashTimeViewBinding implements ViewBinding {
  /**
   * Holds the view that `bind` searched. After `inflate` this is the caller's parent, not a view
   * created from the layout.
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
  public final AppCompatTextView timeDayOutSide;

  @NonNull
  public final AppCompatTextView timeDayOutView;

  @NonNull
  public final AppCompatTextView timeDayUnit;

  @NonNull
  public final AppCompatTextView timeDayView;

  @NonNull
  public final AppCompatTextView timeHourOutSide;

  @NonNull
  public final AppCompatTextView timeHourOutView;

  @NonNull
  public final AppCompatTextView timeHourUnit;

  @NonNull
  public final QMUIRoundButton timeHourView;

  /**
   * Unlike the neighbouring unit labels, this field is typed as a plain `TextView`, so only
   * `TextView` methods are available on it without a cast.
   */
  @NonNull
  public final TextView timeMinuteUnit;

  @NonNull
  public final QMUIRoundButton timeMinuteView;

  @NonNull
  public final QMUIRoundButton timeSecondView;

  /**
   * Only `bind` calls this, passing the views in the same order they were looked up.
   */
  private JdCourseDetailFlashTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutDayType, @NonNull QMUILinearLayout layoutNoOutSide,
      @NonNull QMUILinearLayout layoutOutSide, @NonNull AppCompatTextView timeDayOutSide,
      @NonNull AppCompatTextView timeDayOutView, @NonNull AppCompatTextView timeDayUnit,
      @NonNull AppCompatTextView timeDayView, @NonNull AppCompatTextView timeHourOutSide,
      @NonNull AppCompatTextView timeHourOutView, @NonNull AppCompatTextView timeHourUnit,
      @NonNull QMUIRoundButton timeHourView, @NonNull TextView timeMinuteUnit,
      @NonNull QMUIRoundButton timeMinuteView, @NonNull QMUIRoundButton timeSecondView) {
    this.rootView = rootView;
    this.layoutDayType = layoutDayType;
    this.layoutNoOutSide = layoutNoOutSide;
    this.layoutOutSide = layoutOutSide;
    this.timeDayOutSide = timeDayOutSide;
    this.timeDayOutView = timeDayOutView;
    this.timeDayUnit = timeDayUnit;
    this.timeDayView = timeDayView;
    this.timeHourOutSide = timeHourOutSide;
    this.timeHourOutView = timeHourOutView;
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

  @NonNull
  public static JdCourseDetailFlashTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotation is not checked at runtime, so this explicit test fails early with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflated hierarchy is attached to `parent`. The returned view is
    // ignored because the lookups below search from `parent` anyway.
    inflater.inflate(R.layout.jd_course_detail_flash_time_view, parent);
    // Binding against `parent` means the ID searches cover the parent's whole subtree, including
    // any children it already had, and `getRoot` will return `parent`.
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailFlashTimeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A `break` out of this labelled block skips the `return` and falls through to the throw. At
    // that point `id` still holds the ID whose lookup just failed.
    missingId: {
      id = R.id.layout_day_type;
      // The lookup searches the descendants of `rootView` for the ID. The result is assigned to
      // the declared field type, so a view of an unrelated class at this ID would fail with a
      // `ClassCastException` rather than return null.
      QMUILinearLayout layoutDayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayType == null) {
        break missingId;
      }

      id = R.id.layout_no_outSide;
      QMUILinearLayout layoutNoOutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOutSide == null) {
        break missingId;
      }

      id = R.id.layout_outSide;
      QMUILinearLayout layoutOutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutSide == null) {
        break missingId;
      }

      id = R.id.time_day_outSide;
      AppCompatTextView timeDayOutSide = ViewBindings.findChildViewById(rootView, id);
      if (timeDayOutSide == null) {
        break missingId;
      }

      id = R.id.time_day_outView;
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

      id = R.id.time_hour_outSide;
      AppCompatTextView timeHourOutSide = ViewBindings.findChildViewById(rootView, id);
      if (timeHourOutSide == null) {
        break missingId;
      }

      id = R.id.time_hour_outView;
      AppCompatTextView timeHourOutView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourOutView == null) {
        break missingId;
      }

      id = R.id.time_hour_unit;
      AppCompatTextView timeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeHourUnit == null) {
        break missingId;
      }

      id = R.id.time_hour_view;
      QMUIRoundButton timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.time_minute_unit;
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

      // This is reached only when all fourteen lookups returned a view.
      return new JdCourseDetailFlashTimeViewBinding(rootView, layoutDayType, layoutNoOutSide,
          layoutOutSide, timeDayOutSide, timeDayOutView, timeDayUnit, timeDayView, timeHourOutSide,
          timeHourOutView, timeHourUnit, timeHourView, timeMinuteUnit, timeMinuteView,
          timeSecondView);
    }
    // `getResourceName` turns the numeric ID into its full `package:type/name` form. For example,
    // if `time_minute_view` is absent, the loop stops there, and the message ends with that ID's
    // resource name. An ID unknown to the resources would throw `Resources.NotFoundException` here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
