/*
 * Holds typed references to the views of the jd_mine_user_new_header_view layout, so callers need
 * no repeated findViewById lookups. An instance comes from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a view already
 * inflated from that layout. bind looks up each required child by id in a fixed order and builds
 * the object through the private constructor only when every lookup succeeds. Otherwise it throws,
 * naming the first missing id. After construction the references never change, and getRoot exposes
 * the ConstraintLayout at the top of the tree.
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

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the top view through getRoot
 * without knowing this concrete type. The class is final and its constructor is private, so bind
 * is the only path that creates an instance, and bind always checks each view before constructing.
 */
public final class JdMineUserNewHeaderViewBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and reached through getRoot. bind
   * casts it to ConstraintLayout, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child found by id under the root. bind rejects null for every
   * one, so after construction callers can use these fields without null checks.
   */
  @NonNull
  public final QSSkinImageView bgMineTop;

  @NonNull
  public final QSSkinView classRoomRedTag;

  @NonNull
  public final AppCompatImageView imgConsultEnter;

  @NonNull
  public final AppCompatImageView imgCourseEnter;

  @NonNull
  public final AppCompatImageView imgUserConsult;

  @NonNull
  public final AppCompatImageView imgUserCourse;

  @NonNull
  public final AppCompatImageView imgUserIdCopy;

  @NonNull
  public final AppCompatImageView imgUserTest;

  @NonNull
  public final AppCompatTextView ipAddressView;

  @NonNull
  public final QMUILinearLayout layoutCard;

  @NonNull
  public final QMUILinearLayout layoutCenterNum;

  @NonNull
  public final QMUILinearLayout layoutClass;

  @NonNull
  public final QMUIConstraintLayout layoutConsultLeft;

  @NonNull
  public final QMUIConstraintLayout layoutConsultRoom;

  @NonNull
  public final QMUIConstraintLayout layoutConsultRoomNoData;

  @NonNull
  public final QMUIConstraintLayout layoutCourseRight;

  @NonNull
  public final QMUIConstraintLayout layoutCourseRoom;

  @NonNull
  public final QMUIConstraintLayout layoutCourseRoomNoData;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderConsult;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderCourse;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderTest;

  @NonNull
  public final QMUILinearLayout leftConsultLine;

  @NonNull
  public final QMUILinearLayout leftConsultLineBottom;

  @NonNull
  public final QMUILinearLayout leftCourseLine;

  @NonNull
  public final QMUILinearLayout leftCourseLineBottom;

  /**
   * Filled from the id member_tag_view; the field name is the camel-case form of that snake-case
   * resource id.
   */
  @NonNull
  public final JDMemberTagView memberTagView;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final QMUILinearLayout serviceUserView;

  @NonNull
  public final AppCompatTextView textConsultRoomIntro;

  @NonNull
  public final AppCompatTextView textConsultRoomSubTitle;

  @NonNull
  public final AppCompatTextView textConsultRoomSubTitleBottom;

  @NonNull
  public final AppCompatTextView textConsultRoomTitle;

  @NonNull
  public final AppCompatTextView textConsultRoomTitleBottom;

  @NonNull
  public final AppCompatTextView textCourseRoomIntro;

  @NonNull
  public final AppCompatTextView textCourseRoomSubTitle;

  @NonNull
  public final AppCompatTextView textCourseRoomSubTitleBottom;

  @NonNull
  public final AppCompatTextView textCourseRoomTitle;

  @NonNull
  public final AppCompatTextView textCourseRoomTitleBottom;

  @NonNull
  public final AppCompatTextView textUserConsult;

  @NonNull
  public final QSSkinTextView textUserConsultNum;

  @NonNull
  public final AppCompatTextView textUserCourse;

  @NonNull
  public final QSSkinTextView textUserCourseNum;

  @NonNull
  public final AppCompatTextView textUserTest;

  @NonNull
  public final QSSkinTextView textUserTestNum;

  /**
   * This field and the next four are filled from the ids user_mine_edit_view, user_mine_id_view,
   * user_mine_image_view, user_mine_login_view and user_mine_name_view. The field names are the
   * camel-case forms of those ids.
   */
  @NonNull
  public final AppCompatImageView userMineEditView;

  @NonNull
  public final AppCompatTextView userMineIdView;

  @NonNull
  public final QMUIRadiusImageView userMineImageView;

  @NonNull
  public final AppCompatTextView userMineLoginView;

  @NonNull
  public final QSSkinTextView userMineNameView;

  private JdMineUserNewHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView bgMineTop, @NonNull QSSkinView classRoomRedTag,
      @NonNull AppCompatImageView imgConsultEnter, @NonNull AppCompatImageView imgCourseEnter,
      @NonNull AppCompatImageView imgUserConsult, @NonNull AppCompatImageView imgUserCourse,
      @NonNull AppCompatImageView imgUserIdCopy, @NonNull AppCompatImageView imgUserTest,
      @NonNull AppCompatTextView ipAddressView, @NonNull QMUILinearLayout layoutCard,
      @NonNull QMUILinearLayout layoutCenterNum, @NonNull QMUILinearLayout layoutClass,
      @NonNull QMUIConstraintLayout layoutConsultLeft,
      @NonNull QMUIConstraintLayout layoutConsultRoom,
      @NonNull QMUIConstraintLayout layoutConsultRoomNoData,
      @NonNull QMUIConstraintLayout layoutCourseRight,
      @NonNull QMUIConstraintLayout layoutCourseRoom,
      @NonNull QMUIConstraintLayout layoutCourseRoomNoData,
      @NonNull QMUIConstraintLayout layoutHeaderConsult,
      @NonNull QMUIConstraintLayout layoutHeaderCourse,
      @NonNull QMUIConstraintLayout layoutHeaderTest,
      @NonNull QMUILinearLayout leftConsultLine,
      @NonNull QMUILinearLayout leftConsultLineBottom,
      @NonNull QMUILinearLayout leftCourseLine,
      @NonNull QMUILinearLayout leftCourseLineBottom, @NonNull JDMemberTagView memberTagView,
      @NonNull ConstraintLayout nameLayout, @NonNull QMUILinearLayout serviceUserView,
      @NonNull AppCompatTextView textConsultRoomIntro,
      @NonNull AppCompatTextView textConsultRoomSubTitle,
      @NonNull AppCompatTextView textConsultRoomSubTitleBottom,
      @NonNull AppCompatTextView textConsultRoomTitle,
      @NonNull AppCompatTextView textConsultRoomTitleBottom,
      @NonNull AppCompatTextView textCourseRoomIntro,
      @NonNull AppCompatTextView textCourseRoomSubTitle,
      @NonNull AppCompatTextView textCourseRoomSubTitleBottom,
      @NonNull AppCompatTextView textCourseRoomTitle,
      @NonNull AppCompatTextView textCourseRoomTitleBottom,
      @NonNull AppCompatTextView textUserConsult, @NonNull QSSkinTextView textUserConsultNum,
      @NonNull AppCompatTextView textUserCourse, @NonNull QSSkinTextView textUserCourseNum,
      @NonNull AppCompatTextView textUserTest, @NonNull QSSkinTextView textUserTestNum,
      @NonNull AppCompatImageView userMineEditView, @NonNull AppCompatTextView userMineIdView,
      @NonNull QMUIRadiusImageView userMineImageView,
      @NonNull AppCompatTextView userMineLoginView, @NonNull QSSkinTextView userMineNameView) {
    // Plain field assignments; nothing is copied or wrapped. Each field points at the same view
    // object that lives in the inflated hierarchy.
    this.rootView = rootView;
    this.bgMineTop = bgMineTop;
    this.classRoomRedTag = classRoomRedTag;
    this.imgConsultEnter = imgConsultEnter;
    this.imgCourseEnter = imgCourseEnter;
    this.imgUserConsult = imgUserConsult;
    this.imgUserCourse = imgUserCourse;
    this.imgUserIdCopy = imgUserIdCopy;
    this.imgUserTest = imgUserTest;
    this.ipAddressView = ipAddressView;
    this.layoutCard = layoutCard;
    this.layoutCenterNum = layoutCenterNum;
    this.layoutClass = layoutClass;
    this.layoutConsultLeft = layoutConsultLeft;
    this.layoutConsultRoom = layoutConsultRoom;
    this.layoutConsultRoomNoData = layoutConsultRoomNoData;
    this.layoutCourseRight = layoutCourseRight;
    this.layoutCourseRoom = layoutCourseRoom;
    this.layoutCourseRoomNoData = layoutCourseRoomNoData;
    this.layoutHeaderConsult = layoutHeaderConsult;
    this.layoutHeaderCourse = layoutHeaderCourse;
    this.layoutHeaderTest = layoutHeaderTest;
    this.leftConsultLine = leftConsultLine;
    this.leftConsultLineBottom = leftConsultLineBottom;
    this.leftCourseLine = leftCourseLine;
    this.leftCourseLineBottom = leftCourseLineBottom;
    this.memberTagView = memberTagView;
    this.nameLayout = nameLayout;
    this.serviceUserView = serviceUserView;
    this.textConsultRoomIntro = textConsultRoomIntro;
    this.textConsultRoomSubTitle = textConsultRoomSubTitle;
    this.textConsultRoomSubTitleBottom = textConsultRoomSubTitleBottom;
    this.textConsultRoomTitle = textConsultRoomTitle;
    this.textConsultRoomTitleBottom = textConsultRoomTitleBottom;
    this.textCourseRoomIntro = textCourseRoomIntro;
    this.textCourseRoomSubTitle = textCourseRoomSubTitle;
    this.textCourseRoomSubTitleBottom = textCourseRoomSubTitleBottom;
    this.textCourseRoomTitle = textCourseRoomTitle;
    this.textCourseRoomTitleBottom = textCourseRoomTitleBottom;
    this.textUserConsult = textUserConsult;
    this.textUserConsultNum = textUserConsultNum;
    this.textUserCourse = textUserCourse;
    this.textUserCourseNum = textUserCourseNum;
    this.textUserTest = textUserTest;
    this.textUserTestNum = textUserTestNum;
    this.userMineEditView = userMineEditView;
    this.userMineIdView = userMineIdView;
    this.userMineImageView = userMineImageView;
    this.userMineLoginView = userMineLoginView;
    this.userMineNameView = userMineNameView;
  }

  /**
   * Returns the ConstraintLayout rather than a plain View, a narrower return type that still
   * satisfies the ViewBinding interface. This is the view a caller adds to a screen or returns
   * from an onCreateView-style method when it uses the one-argument inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent at hand. It passes a null parent and false for
   * attachment, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static JdMineUserNewHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent is used for the root's layout params and, when
   * attachToParent is true, as the container to add the root to. A caller that passes true must
   * also pass a non-null parent, because the addView call below runs on it unconditionally in that
   * case.
   */
  @NonNull
  public static JdMineUserNewHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type. The attach flag is always false here, so the inflater returns the layout root itself,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.jd_mine_user_new_header_view, parent, false);
    // Attachment is done by hand after inflation, so the value returned by inflate is still the
    // layout root. Passing true to the inflater instead would return the parent, which bind would
    // then search for the wrong children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so any missing id in the layout surfaces as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Builds a binding from a view already inflated from this layout. Each child id is looked up
   * under rootView. The first one that is missing stops the search, and the method throws
   * NullPointerException with that id's resource name. A root that is not a ConstraintLayout fails
   * with a ClassCastException at the final cast, after all lookups have passed.
   */
  @NonNull
  public static JdMineUserNewHeaderViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block uses it to build the error message.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out of it, past the return at
    // the end, so all failures share a single throw site instead of repeating one for each view.
    missingId: {
      // The id is stored before each lookup, not after, so that at a break it names the view that
      // was not found. Example: if bgMineTop is present but classRoomRedTag is absent, id is
      // R.id.classRoomRedTag when the break runs.
      id = R.id.bgMineTop;
      // ViewBindings.findChildViewById returns null when no matching view is found under rootView.
      // The generic return type is inferred from the local's declared type, so a view that exists
      // with this id but is of another class fails with a ClassCastException rather than taking
      // the null path.
      QSSkinImageView bgMineTop = ViewBindings.findChildViewById(rootView, id);
      if (bgMineTop == null) {
        break missingId;
      }

      // The lookups follow the order of the fields, so when several views are missing, only the
      // first in this order is reported.
      id = R.id.classRoomRedTag;
      QSSkinView classRoomRedTag = ViewBindings.findChildViewById(rootView, id);
      if (classRoomRedTag == null) {
        break missingId;
      }

      id = R.id.imgConsultEnter;
      AppCompatImageView imgConsultEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultEnter == null) {
        break missingId;
      }

      id = R.id.imgCourseEnter;
      AppCompatImageView imgCourseEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseEnter == null) {
        break missingId;
      }

      id = R.id.imgUserConsult;
      AppCompatImageView imgUserConsult = ViewBindings.findChildViewById(rootView, id);
      if (imgUserConsult == null) {
        break missingId;
      }

      id = R.id.imgUserCourse;
      AppCompatImageView imgUserCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCourse == null) {
        break missingId;
      }

      id = R.id.imgUserIdCopy;
      AppCompatImageView imgUserIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIdCopy == null) {
        break missingId;
      }

      id = R.id.imgUserTest;
      AppCompatImageView imgUserTest = ViewBindings.findChildViewById(rootView, id);
      if (imgUserTest == null) {
        break missingId;
      }

      id = R.id.ipAddressView;
      AppCompatTextView ipAddressView = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressView == null) {
        break missingId;
      }

      // The QMUI layout types are looked up the same way as the AppCompat ones. Only the declared
      // type of each local changes, and with it the cast that findChildViewById performs.
      id = R.id.layoutCard;
      QMUILinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCenterNum;
      QMUILinearLayout layoutCenterNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterNum == null) {
        break missingId;
      }

      id = R.id.layoutClass;
      QMUILinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layoutConsultLeft;
      QMUIConstraintLayout layoutConsultLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultLeft == null) {
        break missingId;
      }

      id = R.id.layoutConsultRoom;
      QMUIConstraintLayout layoutConsultRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultRoom == null) {
        break missingId;
      }

      id = R.id.layoutConsultRoomNoData;
      QMUIConstraintLayout layoutConsultRoomNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultRoomNoData == null) {
        break missingId;
      }

      id = R.id.layoutCourseRight;
      QMUIConstraintLayout layoutCourseRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRight == null) {
        break missingId;
      }

      id = R.id.layoutCourseRoom;
      QMUIConstraintLayout layoutCourseRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRoom == null) {
        break missingId;
      }

      id = R.id.layoutCourseRoomNoData;
      QMUIConstraintLayout layoutCourseRoomNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRoomNoData == null) {
        break missingId;
      }

      id = R.id.layoutHeaderConsult;
      QMUIConstraintLayout layoutHeaderConsult = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderConsult == null) {
        break missingId;
      }

      id = R.id.layoutHeaderCourse;
      QMUIConstraintLayout layoutHeaderCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderCourse == null) {
        break missingId;
      }

      id = R.id.layoutHeaderTest;
      QMUIConstraintLayout layoutHeaderTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTest == null) {
        break missingId;
      }

      id = R.id.leftConsultLine;
      QMUILinearLayout leftConsultLine = ViewBindings.findChildViewById(rootView, id);
      if (leftConsultLine == null) {
        break missingId;
      }

      id = R.id.leftConsultLineBottom;
      QMUILinearLayout leftConsultLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftConsultLineBottom == null) {
        break missingId;
      }

      id = R.id.leftCourseLine;
      QMUILinearLayout leftCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (leftCourseLine == null) {
        break missingId;
      }

      id = R.id.leftCourseLineBottom;
      QMUILinearLayout leftCourseLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftCourseLineBottom == null) {
        break missingId;
      }

      // The id here is member_tag_view rather than memberTagView. A change to this id in the
      // layout must be matched on this line, or bind throws for this view every time.
      id = R.id.member_tag_view;
      JDMemberTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      // nameLayout is a ConstraintLayout nested under the root, which is also a ConstraintLayout.
      // The lookup searches below the root, so this returns the inner view and not the root.
      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.serviceUserView;
      QMUILinearLayout serviceUserView = ViewBindings.findChildViewById(rootView, id);
      if (serviceUserView == null) {
        break missingId;
      }

      id = R.id.textConsultRoomIntro;
      AppCompatTextView textConsultRoomIntro = ViewBindings.findChildViewById(rootView, id);
      if (textConsultRoomIntro == null) {
        break missingId;
      }

      id = R.id.textConsultRoomSubTitle;
      AppCompatTextView textConsultRoomSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultRoomSubTitle == null) {
        break missingId;
      }

      id = R.id.textConsultRoomSubTitleBottom;
      AppCompatTextView textConsultRoomSubTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (textConsultRoomSubTitleBottom == null) {
        break missingId;
      }

      id = R.id.textConsultRoomTitle;
      AppCompatTextView textConsultRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultRoomTitle == null) {
        break missingId;
      }

      id = R.id.textConsultRoomTitleBottom;
      AppCompatTextView textConsultRoomTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (textConsultRoomTitleBottom == null) {
        break missingId;
      }

      id = R.id.textCourseRoomIntro;
      AppCompatTextView textCourseRoomIntro = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRoomIntro == null) {
        break missingId;
      }

      id = R.id.textCourseRoomSubTitle;
      AppCompatTextView textCourseRoomSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRoomSubTitle == null) {
        break missingId;
      }

      id = R.id.textCourseRoomSubTitleBottom;
      AppCompatTextView textCourseRoomSubTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRoomSubTitleBottom == null) {
        break missingId;
      }

      id = R.id.textCourseRoomTitle;
      AppCompatTextView textCourseRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRoomTitle == null) {
        break missingId;
      }

      id = R.id.textCourseRoomTitleBottom;
      AppCompatTextView textCourseRoomTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (textCourseRoomTitleBottom == null) {
        break missingId;
      }

      id = R.id.textUserConsult;
      AppCompatTextView textUserConsult = ViewBindings.findChildViewById(rootView, id);
      if (textUserConsult == null) {
        break missingId;
      }

      // The count views use QSSkinTextView, while their neighbouring labels use AppCompatTextView.
      // The declared local type must match the class in the layout for the lookup's cast to
      // succeed.
      id = R.id.textUserConsultNum;
      QSSkinTextView textUserConsultNum = ViewBindings.findChildViewById(rootView, id);
      if (textUserConsultNum == null) {
        break missingId;
      }

      id = R.id.textUserCourse;
      AppCompatTextView textUserCourse = ViewBindings.findChildViewById(rootView, id);
      if (textUserCourse == null) {
        break missingId;
      }

      id = R.id.textUserCourseNum;
      QSSkinTextView textUserCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (textUserCourseNum == null) {
        break missingId;
      }

      id = R.id.textUserTest;
      AppCompatTextView textUserTest = ViewBindings.findChildViewById(rootView, id);
      if (textUserTest == null) {
        break missingId;
      }

      id = R.id.textUserTestNum;
      QSSkinTextView textUserTestNum = ViewBindings.findChildViewById(rootView, id);
      if (textUserTestNum == null) {
        break missingId;
      }

      // The final five lookups use snake-case ids that map to the camel-case fields; the fields
      // and ids pair up one to one, in the same order.
      id = R.id.user_mine_edit_view;
      AppCompatImageView userMineEditView = ViewBindings.findChildViewById(rootView, id);
      if (userMineEditView == null) {
        break missingId;
      }

      id = R.id.user_mine_id_view;
      AppCompatTextView userMineIdView = ViewBindings.findChildViewById(rootView, id);
      if (userMineIdView == null) {
        break missingId;
      }

      id = R.id.user_mine_image_view;
      QMUIRadiusImageView userMineImageView = ViewBindings.findChildViewById(rootView, id);
      if (userMineImageView == null) {
        break missingId;
      }

      id = R.id.user_mine_login_view;
      AppCompatTextView userMineLoginView = ViewBindings.findChildViewById(rootView, id);
      if (userMineLoginView == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every lookup in the block found
      // its view.
      id = R.id.user_mine_name_view;
      QSSkinTextView userMineNameView = ViewBindings.findChildViewById(rootView, id);
      if (userMineNameView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all children are found.
      // Arguments must stay in constructor parameter order; see the note on the constructor about
      // neighbours that share a type.
      return new JdMineUserNewHeaderViewBinding((ConstraintLayout) rootView, bgMineTop,
          classRoomRedTag, imgConsultEnter, imgCourseEnter, imgUserConsult, imgUserCourse,
          imgUserIdCopy, imgUserTest, ipAddressView, layoutCard, layoutCenterNum, layoutClass,
          layoutConsultLeft, layoutConsultRoom, layoutConsultRoomNoData, layoutCourseRight,
          layoutCourseRoom, layoutCourseRoomNoData, layoutHeaderConsult, layoutHeaderCourse,
          layoutHeaderTest, leftConsultLine, leftConsultLineBottom, leftCourseLine,
          leftCourseLineBottom, memberTagView, nameLayout, serviceUserView, textConsultRoomIntro,
          textConsultRoomSubTitle, textConsultRoomSubTitleBottom, textConsultRoomTitle,
          textConsultRoomTitleBottom, textCourseRoomIntro, textCourseRoomSubTitle,
          textCourseRoomSubTitleBottom, textCourseRoomTitle, textCourseRoomTitleBottom,
          textUserConsult, textUserConsultNum, textUserCourse, textUserCourseNum, textUserTest,
          textUserTestNum, userMineEditView, userMineIdView, userMineImageView, userMineLoginView,
          userMineNameView);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // stored int id into its full resource name, including package and type, so the message shows
    // which view is absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers of bind and inflate need no
    // try block. A layout that lacks a required view fails at bind time rather than later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
