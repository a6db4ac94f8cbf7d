/*
 * Gives typed access to every view of the consult-record-detail activity layout, so screen code
 * reads fields instead of looking views up by ID. `inflate` builds the view tree from the layout
 * resource and can add it to a parent, then hands the root to `bind`. `bind` looks up each
 * required child in a fixed order and calls the private constructor only when all of them are
 * found. The first missing view stops the lookup with a `NullPointerException` naming its resource
 * ID, and the root is cast to `QSSkinConstraintLayout`, so the layout's top element must be of
 * that type. Every field is final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.record.detail.view.JDConsultRecordDetailNormalContent;
import com.valneno.module.consult.record.detail.view.JDConsultRecordDetailRejectedContent;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;

/**
 * Instances come only from `inflate` or `bind`, because the constructor is private and `bind` is
 * the only caller.
 */
public final class JdConsultRecordDetailActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through `getRoot` with its concrete
   * skin-layout type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bottomButtonS;

  @NonNull
  public final LinearLayout bottomIconButtons;

  @NonNull
  public final LinearLayout bottomTextButtons;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final QSSkinImageView ivCloseBind;

  @NonNull
  public final QSSkinImageView ivNavLeftBack;

  @NonNull
  public final QSSkinView ivStatusPoint;

  @NonNull
  public final QSSkinLinearLayout layoutBindTips;

  @NonNull
  public final QSSkinLinearLayout layoutMoreBtnBox;

  @NonNull
  public final QSSkinLinearLayout layoutMoreBtns;

  @NonNull
  public final QSSkinConstraintLayout layoutStatus;

  @NonNull
  public final FrameLayout navBar;

  /**
   * `normalContent` and `rejectContent` are both required, so `bind` fails unless the layout
   * contains both of these custom views.
   */
  @NonNull
  public final JDConsultRecordDetailNormalContent normalContent;

  @NonNull
  public final JDConsultRecordDetailRejectedContent rejectContent;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvNavRight;

  @NonNull
  public final QSSkinTextView tvStatus;

  @NonNull
  public final QSSkinTextView tvStatusCountDown;

  @NonNull
  public final QSSkinTextView tvStatusDesc;

  private JdConsultRecordDetailActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout bottomButtonS, @NonNull LinearLayout bottomIconButtons,
      @NonNull LinearLayout bottomTextButtons, @NonNull NestedScrollView content,
      @NonNull QSSkinImageView ivCloseBind, @NonNull QSSkinImageView ivNavLeftBack,
      @NonNull QSSkinView ivStatusPoint, @NonNull QSSkinLinearLayout layoutBindTips,
      @NonNull QSSkinLinearLayout layoutMoreBtnBox, @NonNull QSSkinLinearLayout layoutMoreBtns,
      @NonNull QSSkinConstraintLayout layoutStatus, @NonNull FrameLayout navBar,
      @NonNull JDConsultRecordDetailNormalContent normalContent,
      @NonNull JDConsultRecordDetailRejectedContent rejectContent, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusView, @NonNull QSSkinTextView tvNavRight,
      @NonNull QSSkinTextView tvStatus, @NonNull QSSkinTextView tvStatusCountDown,
      @NonNull QSSkinTextView tvStatusDesc) {
    this.rootView = rootView;
    this.bottomButtonS = bottomButtonS;
    this.bottomIconButtons = bottomIconButtons;
    this.bottomTextButtons = bottomTextButtons;
    this.content = content;
    this.ivCloseBind = ivCloseBind;
    this.ivNavLeftBack = ivNavLeftBack;
    this.ivStatusPoint = ivStatusPoint;
    this.layoutBindTips = layoutBindTips;
    this.layoutMoreBtnBox = layoutMoreBtnBox;
    this.layoutMoreBtns = layoutMoreBtns;
    this.layoutStatus = layoutStatus;
    this.navBar = navBar;
    this.normalContent = normalContent;
    this.rejectContent = rejectContent;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tvNavRight = tvNavRight;
    this.tvStatus = tvStatus;
    this.tvStatusCountDown = tvStatusCountDown;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // Narrows the return type of `ViewBinding.getRoot` from `View` to the concrete root type, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is not added anywhere, and its `layout_`
    // attributes get no parent from which to build `LayoutParams`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `parent` so `LayoutParams` can be generated from it, but always passes false for
    // attaching. With true, `inflate` would return the parent rather than the layout's root, and
    // `bind` would then look in the wrong view.
    View root = inflater.inflate(R.layout.jd_consult_record_detail_activity, parent, false);
    // A true `attachToParent` with a null parent throws a `NullPointerException` at `addView`,
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out to the error path below, so the `return` inside
    // this block is reached only when all 20 views are present.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing: the first
      // one in this sequence. For example, if both `nav_bar` and `tv_status` are absent, the error
      // names `nav_bar`.
      id = R.id.bottom_button_s;
      // The generic result is cast to the declared type on assignment, so a view with the right ID
      // but the wrong class raises `ClassCastException` here instead of taking the missing-ID
      // path.
      QSSkinLinearLayout bottomButtonS = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonS == null) {
        break missingId;
      }

      id = R.id.bottom_icon_buttons;
      LinearLayout bottomIconButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconButtons == null) {
        break missingId;
      }

      id = R.id.bottom_text_buttons;
      LinearLayout bottomTextButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextButtons == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close_bind;
      QSSkinImageView ivCloseBind = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBind == null) {
        break missingId;
      }

      id = R.id.iv_nav_left_back;
      QSSkinImageView ivNavLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_status_point;
      QSSkinView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      id = R.id.layout_bind_tips;
      QSSkinLinearLayout layoutBindTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindTips == null) {
        break missingId;
      }

      id = R.id.layout_more_btn_box;
      QSSkinLinearLayout layoutMoreBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreBtnBox == null) {
        break missingId;
      }

      id = R.id.layout_more_btns;
      QSSkinLinearLayout layoutMoreBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreBtns == null) {
        break missingId;
      }

      id = R.id.layout_status;
      QSSkinConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      FrameLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.normal_content;
      JDConsultRecordDetailNormalContent normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.reject_content;
      JDConsultRecordDetailRejectedContent rejectContent = ViewBindings.findChildViewById(rootView, id);
      if (rejectContent == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_nav_right;
      QSSkinTextView tvNavRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNavRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      QSSkinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_count_down;
      QSSkinTextView tvStatusCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCountDown == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      QSSkinTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The cast of `rootView` runs only after every child lookup has succeeded, so a root of the
      // wrong type surfaces as a `ClassCastException` at this point.
      return new JdConsultRecordDetailActivityBinding((QSSkinConstraintLayout) rootView,
          bottomButtonS, bottomIconButtons, bottomTextButtons, content, ivCloseBind, ivNavLeftBack,
          ivStatusPoint, layoutBindTips, layoutMoreBtnBox, layoutMoreBtns, layoutStatus, navBar,
          normalContent, rejectContent, statusBar, statusView, tvNavRight, tvStatus,
          tvStatusCountDown, tvStatusDesc);
    }
    // Turns the numeric ID left in `id` into its full resource name, so the message identifies the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
