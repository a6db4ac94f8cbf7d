/*
 * Gives typed access to fourteen views of the jd_my_consult_item layout under a QSSkinLinearLayout
 * root: four QSSkinButtonView buttons, an avatar image, two LinearLayout groups, six
 * QSSkinTextView texts and a divider view. Both inflate overloads end in bind, which resolves
 * every id in a fixed order. The instance is built only after the last lookup succeeds, so a
 * binding never exists with a missing view. All references are final, so a binding stays tied to
 * the root it was created from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMyConsultItemBinding implements ViewBinding {
  /**
   * The root keeps its skin layout type so that getRoot can return QSSkinLinearLayout directly.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnContact;

  @NonNull
  public final QSSkinButtonView btnFeedback;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinButtonView btnPay;

  @NonNull
  public final QSSkinRadiusImageView ivAvatar;

  /**
   * Declared as plain LinearLayout, not a skin type. The layout element with this id must be a
   * LinearLayout or a subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBottomBtns;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final QSSkinTextView tvCountDownTime;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinTextView tvStatus;

  @NonNull
  public final QSSkinTextView tvTime;

  @NonNull
  public final QSSkinTextView tvTimeLabel;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final QSSkinView vDividerBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * assigned to the same-named fields one to one.
   */
  private JdMyConsultItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnContact, @NonNull QSSkinButtonView btnFeedback,
      @NonNull QSSkinButtonView btnNext, @NonNull QSSkinButtonView btnPay,
      @NonNull QSSkinRadiusImageView ivAvatar, @NonNull LinearLayout layoutBottomBtns,
      @NonNull LinearLayout layoutCountDown, @NonNull QSSkinTextView tvCountDownTime,
      @NonNull QSSkinTextView tvName, @NonNull QSSkinTextView tvStatus,
      @NonNull QSSkinTextView tvTime, @NonNull QSSkinTextView tvTimeLabel,
      @NonNull QSSkinTextView tvTitle, @NonNull QSSkinView vDividerBottom) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnFeedback = btnFeedback;
    this.btnNext = btnNext;
    this.btnPay = btnPay;
    this.ivAvatar = ivAvatar;
    this.layoutBottomBtns = layoutBottomBtns;
    this.layoutCountDown = layoutCountDown;
    this.tvCountDownTime = tvCountDownTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMyConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits callers that add the view to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMyConsultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the inflater returns the item root that bind searches,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.jd_my_consult_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMyConsultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the id is absent. That null is what sends control to the error path.
      id = R.id.btn_contact;
      QSSkinButtonView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      QSSkinButtonView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      QSSkinButtonView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QSSkinRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The two LinearLayout groups are resolved between the avatar and the text views, following
      // the fixed lookup order that also decides which id is reported first.
      id = R.id.layout_bottom_btns;
      LinearLayout layoutBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtns == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      QSSkinTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      QSSkinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      QSSkinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      QSSkinTextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the final lookup, so passing this check means all fourteen ids resolved.
      id = R.id.v_divider_bottom;
      QSSkinView vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // QSSkinLinearLayout, such as one of the item's children.
      return new JdMyConsultItemBinding((QSSkinLinearLayout) rootView, btnContact, btnFeedback,
          btnNext, btnPay, ivAvatar, layoutBottomBtns, layoutCountDown, tvCountDownTime, tvName,
          tvStatus, tvTime, tvTimeLabel, tvTitle, vDividerBottom);
    }
    // The id held from the failed step is turned into its package:type/entry name. For example, if
    // only tv_status is absent, the message ends with the tv_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
