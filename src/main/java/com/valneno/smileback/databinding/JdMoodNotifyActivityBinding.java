/*
 * Holds the views of a layout with hourPickerView and minutePickerView separated by colonView
 * inside pickerLayout, plus setView, statusView and the topLine and bottomLine views. inflate
 * builds the tree from the layout resource and passes its root to bind. bind fetches all eight
 * children by id and stops at the first missing one. The private constructor stores them in final
 * fields that callers read directly, with the root reached through getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdMoodNotifyActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView colonView;

  @NonNull
  public final ScrollPickerView hourPickerView;

  @NonNull
  public final ScrollPickerView minutePickerView;

  /**
   * Found by id below the root, so it is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final QSSkinButtonView setView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final View topLine;

  private JdMoodNotifyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView colonView,
      @NonNull ScrollPickerView hourPickerView, @NonNull ScrollPickerView minutePickerView,
      @NonNull ConstraintLayout pickerLayout, @NonNull QSSkinButtonView setView,
      @NonNull StatusView statusView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.colonView = colonView;
    this.hourPickerView = hourPickerView;
    this.minutePickerView = minutePickerView;
    this.pickerLayout = pickerLayout;
    this.setView = setView;
    this.statusView = statusView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodNotifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodNotifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately, so the returned binding wraps root itself
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.jd_mood_notify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodNotifyActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so if bottom_line and top_line are both absent, the
      // message names bottom_line.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.colon_view;
      TextView colonView = ViewBindings.findChildViewById(rootView, id);
      if (colonView == null) {
        break missingId;
      }

      id = R.id.hour_picker_view;
      ScrollPickerView hourPickerView = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerView == null) {
        break missingId;
      }

      id = R.id.minute_picker_view;
      ScrollPickerView minutePickerView = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerView == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      // findChildViewById returns whatever type is assigned, so a view with this id that is not a
      // ConstraintLayout fails here with ClassCastException rather than coming back null.
      ConstraintLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.set_view;
      QSSkinButtonView setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException, not the missing-id exception.
      return new JdMoodNotifyActivityBinding((ConstraintLayout) rootView, bottomLine, colonView,
          hourPickerView, minutePickerView, pickerLayout, setView, statusView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
