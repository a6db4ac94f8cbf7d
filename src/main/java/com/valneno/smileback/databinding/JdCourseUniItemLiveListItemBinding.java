/*
 * Holds typed references to the fifteen views of the jd_course_uni_item_live_list_item layout: a
 * QSSkinConstraintLayout root and fourteen named children. Callers get an instance either from
 * inflate, which builds the layout from the resource and hands its root to bind, or by calling
 * bind on a root they already hold. bind looks up each child by id and calls the private
 * constructor only after every lookup has returned a view, so no field of a built instance is
 * null. All fields are final and are set once, in the constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.JDCourseLiveView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseUniItemLiveListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to this type before storing it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btUniLive;

  @NonNull
  public final QMUIRadiusImageView2 imgUniLive;

  @NonNull
  public final QSSkinImageView imgUniLivingGif;

  @NonNull
  public final QSSkinImageView imgUniLivingGifRight;

  @NonNull
  public final QSSkinConstraintLayout layoutHorizontalTop;

  @NonNull
  public final QSSkinConstraintLayout layoutLiveImg;

  @NonNull
  public final QSSkinConstraintLayout layoutRightInfo;

  @NonNull
  public final QSSkinLinearLayout layoutRightLiveStatus;

  @NonNull
  public final QSSkinImageView lineLeft;

  /**
   * The generic lookup in bind assigns this course-module view without a written cast, so a view
   * of another class under this id fails with ClassCastException at that assignment rather than
   * coming back null.
   */
  @NonNull
  public final JDCourseLiveView liveView;

  @NonNull
  public final QSSkinTextView textUniLivePersonNum;

  @NonNull
  public final QSSkinTextView textUniLiveStatus;

  @NonNull
  public final QSSkinTextView textUniLiveStatusRight;

  @NonNull
  public final QSSkinTextView textUniLiveTitle;

  private JdCourseUniItemLiveListItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btUniLive, @NonNull QMUIRadiusImageView2 imgUniLive,
      @NonNull QSSkinImageView imgUniLivingGif, @NonNull QSSkinImageView imgUniLivingGifRight,
      @NonNull QSSkinConstraintLayout layoutHorizontalTop,
      @NonNull QSSkinConstraintLayout layoutLiveImg,
      @NonNull QSSkinConstraintLayout layoutRightInfo,
      @NonNull QSSkinLinearLayout layoutRightLiveStatus, @NonNull QSSkinImageView lineLeft,
      @NonNull JDCourseLiveView liveView, @NonNull QSSkinTextView textUniLivePersonNum,
      @NonNull QSSkinTextView textUniLiveStatus, @NonNull QSSkinTextView textUniLiveStatusRight,
      @NonNull QSSkinTextView textUniLiveTitle) {
    this.rootView = rootView;
    this.btUniLive = btUniLive;
    this.imgUniLive = imgUniLive;
    this.imgUniLivingGif = imgUniLivingGif;
    this.imgUniLivingGifRight = imgUniLivingGifRight;
    this.layoutHorizontalTop = layoutHorizontalTop;
    this.layoutLiveImg = layoutLiveImg;
    this.layoutRightInfo = layoutRightInfo;
    this.layoutRightLiveStatus = layoutRightLiveStatus;
    this.lineLeft = lineLeft;
    this.liveView = liveView;
    this.textUniLivePersonNum = textUniLivePersonNum;
    this.textUniLiveStatus = textUniLiveStatus;
    this.textUniLiveStatusRight = textUniLiveStatusRight;
    this.textUniLiveTitle = textUniLiveTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniItemLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniItemLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; attach
    // is false so the call returns the inflated root itself rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.jd_course_uni_item_live_list_item, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniItemLiveListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return below and lands on the exception code; id
    // keeps the last id tried, so at that point it names the view that was not found.
    missingId: {
      id = R.id.btUniLive;
      // findChildViewById searches the children of rootView and their descendants for the id and
      // returns null when none matches.
      QSSkinButtonView btUniLive = ViewBindings.findChildViewById(rootView, id);
      if (btUniLive == null) {
        break missingId;
      }

      id = R.id.imgUniLive;
      QMUIRadiusImageView2 imgUniLive = ViewBindings.findChildViewById(rootView, id);
      if (imgUniLive == null) {
        break missingId;
      }

      id = R.id.imgUniLivingGif;
      QSSkinImageView imgUniLivingGif = ViewBindings.findChildViewById(rootView, id);
      if (imgUniLivingGif == null) {
        break missingId;
      }

      id = R.id.imgUniLivingGifRight;
      QSSkinImageView imgUniLivingGifRight = ViewBindings.findChildViewById(rootView, id);
      if (imgUniLivingGifRight == null) {
        break missingId;
      }

      id = R.id.layoutHorizontalTop;
      QSSkinConstraintLayout layoutHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalTop == null) {
        break missingId;
      }

      id = R.id.layoutLiveImg;
      QSSkinConstraintLayout layoutLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveImg == null) {
        break missingId;
      }

      id = R.id.layoutRightInfo;
      QSSkinConstraintLayout layoutRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightInfo == null) {
        break missingId;
      }

      id = R.id.layoutRightLiveStatus;
      QSSkinLinearLayout layoutRightLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightLiveStatus == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: were lineLeft and
      // textUniLiveTitle both absent, id would still hold R.id.lineLeft when this break fires, and
      // only that name would reach the message.
      id = R.id.lineLeft;
      QSSkinImageView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.liveView;
      JDCourseLiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.textUniLivePersonNum;
      QSSkinTextView textUniLivePersonNum = ViewBindings.findChildViewById(rootView, id);
      if (textUniLivePersonNum == null) {
        break missingId;
      }

      id = R.id.textUniLiveStatus;
      QSSkinTextView textUniLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUniLiveStatus == null) {
        break missingId;
      }

      id = R.id.textUniLiveStatusRight;
      QSSkinTextView textUniLiveStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (textUniLiveStatusRight == null) {
        break missingId;
      }

      id = R.id.textUniLiveTitle;
      QSSkinTextView textUniLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUniLiveTitle == null) {
        break missingId;
      }

      // A root that is not a QSSkinConstraintLayout passes every lookup and then fails here with
      // ClassCastException.
      return new JdCourseUniItemLiveListItemBinding((QSSkinConstraintLayout) rootView, btUniLive,
          imgUniLive, imgUniLivingGif, imgUniLivingGifRight, layoutHorizontalTop, layoutLiveImg,
          layoutRightInfo, layoutRightLiveStatus, lineLeft, liveView, textUniLivePersonNum,
          textUniLiveStatus, textUniLiveStatusRight, textUniLiveTitle);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand back a
    // binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
