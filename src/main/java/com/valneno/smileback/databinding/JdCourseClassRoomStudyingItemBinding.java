/*
 * Gives typed references to the views of R.layout.jd_course_class_room_studying_item, so callers
 * can reach each child without calling findViewById again. The inflate methods build the view tree
 * and pass it to bind. bind looks up 25 children by ID, then either builds the binding through the
 * private constructor or throws an exception that names the first missing ID. The root must be a
 * QMUIConstraintLayout. An instance holds nothing beyond the views it was given.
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
import com.valneno.module.course.room.view.JDCourseClassRoomStudyProgressView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Implements ViewBinding so generic code can call getRoot(). Instances come only from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class JdCourseClassRoomStudyingItemBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and exposed through getRoot(), which returns it
   * with its QMUIConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Each public field below is final and set once from bind. Each is non-null because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final QMUILinearLayout btnBottom;

  @NonNull
  public final AppCompatImageView imgIconType;

  @NonNull
  public final AppCompatImageView imgStudyAllFinish;

  @NonNull
  public final AppCompatImageView imgStudyHomework;

  @NonNull
  public final AppCompatImageView imgStudyQrCode;

  @NonNull
  public final AppCompatImageView imgStudyTypeAudio;

  @NonNull
  public final QMUIRadiusImageView2 imgStudyingItem;

  @NonNull
  public final AppCompatImageView imgStudyingPlay;

  @NonNull
  public final QMUILinearLayout layoutIconLock;

  @NonNull
  public final QMUILinearLayout layoutImgStudyItem;

  @NonNull
  public final QMUIRoundLinearLayout layoutRedMsg;

  @NonNull
  public final QMUILinearLayout layoutSecond;

  @NonNull
  public final QMUILinearLayout layoutStudyCatalogue;

  @NonNull
  public final QMUILinearLayout layoutStudyImgCover;

  @NonNull
  public final QMUILinearLayout layoutStudyNoProgress;

  @NonNull
  public final QMUIConstraintLayout layoutStudyProgress;

  @NonNull
  public final QMUILinearLayout layoutStudyWork;

  @NonNull
  public final QMUIConstraintLayout layoutThird;

  @NonNull
  public final JDCourseClassRoomStudyProgressView progressStudy;

  @NonNull
  public final AppCompatTextView textIconLock;

  @NonNull
  public final AppCompatTextView textStudyHomework;

  @NonNull
  public final AppCompatTextView textStudySecond;

  @NonNull
  public final AppCompatTextView textStudyStartTime;

  @NonNull
  public final AppCompatTextView textStudyingName;

  @NonNull
  public final JDCourseEvaluateNumView textWorkCount;

  /**
   * Private, and reached only from bind, which has already null-checked every argument. Arguments
   * follow field declaration order, so adding a view means updating the fields, this signature,
   * the assignments and the call in bind together.
   */
  private JdCourseClassRoomStudyingItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout btnBottom, @NonNull AppCompatImageView imgIconType,
      @NonNull AppCompatImageView imgStudyAllFinish, @NonNull AppCompatImageView imgStudyHomework,
      @NonNull AppCompatImageView imgStudyQrCode, @NonNull AppCompatImageView imgStudyTypeAudio,
      @NonNull QMUIRadiusImageView2 imgStudyingItem, @NonNull AppCompatImageView imgStudyingPlay,
      @NonNull QMUILinearLayout layoutIconLock, @NonNull QMUILinearLayout layoutImgStudyItem,
      @NonNull QMUIRoundLinearLayout layoutRedMsg, @NonNull QMUILinearLayout layoutSecond,
      @NonNull QMUILinearLayout layoutStudyCatalogue, @NonNull QMUILinearLayout layoutStudyImgCover,
      @NonNull QMUILinearLayout layoutStudyNoProgress,
      @NonNull QMUIConstraintLayout layoutStudyProgress, @NonNull QMUILinearLayout layoutStudyWork,
      @NonNull QMUIConstraintLayout layoutThird,
      @NonNull JDCourseClassRoomStudyProgressView progressStudy,
      @NonNull AppCompatTextView textIconLock, @NonNull AppCompatTextView textStudyHomework,
      @NonNull AppCompatTextView textStudySecond, @NonNull AppCompatTextView textStudyStartTime,
      @NonNull AppCompatTextView textStudyingName,
      @NonNull JDCourseEvaluateNumView textWorkCount) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imgIconType = imgIconType;
    this.imgStudyAllFinish = imgStudyAllFinish;
    this.imgStudyHomework = imgStudyHomework;
    this.imgStudyQrCode = imgStudyQrCode;
    this.imgStudyTypeAudio = imgStudyTypeAudio;
    this.imgStudyingItem = imgStudyingItem;
    this.imgStudyingPlay = imgStudyingPlay;
    this.layoutIconLock = layoutIconLock;
    this.layoutImgStudyItem = layoutImgStudyItem;
    this.layoutRedMsg = layoutRedMsg;
    this.layoutSecond = layoutSecond;
    this.layoutStudyCatalogue = layoutStudyCatalogue;
    this.layoutStudyImgCover = layoutStudyImgCover;
    this.layoutStudyNoProgress = layoutStudyNoProgress;
    this.layoutStudyProgress = layoutStudyProgress;
    this.layoutStudyWork = layoutStudyWork;
    this.layoutThird = layoutThird;
    this.progressStudy = progressStudy;
    this.textIconLock = textIconLock;
    this.textStudyHomework = textStudyHomework;
    this.textStudySecond = textStudySecond;
    this.textStudyStartTime = textStudyStartTime;
    this.textStudyingName = textStudyingName;
    this.textWorkCount = textWorkCount;
  }

  /**
   * Returns the same instance that bind received as rootView; no new view is created.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_* attributes on the XML root are not turned into
   * layout params. The caller must supply params or add the view to a container that generates
   * them.
   */
  @NonNull
  public static JdCourseClassRoomStudyingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it and
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static JdCourseClassRoomStudyingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The parent still supplies layout params, and
    // the call returns the layout's own root instead of the parent, which is the starting view
    // bind needs.
    View root = inflater.inflate(R.layout.jd_course_class_room_studying_item, parent, false);
    // Adding the view by hand after inflation gives the same attachment as inflating with attach
    // true, but keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the child lookups, so a layout that lacks an expected ID throws here, during
    // inflation.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated and does no inflation itself. rootView must be
   * a QMUIConstraintLayout because of the cast at construction; otherwise a ClassCastException is
   * thrown after all lookups succeed.
   */
  @NonNull
  public static JdCourseClassRoomStudyingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // This labeled block acts as a forward jump. Each failed lookup breaks out with id still
    // holding the ID it just tried, so the code after the block knows which view was absent. For
    // example, if imgIconType and textWorkCount are both missing, the break happens at imgIconType
    // and only that name is reported.
    missingId: {
      id = R.id.btnBottom;
      // findChildViewById is generic, so the cast to QMUILinearLayout happens at this assignment.
      // A view that has this ID but a different class throws a ClassCastException here rather than
      // the missing-view error below.
      QMUILinearLayout btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.imgIconType;
      AppCompatImageView imgIconType = ViewBindings.findChildViewById(rootView, id);
      if (imgIconType == null) {
        break missingId;
      }

      id = R.id.imgStudyAllFinish;
      AppCompatImageView imgStudyAllFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyAllFinish == null) {
        break missingId;
      }

      id = R.id.imgStudyHomework;
      AppCompatImageView imgStudyHomework = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyHomework == null) {
        break missingId;
      }

      id = R.id.imgStudyQrCode;
      AppCompatImageView imgStudyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyQrCode == null) {
        break missingId;
      }

      id = R.id.imgStudyTypeAudio;
      AppCompatImageView imgStudyTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyTypeAudio == null) {
        break missingId;
      }

      id = R.id.imgStudyingItem;
      QMUIRadiusImageView2 imgStudyingItem = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyingItem == null) {
        break missingId;
      }

      id = R.id.imgStudyingPlay;
      AppCompatImageView imgStudyingPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyingPlay == null) {
        break missingId;
      }

      id = R.id.layoutIconLock;
      QMUILinearLayout layoutIconLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconLock == null) {
        break missingId;
      }

      id = R.id.layoutImgStudyItem;
      QMUILinearLayout layoutImgStudyItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStudyItem == null) {
        break missingId;
      }

      id = R.id.layoutRedMsg;
      QMUIRoundLinearLayout layoutRedMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedMsg == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      QMUILinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutStudyCatalogue;
      QMUILinearLayout layoutStudyCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyCatalogue == null) {
        break missingId;
      }

      id = R.id.layoutStudyImgCover;
      QMUILinearLayout layoutStudyImgCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyImgCover == null) {
        break missingId;
      }

      id = R.id.layoutStudyNoProgress;
      QMUILinearLayout layoutStudyNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyNoProgress == null) {
        break missingId;
      }

      id = R.id.layoutStudyProgress;
      QMUIConstraintLayout layoutStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyProgress == null) {
        break missingId;
      }

      id = R.id.layoutStudyWork;
      QMUILinearLayout layoutStudyWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyWork == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      QMUIConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.progressStudy;
      JDCourseClassRoomStudyProgressView progressStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressStudy == null) {
        break missingId;
      }

      id = R.id.textIconLock;
      AppCompatTextView textIconLock = ViewBindings.findChildViewById(rootView, id);
      if (textIconLock == null) {
        break missingId;
      }

      id = R.id.textStudyHomework;
      AppCompatTextView textStudyHomework = ViewBindings.findChildViewById(rootView, id);
      if (textStudyHomework == null) {
        break missingId;
      }

      id = R.id.textStudySecond;
      AppCompatTextView textStudySecond = ViewBindings.findChildViewById(rootView, id);
      if (textStudySecond == null) {
        break missingId;
      }

      id = R.id.textStudyStartTime;
      AppCompatTextView textStudyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStudyStartTime == null) {
        break missingId;
      }

      id = R.id.textStudyingName;
      AppCompatTextView textStudyingName = ViewBindings.findChildViewById(rootView, id);
      if (textStudyingName == null) {
        break missingId;
      }

      id = R.id.textWorkCount;
      JDCourseEvaluateNumView textWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (textWorkCount == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. rootView is cast here, not looked up.
      return new JdCourseClassRoomStudyingItemBinding((QMUIConstraintLayout) rootView, btnBottom,
          imgIconType, imgStudyAllFinish, imgStudyHomework, imgStudyQrCode, imgStudyTypeAudio,
          imgStudyingItem, imgStudyingPlay, layoutIconLock, layoutImgStudyItem, layoutRedMsg,
          layoutSecond, layoutStudyCatalogue, layoutStudyImgCover, layoutStudyNoProgress,
          layoutStudyProgress, layoutStudyWork, layoutThird, progressStudy, textIconLock,
          textStudyHomework, textStudySecond, textStudyStartTime, textStudyingName, textWorkCount);
    }
    // id holds the last ID assigned before the break. getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a mismatch between the layout and this class surfaces when the view
    // is created, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
