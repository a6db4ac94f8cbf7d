/*
 * Gives typed access to three views under one root: a QSSkinLinearLayout field named btnDoIntake
 * and two text views. inflate adds the layout's views into the caller's parent and binds that
 * parent rather than a new root. bind looks the IDs up in order and builds the binding only when
 * all three are found; otherwise it throws, naming the first missing ID by its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultIntakeScheduleViewBinding implements ViewBinding {
  /**
   * Set from the view given to bind; after inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout btnDoIntake;

  @NonNull
  public final QSSkinTextView btnDoIntakeText;

  @NonNull
  public final QSSkinTextView tvIntakeScheduleTitle;

  private JdHomeConsultIntakeScheduleViewBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout btnDoIntake, @NonNull QSSkinTextView btnDoIntakeText,
      @NonNull QSSkinTextView tvIntakeScheduleTitle) {
    this.rootView = rootView;
    this.btnDoIntake = btnDoIntake;
    this.btnDoIntakeText = btnDoIntakeText;
    this.tvIntakeScheduleTitle = tvIntakeScheduleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultIntakeScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check turns a null parent into an immediate, named NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views are attached to it and parent is returned, so parent
    // is what bind searches.
    inflater.inflate(R.layout.jd_home_consult_intake_schedule_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultIntakeScheduleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup. If btn_do_intake and btn_do_intake_text resolve but
    // tv_intake_schedule_title does not, the break leaves id at that last ID.
    missingId: {
      id = R.id.btn_do_intake;
      QSSkinLinearLayout btnDoIntake = ViewBindings.findChildViewById(rootView, id);
      if (btnDoIntake == null) {
        break missingId;
      }

      id = R.id.btn_do_intake_text;
      QSSkinTextView btnDoIntakeText = ViewBindings.findChildViewById(rootView, id);
      if (btnDoIntakeText == null) {
        break missingId;
      }

      id = R.id.tv_intake_schedule_title;
      QSSkinTextView tvIntakeScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeScheduleTitle == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above was checked.
      return new JdHomeConsultIntakeScheduleViewBinding(rootView, btnDoIntake, btnDoIntakeText,
          tvIntakeScheduleTitle);
    }
    // Builds the exception text from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
