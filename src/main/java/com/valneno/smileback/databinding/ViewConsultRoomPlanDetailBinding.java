/*
 * Keeps typed references to the views of the plan detail layout, whose root must be a
 * QSSkinConstraintLayout. The inflate overloads create the layout from its resource, optionally
 * add it to a parent, and then pass the new root to bind. bind looks up thirteen required
 * descendants in a fixed order and throws with the resource name of the first one it cannot find.
 * The root is cast and the binding built only after every lookup succeeds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.room.holder.plan.JDRoomPlanAdviserView;
import com.valneno.module.consult.center.room.holder.plan.JDRoomPlanConsultView;
import com.valneno.module.consult.center.room.holder.plan.JDRoomPlanPracticeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class ViewConsultRoomPlanDetailBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, so getRoot can return it without a cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDRoomPlanAdviserView adviserInfo;

  @NonNull
  public final QSSkinLinearLayout btnPlanDetail;

  @NonNull
  public final JDRoomPlanConsultView counselingInfo;

  @NonNull
  public final QSSkinFrameLayout layoutPop;

  @NonNull
  public final QSSkinImageView myPlanArrow;

  @NonNull
  public final QMUIQQFaceView myPlanDesc;

  @NonNull
  public final QSSkinTextView myPlanGun;

  @NonNull
  public final QSSkinTextView myPlanTime;

  @NonNull
  public final QSSkinTextView myPlanTitle;

  @NonNull
  public final AppCompatTextView popAnchor;

  @NonNull
  public final QSSkinImageView popClose;

  @NonNull
  public final QSSkinTextView popMessage;

  @NonNull
  public final JDRoomPlanPracticeView practiceInfo;

  /**
   * Private, and reached only from bind after all thirteen lookups returned non-null.
   */
  private ViewConsultRoomPlanDetailBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDRoomPlanAdviserView adviserInfo, @NonNull QSSkinLinearLayout btnPlanDetail,
      @NonNull JDRoomPlanConsultView counselingInfo, @NonNull QSSkinFrameLayout layoutPop,
      @NonNull QSSkinImageView myPlanArrow, @NonNull QMUIQQFaceView myPlanDesc,
      @NonNull QSSkinTextView myPlanGun, @NonNull QSSkinTextView myPlanTime,
      @NonNull QSSkinTextView myPlanTitle, @NonNull AppCompatTextView popAnchor,
      @NonNull QSSkinImageView popClose, @NonNull QSSkinTextView popMessage,
      @NonNull JDRoomPlanPracticeView practiceInfo) {
    this.rootView = rootView;
    this.adviserInfo = adviserInfo;
    this.btnPlanDetail = btnPlanDetail;
    this.counselingInfo = counselingInfo;
    this.layoutPop = layoutPop;
    this.myPlanArrow = myPlanArrow;
    this.myPlanDesc = myPlanDesc;
    this.myPlanGun = myPlanGun;
    this.myPlanTime = myPlanTime;
    this.myPlanTitle = myPlanTitle;
    this.popAnchor = popAnchor;
    this.popClose = popClose;
    this.popMessage = popMessage;
    this.practiceInfo = practiceInfo;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout parameters from a container and
    // is not attached, so the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultRoomPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout parameters.
    // root stays the layout's own top view rather than parent, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.view_consult_room_plan_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With a null parent and false, nothing is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a view is missing, root has already been added to parent by
    // the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewConsultRoomPlanDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the lookup that failed. For
    // example, if both my_plan_time and pop_close are missing, the error reports my_plan_time.
    missingId: {
      id = R.id.adviser_info;
      JDRoomPlanAdviserView adviserInfo = ViewBindings.findChildViewById(rootView, id);
      if (adviserInfo == null) {
        break missingId;
      }

      id = R.id.btn_plan_detail;
      QSSkinLinearLayout btnPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanDetail == null) {
        break missingId;
      }

      id = R.id.counseling_info;
      JDRoomPlanConsultView counselingInfo = ViewBindings.findChildViewById(rootView, id);
      if (counselingInfo == null) {
        break missingId;
      }

      id = R.id.layout_pop;
      QSSkinFrameLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.my_plan_arrow;
      QSSkinImageView myPlanArrow = ViewBindings.findChildViewById(rootView, id);
      if (myPlanArrow == null) {
        break missingId;
      }

      id = R.id.my_plan_desc;
      QMUIQQFaceView myPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (myPlanDesc == null) {
        break missingId;
      }

      id = R.id.my_plan_gun;
      QSSkinTextView myPlanGun = ViewBindings.findChildViewById(rootView, id);
      if (myPlanGun == null) {
        break missingId;
      }

      id = R.id.my_plan_time;
      QSSkinTextView myPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (myPlanTime == null) {
        break missingId;
      }

      id = R.id.my_plan_title;
      QSSkinTextView myPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPlanTitle == null) {
        break missingId;
      }

      id = R.id.pop_anchor;
      AppCompatTextView popAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popAnchor == null) {
        break missingId;
      }

      id = R.id.pop_close;
      QSSkinImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_message;
      QSSkinTextView popMessage = ViewBindings.findChildViewById(rootView, id);
      if (popMessage == null) {
        break missingId;
      }

      id = R.id.practice_info;
      JDRoomPlanPracticeView practiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (practiceInfo == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root of another type that carries
      // every id therefore fails with a ClassCastException here instead of the missing-view error.
      return new ViewConsultRoomPlanDetailBinding((QSSkinConstraintLayout) rootView, adviserInfo,
          btnPlanDetail, counselingInfo, layoutPop, myPlanArrow, myPlanDesc, myPlanGun, myPlanTime,
          myPlanTitle, popAnchor, popClose, popMessage, practiceInfo);
    }
    // The failing id is turned into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
