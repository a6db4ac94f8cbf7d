/*
 * Keeps typed references to the views of the plan consultant layout, so callers can reach them
 * without looking each one up again. inflate inflates the layout straight into a parent supplied
 * by the caller, and that parent then becomes the binding's root. bind searches the root's
 * descendants for thirty-two required ids, in a fixed order. The first id that is not found ends
 * the search and is turned into a resource name for the thrown exception, so a binding is only
 * built when every reference is present. The private constructor sets all fields once, and they
 * are final.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ViewConsultRoomPlanConsultantBinding implements ViewBinding {
  /**
   * Holds the view that was given to bind. For a binding made by inflate, this is the caller's
   * parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinLinearLayout button;

  @NonNull
  public final QSSkinTextView buttonText;

  @NonNull
  public final QSSkinTextView buttonText2;

  @NonNull
  public final QSSkinImageView consultantArrow;

  @NonNull
  public final QSSkinTextView consultantDesc;

  @NonNull
  public final QSSkinTextView consultantDetail;

  @NonNull
  public final QSSkinView consultantDivider;

  @NonNull
  public final QSSkinView consultantDividerName;

  @NonNull
  public final QSSkinTextView consultantEduDesc;

  @NonNull
  public final QSSkinImageView consultantEduIcon;

  @NonNull
  public final QSSkinImageView consultantLocationIcon;

  @NonNull
  public final QSSkinTextView consultantLocationTypeDesc;

  @NonNull
  public final QSSkinTextView consultantName;

  /**
   * Both help fields are typed as plain View, so only the base View API is available on them
   * without a cast.
   */
  @NonNull
  public final View helpPoint;

  @NonNull
  public final View helpSpace;

  @NonNull
  public final AppCompatImageView identityIcon;

  @NonNull
  public final QSSkinImageView ivHideShowArrow;

  @NonNull
  public final QSSkinConstraintLayout layoutCurrentInfo;

  @NonNull
  public final ConstraintLayout layoutExpandInfo;

  @NonNull
  public final LinearLayout layoutHideShowRmd;

  @NonNull
  public final QSSkinLinearLayout layoutTimeHint;

  @NonNull
  public final QSSkinLinearLayout moreConsult;

  @NonNull
  public final QSSkinImageView moreConsultArrow;

  @NonNull
  public final QSSkinTextView moreConsultText;

  @NonNull
  public final QSSkinTextView myPlanConsultTime;

  @NonNull
  public final QSSkinTextView myPlanConsultantNum;

  @NonNull
  public final QSSkinTextView myPlanConsultantTitle;

  @NonNull
  public final QSSkinButtonView myPlanCouponView;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final QSSkinView titleBottomLine;

  @NonNull
  public final QSSkinTextView tvHideShowText;

  @NonNull
  public final QSSkinTextView tvTimeHint;

  private ViewConsultRoomPlanConsultantBinding(@NonNull View rootView,
      @NonNull QSSkinLinearLayout button, @NonNull QSSkinTextView buttonText,
      @NonNull QSSkinTextView buttonText2, @NonNull QSSkinImageView consultantArrow,
      @NonNull QSSkinTextView consultantDesc, @NonNull QSSkinTextView consultantDetail,
      @NonNull QSSkinView consultantDivider, @NonNull QSSkinView consultantDividerName,
      @NonNull QSSkinTextView consultantEduDesc, @NonNull QSSkinImageView consultantEduIcon,
      @NonNull QSSkinImageView consultantLocationIcon,
      @NonNull QSSkinTextView consultantLocationTypeDesc, @NonNull QSSkinTextView consultantName,
      @NonNull View helpPoint, @NonNull View helpSpace, @NonNull AppCompatImageView identityIcon,
      @NonNull QSSkinImageView ivHideShowArrow,
      @NonNull QSSkinConstraintLayout layoutCurrentInfo,
      @NonNull ConstraintLayout layoutExpandInfo, @NonNull LinearLayout layoutHideShowRmd,
      @NonNull QSSkinLinearLayout layoutTimeHint, @NonNull QSSkinLinearLayout moreConsult,
      @NonNull QSSkinImageView moreConsultArrow, @NonNull QSSkinTextView moreConsultText,
      @NonNull QSSkinTextView myPlanConsultTime, @NonNull QSSkinTextView myPlanConsultantNum,
      @NonNull QSSkinTextView myPlanConsultantTitle, @NonNull QSSkinButtonView myPlanCouponView,
      @NonNull RecyclerView rvAvatars, @NonNull QSSkinView titleBottomLine,
      @NonNull QSSkinTextView tvHideShowText, @NonNull QSSkinTextView tvTimeHint) {
    // These are plain assignments. Many parameters share a type, such as QSSkinTextView, so the
    // argument order in bind must match this parameter list. A swapped pair would still compile
    // but would bind the wrong view.
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.buttonText2 = buttonText2;
    this.consultantArrow = consultantArrow;
    this.consultantDesc = consultantDesc;
    this.consultantDetail = consultantDetail;
    this.consultantDivider = consultantDivider;
    this.consultantDividerName = consultantDividerName;
    this.consultantEduDesc = consultantEduDesc;
    this.consultantEduIcon = consultantEduIcon;
    this.consultantLocationIcon = consultantLocationIcon;
    this.consultantLocationTypeDesc = consultantLocationTypeDesc;
    this.consultantName = consultantName;
    this.helpPoint = helpPoint;
    this.helpSpace = helpSpace;
    this.identityIcon = identityIcon;
    this.ivHideShowArrow = ivHideShowArrow;
    this.layoutCurrentInfo = layoutCurrentInfo;
    this.layoutExpandInfo = layoutExpandInfo;
    this.layoutHideShowRmd = layoutHideShowRmd;
    this.layoutTimeHint = layoutTimeHint;
    this.moreConsult = moreConsult;
    this.moreConsultArrow = moreConsultArrow;
    this.moreConsultText = moreConsultText;
    this.myPlanConsultTime = myPlanConsultTime;
    this.myPlanConsultantNum = myPlanConsultantNum;
    this.myPlanConsultantTitle = myPlanConsultantTitle;
    this.myPlanCouponView = myPlanCouponView;
    this.rvAvatars = rvAvatars;
    this.titleBottomLine = titleBottomLine;
    this.tvHideShowText = tvHideShowText;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this returns the parent that was passed in. Moving or
    // removing it affects the caller's container, not just this layout.
    return rootView;
  }

  /**
   * There is no attachToParent flag. The layout is always inflated into parent, so parent is
   * required and is where the content ends up.
   */
  @NonNull
  public static ViewConsultRoomPlanConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check fails early with a clear
    // message instead of handing the inflater a null container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent when parent is non-null.
    // Its return value is not needed, because the lookups run on parent. Calling this twice on the
    // same parent adds the content twice.
    inflater.inflate(R.layout.view_consult_room_plan_consultant, parent);
    // bind is handed parent itself, so the search covers everything under parent, including views
    // it held before this call.
    return bind(parent);
  }

  /**
   * Works on any view whose descendants carry all thirty-two ids. ViewBindings.findChildViewById
   * searches only the children of rootView and their subtrees, never rootView itself. It returns
   * null when rootView is not a ViewGroup, so a root that is not a ViewGroup fails at the first
   * id.
   */
  @NonNull
  public static ViewConsultRoomPlanConsultantBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the value of the lookup that failed. id is assigned before each lookup
    // for exactly that reason.
    missingId: {
      // The order of the lookups decides which id gets reported. For example, if both button and
      // tv_time_hint are absent, the error names button, because it is checked first.
      id = R.id.button;
      // findChildViewById is generic, so the declared local type drives the cast. A view that has
      // this id but a different class fails here with a ClassCastException, not with the
      // missing-view message.
      QSSkinLinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      QSSkinTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_text_2;
      QSSkinTextView buttonText2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText2 == null) {
        break missingId;
      }

      id = R.id.consultant_arrow;
      QSSkinImageView consultantArrow = ViewBindings.findChildViewById(rootView, id);
      if (consultantArrow == null) {
        break missingId;
      }

      id = R.id.consultant_desc;
      QSSkinTextView consultantDesc = ViewBindings.findChildViewById(rootView, id);
      if (consultantDesc == null) {
        break missingId;
      }

      id = R.id.consultant_detail;
      QSSkinTextView consultantDetail = ViewBindings.findChildViewById(rootView, id);
      if (consultantDetail == null) {
        break missingId;
      }

      id = R.id.consultant_divider;
      QSSkinView consultantDivider = ViewBindings.findChildViewById(rootView, id);
      if (consultantDivider == null) {
        break missingId;
      }

      id = R.id.consultant_divider_name;
      QSSkinView consultantDividerName = ViewBindings.findChildViewById(rootView, id);
      if (consultantDividerName == null) {
        break missingId;
      }

      id = R.id.consultant_edu_desc;
      QSSkinTextView consultantEduDesc = ViewBindings.findChildViewById(rootView, id);
      if (consultantEduDesc == null) {
        break missingId;
      }

      id = R.id.consultant_edu_icon;
      QSSkinImageView consultantEduIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultantEduIcon == null) {
        break missingId;
      }

      id = R.id.consultant_location_icon;
      QSSkinImageView consultantLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultantLocationIcon == null) {
        break missingId;
      }

      id = R.id.consultant_location_type_desc;
      QSSkinTextView consultantLocationTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (consultantLocationTypeDesc == null) {
        break missingId;
      }

      id = R.id.consultant_name;
      QSSkinTextView consultantName = ViewBindings.findChildViewById(rootView, id);
      if (consultantName == null) {
        break missingId;
      }

      id = R.id.help_point;
      View helpPoint = ViewBindings.findChildViewById(rootView, id);
      if (helpPoint == null) {
        break missingId;
      }

      id = R.id.help_space;
      View helpSpace = ViewBindings.findChildViewById(rootView, id);
      if (helpSpace == null) {
        break missingId;
      }

      id = R.id.identity_icon;
      AppCompatImageView identityIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityIcon == null) {
        break missingId;
      }

      id = R.id.iv_hide_show_arrow;
      QSSkinImageView ivHideShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHideShowArrow == null) {
        break missingId;
      }

      id = R.id.layout_current_info;
      QSSkinConstraintLayout layoutCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentInfo == null) {
        break missingId;
      }

      id = R.id.layout_expand_info;
      ConstraintLayout layoutExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandInfo == null) {
        break missingId;
      }

      id = R.id.layout_hide_show_rmd;
      LinearLayout layoutHideShowRmd = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideShowRmd == null) {
        break missingId;
      }

      id = R.id.layout_time_hint;
      QSSkinLinearLayout layoutTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeHint == null) {
        break missingId;
      }

      id = R.id.more_consult;
      QSSkinLinearLayout moreConsult = ViewBindings.findChildViewById(rootView, id);
      if (moreConsult == null) {
        break missingId;
      }

      id = R.id.more_consult_arrow;
      QSSkinImageView moreConsultArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreConsultArrow == null) {
        break missingId;
      }

      id = R.id.more_consult_text;
      QSSkinTextView moreConsultText = ViewBindings.findChildViewById(rootView, id);
      if (moreConsultText == null) {
        break missingId;
      }

      id = R.id.my_plan_consult_time;
      QSSkinTextView myPlanConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (myPlanConsultTime == null) {
        break missingId;
      }

      id = R.id.my_plan_consultant_num;
      QSSkinTextView myPlanConsultantNum = ViewBindings.findChildViewById(rootView, id);
      if (myPlanConsultantNum == null) {
        break missingId;
      }

      id = R.id.my_plan_consultant_title;
      QSSkinTextView myPlanConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPlanConsultantTitle == null) {
        break missingId;
      }

      id = R.id.my_plan_coupon_view;
      QSSkinButtonView myPlanCouponView = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCouponView == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.title_bottom_line;
      QSSkinView titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_hide_show_text;
      QSSkinTextView tvHideShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvHideShowText == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      QSSkinTextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The arguments follow the constructor's
      // parameter order, one for one.
      return new ViewConsultRoomPlanConsultantBinding(rootView, button, buttonText, buttonText2,
          consultantArrow, consultantDesc, consultantDetail, consultantDivider, consultantDividerName,
          consultantEduDesc, consultantEduIcon, consultantLocationIcon, consultantLocationTypeDesc,
          consultantName, helpPoint, helpSpace, identityIcon, ivHideShowArrow, layoutCurrentInfo,
          layoutExpandInfo, layoutHideShowRmd, layoutTimeHint, moreConsult, moreConsultArrow,
          moreConsultText, myPlanConsultTime, myPlanConsultantNum, myPlanConsultantTitle,
          myPlanCouponView, rvAvatars, titleBottomLine, tvHideShowText, tvTimeHint);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // layout_expand_info produces a name ending in id/layout_expand_info. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException. No binding object is created, so the caller
    // never gets a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
