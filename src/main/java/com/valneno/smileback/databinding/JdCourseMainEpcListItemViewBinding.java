/*
 * Gives typed access to 17 child views of the jd_course_main_epc_list_item_view layout, all of
 * them QSSkin view classes, under a QSSkinConstraintLayout root. The inflate overloads build the
 * tree from the layout resource and pass it to bind. bind finds each child by id in a fixed order
 * and returns an instance holding them all, or throws an exception that names the first id it
 * could not find. The public final fields are set once in the private constructor, so after bind
 * they point at the same views for the whole life of the instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseMainEpcListItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * bottomLine is a plain QSSkinView, so only View methods are available through it.
   */
  @NonNull
  public final QSSkinView bottomLine;

  @NonNull
  public final QSSkinTextView contentItem;

  @NonNull
  public final QSSkinImageView imgItemAudio;

  @NonNull
  public final QSSkinImageView imgItemFav;

  @NonNull
  public final QSSkinImageView imgItemVideo;

  /**
   * This field is typed as QSSkinView, not QSSkinImageView, so only plain View methods are
   * available through it.
   */
  @NonNull
  public final QSSkinView imgItemVideoShadow;

  /**
   * layoutAll has the same class as the root but is a separate view, because the lookup in bind
   * searches below rootView and never matches rootView itself.
   */
  @NonNull
  public final QSSkinConstraintLayout layoutAll;

  @NonNull
  public final QSSkinLinearLayout layoutInfo;

  @NonNull
  public final QSSkinFrameLayout layoutItemVideo;

  @NonNull
  public final QSSkinLinearLayout layoutVideoTime;

  @NonNull
  public final QSSkinTextView textItemAudioPerson;

  @NonNull
  public final QSSkinTextView textItemAudioTime;

  @NonNull
  public final QSSkinTextView textItemFav;

  @NonNull
  public final QSSkinTextView textItemLook;

  @NonNull
  public final QSSkinTextView textItemVideoDuration;

  @NonNull
  public final QSSkinTextView titleItem;

  @NonNull
  public final QSSkinFrameLayout typeLayout;

  /**
   * Parameters are matched to fields by position. Seven are QSSkinTextView and three are
   * QSSkinImageView, so swapping any two of the same type compiles and silently binds the wrong
   * view to a field.
   */
  private JdCourseMainEpcListItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomLine, @NonNull QSSkinTextView contentItem,
      @NonNull QSSkinImageView imgItemAudio, @NonNull QSSkinImageView imgItemFav,
      @NonNull QSSkinImageView imgItemVideo, @NonNull QSSkinView imgItemVideoShadow,
      @NonNull QSSkinConstraintLayout layoutAll, @NonNull QSSkinLinearLayout layoutInfo,
      @NonNull QSSkinFrameLayout layoutItemVideo, @NonNull QSSkinLinearLayout layoutVideoTime,
      @NonNull QSSkinTextView textItemAudioPerson, @NonNull QSSkinTextView textItemAudioTime,
      @NonNull QSSkinTextView textItemFav, @NonNull QSSkinTextView textItemLook,
      @NonNull QSSkinTextView textItemVideoDuration, @NonNull QSSkinTextView titleItem,
      @NonNull QSSkinFrameLayout typeLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentItem = contentItem;
    this.imgItemAudio = imgItemAudio;
    this.imgItemFav = imgItemFav;
    this.imgItemVideo = imgItemVideo;
    this.imgItemVideoShadow = imgItemVideoShadow;
    this.layoutAll = layoutAll;
    this.layoutInfo = layoutInfo;
    this.layoutItemVideo = layoutItemVideo;
    this.layoutVideoTime = layoutVideoTime;
    this.textItemAudioPerson = textItemAudioPerson;
    this.textItemAudioTime = textItemAudioTime;
    this.textItemFav = textItemFav;
    this.textItemLook = textItemLook;
    this.textItemVideoDuration = textItemVideoDuration;
    this.titleItem = titleItem;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainEpcListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainEpcListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The addView call below attaches it
    // only on request, and it fails if parent is null.
    View root = inflater.inflate(R.layout.jd_course_main_epc_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainEpcListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first null. For example, if textItemFav and titleItem are both
      // absent, the twelve lookups before textItemFav succeed, the message names textItemFav, and
      // titleItem is never looked up.
      id = R.id.bottomLine;
      // The found view is cast to the declared type on assignment, so an id that points at a view
      // of another class throws ClassCastException instead of being reported as missing.
      QSSkinView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contentItem;
      QSSkinTextView contentItem = ViewBindings.findChildViewById(rootView, id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.imgItemAudio;
      QSSkinImageView imgItemAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAudio == null) {
        break missingId;
      }

      id = R.id.imgItemFav;
      QSSkinImageView imgItemFav = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFav == null) {
        break missingId;
      }

      id = R.id.imgItemVideo;
      QSSkinImageView imgItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVideo == null) {
        break missingId;
      }

      id = R.id.imgItemVideoShadow;
      QSSkinView imgItemVideoShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVideoShadow == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      // This lookup only reaches descendants of rootView, so the layout must nest a view with the
      // layoutAll id under its root.
      QSSkinConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      QSSkinLinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutItemVideo;
      QSSkinFrameLayout layoutItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideoTime;
      QSSkinLinearLayout layoutVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTime == null) {
        break missingId;
      }

      id = R.id.textItemAudioPerson;
      QSSkinTextView textItemAudioPerson = ViewBindings.findChildViewById(rootView, id);
      if (textItemAudioPerson == null) {
        break missingId;
      }

      id = R.id.textItemAudioTime;
      QSSkinTextView textItemAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemAudioTime == null) {
        break missingId;
      }

      id = R.id.textItemFav;
      QSSkinTextView textItemFav = ViewBindings.findChildViewById(rootView, id);
      if (textItemFav == null) {
        break missingId;
      }

      id = R.id.textItemLook;
      QSSkinTextView textItemLook = ViewBindings.findChildViewById(rootView, id);
      if (textItemLook == null) {
        break missingId;
      }

      id = R.id.textItemVideoDuration;
      QSSkinTextView textItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textItemVideoDuration == null) {
        break missingId;
      }

      id = R.id.titleItem;
      QSSkinTextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      QSSkinFrameLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The root is cast only after all 17 lookups succeed, so a root that is not a
      // QSSkinConstraintLayout throws ClassCastException only once every child has been found.
      return new JdCourseMainEpcListItemViewBinding((QSSkinConstraintLayout) rootView, bottomLine,
          contentItem, imgItemAudio, imgItemFav, imgItemVideo, imgItemVideoShadow, layoutAll,
          layoutInfo, layoutItemVideo, layoutVideoTime, textItemAudioPerson, textItemAudioTime,
          textItemFav, textItemLook, textItemVideoDuration, titleItem, typeLayout);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into the
    // package:type/entry form, and the NullPointerException message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
