/*
 * Binds the jd_course_item_homework layout, rooted at a LinearLayout, to fourteen final fields
 * that mix platform views, skinnable containers, QQ-face text views and a JDMemberTagView. Each
 * inflate overload hands the root to bind, which looks up all fourteen children in a fixed order
 * and throws a NullPointerException carrying the resource name of the first one missing. The
 * private constructor receives only views that were found, so a binding never holds a null field;
 * a view that is merely hidden in the layout still counts as present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseItemHomeworkBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final AppCompatImageView excellentView;

  @NonNull
  public final TextView favourView;

  @NonNull
  public final QSSkinFrameLayout feedLayout;

  @NonNull
  public final QMUIQQFaceView feedbackView;

  @NonNull
  public final QSSkinTextView feedbackViewStart;

  @NonNull
  public final QSSkinConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final JDMemberTagView memberTagView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final QSSkinLinearLayout pdfLayout;

  @NonNull
  public final QMUIRadiusImageView photoView;

  /**
   * Typed as plain View, so whatever class carries space_view in the layout is accepted by the
   * assignment.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final QMUIQQFaceView textView;

  /**
   * Takes the root plus the fourteen children in the same order bind resolves them; only bind
   * calls this.
   */
  private JdCourseItemHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentView, @NonNull AppCompatImageView excellentView,
      @NonNull TextView favourView, @NonNull QSSkinFrameLayout feedLayout,
      @NonNull QMUIQQFaceView feedbackView, @NonNull QSSkinTextView feedbackViewStart,
      @NonNull QSSkinConstraintLayout imageLayout, @NonNull ImageView imageView,
      @NonNull JDMemberTagView memberTagView, @NonNull TextView nameView,
      @NonNull QSSkinLinearLayout pdfLayout, @NonNull QMUIRadiusImageView photoView,
      @NonNull View spaceView, @NonNull QMUIQQFaceView textView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.excellentView = excellentView;
    this.favourView = favourView;
    this.feedLayout = feedLayout;
    this.feedbackView = feedbackView;
    this.feedbackViewStart = feedbackViewStart;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.memberTagView = memberTagView;
    this.nameView = nameView;
    this.pdfLayout = pdfLayout;
    this.photoView = photoView;
    this.spaceView = spaceView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A view found under the right id but of another class never reaches a break: the generic
    // lookup's result is cast on assignment, so it fails with ClassCastException instead.
    missingId: {
      id = R.id.comment_view;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.excellent_view;
      AppCompatImageView excellentView = ViewBindings.findChildViewById(rootView, id);
      if (excellentView == null) {
        break missingId;
      }

      id = R.id.favour_view;
      TextView favourView = ViewBindings.findChildViewById(rootView, id);
      if (favourView == null) {
        break missingId;
      }

      id = R.id.feedLayout;
      QSSkinFrameLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      QMUIQQFaceView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.feedback_view_start;
      QSSkinTextView feedbackViewStart = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewStart == null) {
        break missingId;
      }

      id = R.id.image_layout;
      QSSkinConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // R.id.imageView also appears in the group item binding with a QMUIRadiusImageView; each
      // binding searches only its own root, so one id can back different view classes across
      // layouts.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.member_tag_view;
      JDMemberTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      QSSkinLinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.photo_view;
      QMUIRadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // text_view is the last lookup; reaching the constructor means all fourteen searches
      // returned non-null.
      id = R.id.text_view;
      QMUIQQFaceView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new JdCourseItemHomeworkBinding((LinearLayout) rootView, commentView, excellentView,
          favourView, feedLayout, feedbackView, feedbackViewStart, imageLayout, imageView,
          memberTagView, nameView, pdfLayout, photoView, spaceView, textView);
    }
    // E.g. a layout lacking pdf_layout ends here with id set to R.id.pdf_layout after the first
    // ten lookups succeeded, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
