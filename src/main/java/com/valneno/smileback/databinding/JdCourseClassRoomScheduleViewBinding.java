/*
 * Holds typed references to the three children of the jd_course_class_room_schedule_view layout,
 * two AppCompatImageViews and one RecyclerView, under a QMUIConstraintLayout root. inflate builds
 * the view tree and passes its root to bind, which looks up each child by id and throws, naming
 * the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseClassRoomScheduleViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgScheduleGoBack;

  @NonNull
  public final AppCompatImageView imgScheduleGuide;

  @NonNull
  public final RecyclerView rvClassRoomSchedule;

  private JdCourseClassRoomScheduleViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgScheduleGoBack, @NonNull AppCompatImageView imgScheduleGuide,
      @NonNull RecyclerView rvClassRoomSchedule) {
    this.rootView = rootView;
    this.imgScheduleGoBack = imgScheduleGoBack;
    this.imgScheduleGuide = imgScheduleGuide;
    this.rvClassRoomSchedule = rvClassRoomSchedule;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be generated. Using false keeps the returned view
    // as the layout root, which bind needs, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.jd_course_class_room_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomScheduleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: img_schedule_go_back, img_schedule_guide, rv_class_room_schedule. The
    // first null result breaks out with id still set to it, and control jumps to the exception.
    missingId: {
      id = R.id.img_schedule_go_back;
      AppCompatImageView imgScheduleGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleGoBack == null) {
        break missingId;
      }

      id = R.id.img_schedule_guide;
      AppCompatImageView imgScheduleGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleGuide == null) {
        break missingId;
      }

      id = R.id.rv_class_room_schedule;
      RecyclerView rvClassRoomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvClassRoomSchedule == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong class
      // fails with ClassCastException rather than the missing-view exception.
      return new JdCourseClassRoomScheduleViewBinding((QMUIConstraintLayout) rootView,
          imgScheduleGoBack, imgScheduleGuide, rvClassRoomSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
