/*
 * Keeps typed references to the root and twelve named children of one inflated layout, so a caller
 * can reach each child without searching the view tree again. Instances come only from the static
 * methods. inflate builds the tree from the layout resource, attaches it when asked, and hands the
 * root to bind. bind finds each child by id in a fixed order and either passes them all to the
 * private constructor or throws. All references are final, so a binding stays tied to one view
 * tree.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemCatalogueLevel1AudioBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor. bind throws before construction if any
   * child is absent, so none of these fields is null on a built binding.
   */
  @NonNull
  public final AppCompatTextView courseCachedView;

  @NonNull
  public final AppCompatTextView courseDateView;

  @NonNull
  public final AppCompatTextView courseLearnedProgressViewAudio;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final QSSkinImageView courseLockView;

  @NonNull
  public final QSSkinButtonView courseTaskView;

  @NonNull
  public final AppCompatTextView courseTimeLockView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final AppCompatImageView imgAudioDate;

  @NonNull
  public final AppCompatImageView imgLast;

  @NonNull
  public final AppCompatImageView imgTextLock;

  @NonNull
  public final QMUILinearLayout layoutBottomInfo;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument.
   */
  private JdCourseItemCatalogueLevel1AudioBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView courseCachedView, @NonNull AppCompatTextView courseDateView,
      @NonNull AppCompatTextView courseLearnedProgressViewAudio,
      @NonNull QMUILinearLayout courseLineView, @NonNull QSSkinImageView courseLockView,
      @NonNull QSSkinButtonView courseTaskView, @NonNull AppCompatTextView courseTimeLockView,
      @NonNull AppCompatTextView courseTitleView, @NonNull AppCompatImageView imgAudioDate,
      @NonNull AppCompatImageView imgLast, @NonNull AppCompatImageView imgTextLock,
      @NonNull QMUILinearLayout layoutBottomInfo) {
    this.rootView = rootView;
    this.courseCachedView = courseCachedView;
    this.courseDateView = courseDateView;
    this.courseLearnedProgressViewAudio = courseLearnedProgressViewAudio;
    this.courseLineView = courseLineView;
    this.courseLockView = courseLockView;
    this.courseTaskView = courseTaskView;
    this.courseTimeLockView = courseTimeLockView;
    this.courseTitleView = courseTitleView;
    this.imgAudioDate = imgAudioDate;
    this.imgLast = imgLast;
    this.imgTextLock = imgTextLock;
    this.layoutBottomInfo = layoutBottomInfo;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel1AudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1AudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams of the parent's type. Attaching
    // is left to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level1_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel1AudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view about to be found, and a null result breaks out of
    // this block, skipping later lookups and the constructor. Example: if course_cached_view
    // exists but course_date_view does not, id holds R.id.course_date_view at the break, the ten
    // lookups after it never run, and the exception names that id.
    missingId: {
      id = R.id.course_cached_view;
      // findChildViewById searches rootView's descendants, not rootView itself.
      AppCompatTextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      id = R.id.course_date_view;
      AppCompatTextView courseDateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDateView == null) {
        break missingId;
      }

      id = R.id.course_learned_progress_view_audio;
      AppCompatTextView courseLearnedProgressViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (courseLearnedProgressViewAudio == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QMUILinearLayout courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_lock_view;
      QSSkinImageView courseLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseLockView == null) {
        break missingId;
      }

      id = R.id.course_task_view;
      QSSkinButtonView courseTaskView = ViewBindings.findChildViewById(rootView, id);
      if (courseTaskView == null) {
        break missingId;
      }

      id = R.id.courseTimeLockView;
      AppCompatTextView courseTimeLockView = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeLockView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.imgAudioDate;
      AppCompatImageView imgAudioDate = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioDate == null) {
        break missingId;
      }

      id = R.id.imgLast;
      AppCompatImageView imgLast = ViewBindings.findChildViewById(rootView, id);
      if (imgLast == null) {
        break missingId;
      }

      id = R.id.imgTextLock;
      AppCompatImageView imgTextLock = ViewBindings.findChildViewById(rootView, id);
      if (imgTextLock == null) {
        break missingId;
      }

      id = R.id.layoutBottomInfo;
      QMUILinearLayout layoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInfo == null) {
        break missingId;
      }

      // rootView must be a QMUIConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new JdCourseItemCatalogueLevel1AudioBinding((QMUIConstraintLayout) rootView,
          courseCachedView, courseDateView, courseLearnedProgressViewAudio, courseLineView,
          courseLockView, courseTaskView, courseTimeLockView, courseTitleView, imgAudioDate,
          imgLast, imgTextLock, layoutBottomInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
