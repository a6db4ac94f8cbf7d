/*
 * Wraps the jd_media_download_course_item layout, whose root is a QSSkinConstraintLayout, in an
 * object with one final public field per required child view. The children are a QMUI radius
 * image, an AppCompatImageView, two QSSkinViews and three text views. inflate creates the layout
 * and hands it to bind. bind resolves the seven ids one after another and builds the binding only
 * when all of them are found. Otherwise it throws NullPointerException with the resource name of
 * the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdMediaDownloadCourseItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCourse;

  @NonNull
  public final AppCompatImageView imgItemCheckStatus;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinView line1;

  @NonNull
  public final QSSkinTextView textCatalogueNum;

  @NonNull
  public final QSSkinTextView textCatalogueSize;

  @NonNull
  public final QSSkinTextView textCourseName;

  private JdMediaDownloadCourseItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCourse, @NonNull AppCompatImageView imgItemCheckStatus,
      @NonNull QSSkinView line, @NonNull QSSkinView line1,
      @NonNull QSSkinTextView textCatalogueNum, @NonNull QSSkinTextView textCatalogueSize,
      @NonNull QSSkinTextView textCourseName) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.imgItemCheckStatus = imgItemCheckStatus;
    this.line = line;
    this.line1 = line1;
    this.textCatalogueNum = textCatalogueNum;
    this.textCatalogueSize = textCatalogueSize;
    this.textCourseName = textCourseName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item's own root, which bind
    // needs to cast. attachToParent is applied separately afterwards.
    View root = inflater.inflate(R.layout.jd_media_download_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadCourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imgCourse, imgItemCheckStatus, line, line1, textCatalogueNum,
    // textCatalogueSize, textCourseName. The first one that returns null stops the rest.
    missingId: {
      id = R.id.imgCourse;
      // Assigning the generic result to a typed local casts it. A view with this id but of another
      // class therefore fails with ClassCastException, not with the missing-view error.
      QMUIRadiusImageView2 imgCourse = ViewBindings.findChildViewById(rootView, R.id.imgCourse);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.imgItemCheckStatus;
      AppCompatImageView imgItemCheckStatus = ViewBindings.findChildViewById(rootView, R.id.imgItemCheckStatus);
      if (imgItemCheckStatus == null) {
        break missingId;
      }

      // line resolves through com.valneno.module.msg.R, while line1 and the rest use the
      // local R. The layout must carry both ids.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      QSSkinView line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textCatalogueNum;
      QSSkinTextView textCatalogueNum = ViewBindings.findChildViewById(rootView, R.id.textCatalogueNum);
      if (textCatalogueNum == null) {
        break missingId;
      }

      id = R.id.textCatalogueSize;
      QSSkinTextView textCatalogueSize = ViewBindings.findChildViewById(rootView, R.id.textCatalogueSize);
      if (textCatalogueSize == null) {
        break missingId;
      }

      id = R.id.textCourseName;
      QSSkinTextView textCourseName = ViewBindings.findChildViewById(rootView, R.id.textCourseName);
      if (textCourseName == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout or this cast throws.
      return new JdMediaDownloadCourseItemBinding((QSSkinConstraintLayout) rootView, imgCourse,
          imgItemCheckStatus, line, line1, textCatalogueNum, textCatalogueSize, textCourseName);
    }
    // getResourceName gives the package:id/entry form. For example, if only textCatalogueSize is
    // absent, the message ends in :id/textCatalogueSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
