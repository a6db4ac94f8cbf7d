/*
 * Inflates the jd_course_detail_new_homework_tab_item layout and exposes its root and 15 views as
 * typed final fields. Both inflate overloads end in bind, which looks up 14 children by id in a
 * fixed order and throws on the first one missing. The fifteenth field, itemView, is not looked
 * up; it is the root itself. Construction is private, so every instance has all of its fields set
 * and non-null.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseDetailNewHomeworkTabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to QSSkinConstraintLayout, so any other root type fails the
   * cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomLine;

  @NonNull
  public final AppCompatImageView imgChapterRight;

  @NonNull
  public final QSSkinImageView imgItemLock;

  @NonNull
  public final QSSkinImageView imgItemNum;

  @NonNull
  public final QSSkinImageView imgItemType;

  /**
   * Points to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child with an itemView id.
   */
  @NonNull
  public final QSSkinConstraintLayout itemView;

  @NonNull
  public final QSSkinConstraintLayout layoutNumber;

  @NonNull
  public final QSSkinView layoutTop;

  @NonNull
  public final QSSkinTextView textItemChapter;

  @NonNull
  public final QSSkinButtonView textItemHomeworkArea;

  @NonNull
  public final QSSkinButtonView textItemMakeHomework;

  @NonNull
  public final QSSkinButtonView textItemMyHomework;

  @NonNull
  public final QSSkinTextView textItemNum;

  @NonNull
  public final QSSkinTextView textItemQuestionType;

  @NonNull
  public final QSSkinTextView textItemTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private JdCourseDetailNewHomeworkTabItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomLine, @NonNull AppCompatImageView imgChapterRight,
      @NonNull QSSkinImageView imgItemLock, @NonNull QSSkinImageView imgItemNum,
      @NonNull QSSkinImageView imgItemType, @NonNull QSSkinConstraintLayout itemView,
      @NonNull QSSkinConstraintLayout layoutNumber, @NonNull QSSkinView layoutTop,
      @NonNull QSSkinTextView textItemChapter, @NonNull QSSkinButtonView textItemHomeworkArea,
      @NonNull QSSkinButtonView textItemMakeHomework, @NonNull QSSkinButtonView textItemMyHomework,
      @NonNull QSSkinTextView textItemNum, @NonNull QSSkinTextView textItemQuestionType,
      @NonNull QSSkinTextView textItemTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgChapterRight = imgChapterRight;
    this.imgItemLock = imgItemLock;
    this.imgItemNum = imgItemNum;
    this.imgItemType = imgItemType;
    this.itemView = itemView;
    this.layoutNumber = layoutNumber;
    this.layoutTop = layoutTop;
    this.textItemChapter = textItemChapter;
    this.textItemHomeworkArea = textItemHomeworkArea;
    this.textItemMakeHomework = textItemMakeHomework;
    this.textItemMyHomework = textItemMyHomework;
    this.textItemNum = textItemNum;
    this.textItemQuestionType = textItemQuestionType;
    this.textItemTitle = textItemTitle;
  }

  /**
   * Returns the root that was passed to bind, the same instance as itemView.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static JdCourseDetailNewHomeworkTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailNewHomeworkTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, since attachToRoot is false. inflate
    // therefore returns the item's own root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.jd_course_detail_new_homework_tab_item, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailNewHomeworkTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The id variable is updated before each lookup, so after a break it still holds the failing
    // id. The checks stop at the first view that is absent.
    missingId: {
      id = R.id.bottomLine;
      QSSkinView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgChapterRight;
      AppCompatImageView imgChapterRight = ViewBindings.findChildViewById(rootView, id);
      if (imgChapterRight == null) {
        break missingId;
      }

      id = R.id.imgItemLock;
      QSSkinImageView imgItemLock = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLock == null) {
        break missingId;
      }

      id = R.id.imgItemNum;
      QSSkinImageView imgItemNum = ViewBindings.findChildViewById(rootView, id);
      if (imgItemNum == null) {
        break missingId;
      }

      id = R.id.imgItemType;
      QSSkinImageView imgItemType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemType == null) {
        break missingId;
      }

      // Assigned by casting instead of by a lookup, so this step has no missing check. A root of
      // another type throws ClassCastException here, and only if the five lookups before it
      // succeeded.
      QSSkinConstraintLayout itemView = (QSSkinConstraintLayout) rootView;

      id = R.id.layoutNumber;
      QSSkinConstraintLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QSSkinView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textItemChapter;
      QSSkinTextView textItemChapter = ViewBindings.findChildViewById(rootView, id);
      if (textItemChapter == null) {
        break missingId;
      }

      id = R.id.textItemHomeworkArea;
      QSSkinButtonView textItemHomeworkArea = ViewBindings.findChildViewById(rootView, id);
      if (textItemHomeworkArea == null) {
        break missingId;
      }

      id = R.id.textItemMakeHomework;
      QSSkinButtonView textItemMakeHomework = ViewBindings.findChildViewById(rootView, id);
      if (textItemMakeHomework == null) {
        break missingId;
      }

      id = R.id.textItemMyHomework;
      QSSkinButtonView textItemMyHomework = ViewBindings.findChildViewById(rootView, id);
      if (textItemMyHomework == null) {
        break missingId;
      }

      id = R.id.textItemNum;
      QSSkinTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      id = R.id.textItemQuestionType;
      QSSkinTextView textItemQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (textItemQuestionType == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      QSSkinTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter; the same object also goes in as
      // itemView.
      return new JdCourseDetailNewHomeworkTabItemBinding((QSSkinConstraintLayout) rootView,
          bottomLine, imgChapterRight, imgItemLock, imgItemNum, imgItemType, itemView, layoutNumber,
          layoutTop, textItemChapter, textItemHomeworkArea, textItemMakeHomework,
          textItemMyHomework, textItemNum, textItemQuestionType, textItemTitle);
    }
    // Resolves the stored id to its "package:id/name" form for the exception text. For example, a
    // missing textItemNum gives "Missing required view with ID: <package>:id/textItemNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
