/*
 * Gives typed access to the five time text views (day, hour, minute, ms, second) of the
 * jd_group_time_view layout. inflate adds the layout into a required parent and passes that parent
 * to bind. bind resolves each view by ID in order and either returns a populated instance or
 * throws, naming the first ID not found. Because the parent is the root, getRoot returns that same
 * ViewGroup.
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

public final class JdGroupTimeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView timeDayView;

  @NonNull
  public final AppCompatTextView timeHourView;

  @NonNull
  public final AppCompatTextView timeMinuteView;

  @NonNull
  public final AppCompatTextView timeMsView;

  @NonNull
  public final AppCompatTextView timeSecondView;

  private JdGroupTimeViewBinding(@NonNull View rootView, @NonNull AppCompatTextView timeDayView,
      @NonNull AppCompatTextView timeHourView, @NonNull AppCompatTextView timeMinuteView,
      @NonNull AppCompatTextView timeMsView, @NonNull AppCompatTextView timeSecondView) {
    this.rootView = rootView;
    this.timeDayView = timeDayView;
    this.timeHourView = timeHourView;
    this.timeMinuteView = timeMinuteView;
    this.timeMsView = timeMsView;
    this.timeSecondView = timeSecondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdGroupTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views are inflated straight into it and it
    // then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind(parent) find the new views beneath it.
    inflater.inflate(R.layout.jd_group_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdGroupTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first missing view, with id then holding the failing ID.
    // If all five lookups succeed, the return inside exits before the error path.
    missingId: {
      id = R.id.time_day_view;
      AppCompatTextView timeDayView = ViewBindings.findChildViewById(rootView, id);
      if (timeDayView == null) {
        break missingId;
      }

      id = R.id.time_hour_view;
      AppCompatTextView timeHourView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourView == null) {
        break missingId;
      }

      id = R.id.time_minute_view;
      AppCompatTextView timeMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteView == null) {
        break missingId;
      }

      id = R.id.time_ms_view;
      AppCompatTextView timeMsView = ViewBindings.findChildViewById(rootView, id);
      if (timeMsView == null) {
        break missingId;
      }

      id = R.id.time_second_view;
      AppCompatTextView timeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondView == null) {
        break missingId;
      }

      return new JdGroupTimeViewBinding(rootView, timeDayView, timeHourView, timeMinuteView,
          timeMsView, timeSecondView);
    }
    // For example, a layout without time_ms_view passes the day, hour and minute checks and then
    // fails here with a message ending in id/time_ms_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
