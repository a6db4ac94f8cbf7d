/*
 * Binds the views of the jd_course_class_room_top_view layout, a QMUILinearLayout root with seven
 * required children such as the marquee, the teacher name text and the message count view. inflate
 * builds the layout and optionally attaches it, then defers to bind. bind finds each child under
 * the root in a fixed order and stops at the first absent one, throwing with that id's resource
 * name. Only a fully resolved set of views reaches the private constructor, so every public field
 * is non-null for the binding's lifetime.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.detail.view.JDCourseEvaluateNumView;
import com.valneno.module.course.room.utils.MarqueeView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class JdCourseClassRoomTopViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; a caller that adds this binding to a screen adds this view, not the
   * separate child fields.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgClassRoomPic;

  @NonNull
  public final AppCompatImageView imgClassRoomRight;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final QMUIRoundLinearLayout redMsgView;

  @NonNull
  public final AppCompatTextView textClassRoomMsgIntro;

  @NonNull
  public final AppCompatTextView textClassRoomTeacherName;

  @NonNull
  public final JDCourseEvaluateNumView textMsgCount;

  /**
   * Only bind calls this, after checking that all seven views are non-null.
   */
  private JdCourseClassRoomTopViewBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRadiusImageView2 imgClassRoomPic, @NonNull AppCompatImageView imgClassRoomRight,
      @NonNull MarqueeView marqueeView, @NonNull QMUIRoundLinearLayout redMsgView,
      @NonNull AppCompatTextView textClassRoomMsgIntro,
      @NonNull AppCompatTextView textClassRoomTeacherName, @NonNull JDCourseEvaluateNumView textMsgCount) {
    this.rootView = rootView;
    this.imgClassRoomPic = imgClassRoomPic;
    this.imgClassRoomRight = imgClassRoomRight;
    this.marqueeView = marqueeView;
    this.redMsgView = redMsgView;
    this.textClassRoomMsgIntro = textClassRoomMsgIntro;
    this.textClassRoomTeacherName = textClassRoomTeacherName;
    this.textMsgCount = textMsgCount;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.jd_course_class_room_top_view, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomTopViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id naming
    // the view that was not found.
    missingId: {
      id = R.id.imgClassRoomPic;
      QMUIRadiusImageView2 imgClassRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (imgClassRoomPic == null) {
        break missingId;
      }

      id = R.id.imgClassRoomRight;
      AppCompatImageView imgClassRoomRight = ViewBindings.findChildViewById(rootView, id);
      if (imgClassRoomRight == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.redMsgView;
      QMUIRoundLinearLayout redMsgView = ViewBindings.findChildViewById(rootView, id);
      if (redMsgView == null) {
        break missingId;
      }

      id = R.id.textClassRoomMsgIntro;
      AppCompatTextView textClassRoomMsgIntro = ViewBindings.findChildViewById(rootView, id);
      if (textClassRoomMsgIntro == null) {
        break missingId;
      }

      id = R.id.textClassRoomTeacherName;
      AppCompatTextView textClassRoomTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (textClassRoomTeacherName == null) {
        break missingId;
      }

      // Unlike the other lookups, the id is text_msg_count while the field is textMsgCount, so
      // searching the layout for the field name will not find it.
      id = R.id.text_msg_count;
      JDCourseEvaluateNumView textMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (textMsgCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUILinearLayout; any other root type throws
      // ClassCastException here.
      return new JdCourseClassRoomTopViewBinding((QMUILinearLayout) rootView, imgClassRoomPic,
          imgClassRoomRight, marqueeView, redMsgView, textClassRoomMsgIntro,
          textClassRoomTeacherName, textMsgCount);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
