/*
 * Binds the jd_course_item_bulk_chapter layout: a ConstraintLayout root holding a QSSkinTextView,
 * an image view, a QMUILinearLayout and three text views. inflate creates the root detached or
 * adds it to a parent. bind looks each child up in field order and either builds the binding or
 * throws with the name of the first missing id. Unlike the other lookups, lineView's id is read
 * from com.valneno.module.msg.R, so the layout's element must carry that resource id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemBulkChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * QSSkinTextView is required here. A plain TextView at this id would fail the cast performed
   * through bind's typed local.
   */
  @NonNull
  public final QSSkinTextView courseTitleView;

  @NonNull
  public final AppCompatImageView imgCheckStatus;

  @NonNull
  public final QMUILinearLayout lineView;

  @NonNull
  public final AppCompatTextView textDownloadStatus;

  @NonNull
  public final AppCompatTextView textItemSize;

  @NonNull
  public final AppCompatTextView textItemTime;

  private JdCourseItemBulkChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView courseTitleView, @NonNull AppCompatImageView imgCheckStatus,
      @NonNull QMUILinearLayout lineView, @NonNull AppCompatTextView textDownloadStatus,
      @NonNull AppCompatTextView textItemSize, @NonNull AppCompatTextView textItemTime) {
    this.rootView = rootView;
    this.courseTitleView = courseTitleView;
    this.imgCheckStatus = imgCheckStatus;
    this.lineView = lineView;
    this.textDownloadStatus = textDownloadStatus;
    this.textItemSize = textItemSize;
    this.textItemTime = textItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemBulkChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemBulkChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters. The view is added by addView below, so
    // a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.jd_course_item_bulk_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemBulkChapterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.imgCheckStatus;
      AppCompatImageView imgCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckStatus == null) {
        break missingId;
      }

      // This id comes from another module's R class. The lookup still searches under rootView, and
      // a miss is reported by resolving this same id.
      id = com.valneno.module.msg.R.id.lineView;
      QMUILinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textDownloadStatus;
      AppCompatTextView textDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadStatus == null) {
        break missingId;
      }

      id = R.id.text_item_size;
      AppCompatTextView textItemSize = ViewBindings.findChildViewById(rootView, id);
      if (textItemSize == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      AppCompatTextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      // rootView is cast last. The id checks above guarantee that all six children are non-null
      // before construction.
      return new JdCourseItemBulkChapterBinding((ConstraintLayout) rootView, courseTitleView,
          imgCheckStatus, lineView, textDownloadStatus, textItemSize, textItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
