/*
 * Binds thirteen views of jd_consult_main_ai_item_schedule to typed fields under a
 * QSSkinConstraintLayout root. Both inflate overloads inflate the layout and hand the result to
 * bind, which also accepts a view inflated elsewhere. bind finds every id in a fixed order and
 * constructs the binding only after all thirteen are found, so no public field of a returned
 * instance is null. A missing view ends in a NullPointerException naming its id.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultMainAiItemScheduleBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; every other field is public final and
   * set once in the constructor.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView consultingIcon;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout layoutBtnsSmall;

  @NonNull
  public final LinearLayout layoutContactSmall;

  @NonNull
  public final LinearLayout layoutSeeAddressSmall;

  @NonNull
  public final QSSkinImageView moreAction;

  @NonNull
  public final QSSkinButtonView roomMsgBtn;

  /**
   * Declared as a QSSkinConstraintLayout rather than a text or button view, so bind requires the
   * view with this id to be of that layout class.
   */
  @NonNull
  public final QSSkinConstraintLayout roomScheduleBtn;

  @NonNull
  public final QSSkinTextView roomScheduleBtnSmallText;

  @NonNull
  public final QSSkinTextView roomScheduleBtnText;

  @NonNull
  public final QSSkinTextView roomScheduleName;

  @NonNull
  public final QSSkinTextView roomScheduleTime;

  @NonNull
  public final QSSkinTextView tvSmallBtnHint;

  private JdConsultMainAiItemScheduleBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView consultingIcon, @NonNull LinearLayout layoutBtns,
      @NonNull LinearLayout layoutBtnsSmall, @NonNull LinearLayout layoutContactSmall,
      @NonNull LinearLayout layoutSeeAddressSmall, @NonNull QSSkinImageView moreAction,
      @NonNull QSSkinButtonView roomMsgBtn, @NonNull QSSkinConstraintLayout roomScheduleBtn,
      @NonNull QSSkinTextView roomScheduleBtnSmallText,
      @NonNull QSSkinTextView roomScheduleBtnText, @NonNull QSSkinTextView roomScheduleName,
      @NonNull QSSkinTextView roomScheduleTime, @NonNull QSSkinTextView tvSmallBtnHint) {
    this.rootView = rootView;
    this.consultingIcon = consultingIcon;
    this.layoutBtns = layoutBtns;
    this.layoutBtnsSmall = layoutBtnsSmall;
    this.layoutContactSmall = layoutContactSmall;
    this.layoutSeeAddressSmall = layoutSeeAddressSmall;
    this.moreAction = moreAction;
    this.roomMsgBtn = roomMsgBtn;
    this.roomScheduleBtn = roomScheduleBtn;
    this.roomScheduleBtnSmallText = roomScheduleBtnSmallText;
    this.roomScheduleBtnText = roomScheduleBtnText;
    this.roomScheduleName = roomScheduleName;
    this.roomScheduleTime = roomScheduleTime;
    this.tvSmallBtnHint = tvSmallBtnHint;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes in the XML are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns parent instead of the new root;
    // the root is added by hand afterwards so bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_item_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiItemScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // The labeled block lets every failed lookup share one exit to the error code; id is assigned
    // before each lookup, so it holds the failing id at the break.
    missingId: {
      id = R.id.consulting_icon;
      // The generic lookup result is cast to QSSkinImageView on assignment, so a view with this id
      // of another class raises ClassCastException instead of taking the missing-view path.
      QSSkinImageView consultingIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultingIcon == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_btns_small;
      LinearLayout layoutBtnsSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnsSmall == null) {
        break missingId;
      }

      id = R.id.layout_contact_small;
      LinearLayout layoutContactSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactSmall == null) {
        break missingId;
      }

      id = R.id.layout_see_address_small;
      LinearLayout layoutSeeAddressSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeAddressSmall == null) {
        break missingId;
      }

      id = R.id.more_action;
      QSSkinImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.room_msg_btn;
      QSSkinButtonView roomMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgBtn == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn;
      QSSkinConstraintLayout roomScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtn == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn_small_text;
      QSSkinTextView roomScheduleBtnSmallText = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtnSmallText == null) {
        break missingId;
      }

      id = R.id.room_schedule_btn_text;
      QSSkinTextView roomScheduleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleBtnText == null) {
        break missingId;
      }

      id = R.id.room_schedule_name;
      QSSkinTextView roomScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleName == null) {
        break missingId;
      }

      id = R.id.room_schedule_time;
      QSSkinTextView roomScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (roomScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_small_btn_hint;
      QSSkinTextView tvSmallBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBtnHint == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups; the rootView cast fails with ClassCastException
      // when the given root is not a QSSkinConstraintLayout.
      return new JdConsultMainAiItemScheduleBinding((QSSkinConstraintLayout) rootView,
          consultingIcon, layoutBtns, layoutBtnsSmall, layoutContactSmall, layoutSeeAddressSmall,
          moreAction, roomMsgBtn, roomScheduleBtn, roomScheduleBtnSmallText, roomScheduleBtnText,
          roomScheduleName, roomScheduleTime, tvSmallBtnHint);
    }
    // Turns the int id back into its resource name. If consulting_icon and more_action are both
    // absent, only consulting_icon is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
