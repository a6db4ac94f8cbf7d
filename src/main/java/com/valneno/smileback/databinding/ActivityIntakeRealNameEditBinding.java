/*
 * Holds typed references to the views with ids that this binding reads from the
 * activity_intake_real_name_edit layout, so callers reach them as fields instead of repeating
 * lookups. Callers either call inflate, which inflates the layout and passes its root to bind, or
 * call bind on a root they already have. bind searches under the root for each id in a fixed order
 * and builds the instance through the private constructor only when all are found. The first id
 * that cannot be found stops the bind with a NullPointerException naming that id. Once built, the
 * instance holds no other state and its fields never change.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Instances are created only by bind, because the constructor is private, so any instance a caller
 * holds has every view field set to a found view.
 */
public final class ActivityIntakeRealNameEditBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot is the only way out, and the cast
   * in bind ensures the stored view really is a QSSkinConstraintLayout.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Fields are public and final, so callers read them directly but cannot replace a view after
   * bind. Each field's type must match the view class used in the layout, or bind fails with a
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final QSSkinLinearLayout commitBtn;

  @NonNull
  public final QSSkinTextView commitBtnText;

  /**
   * The six QSSkinEditText fields are the editable boxes; read and set their text through these
   * references rather than looking the ids up again.
   */
  @NonNull
  public final QSSkinEditText etCardNum;

  @NonNull
  public final QSSkinEditText etFriendName;

  @NonNull
  public final QSSkinEditText etFriendPhoneNum;

  @NonNull
  public final QSSkinEditText etFriendRelationship;

  @NonNull
  public final QSSkinEditText etPhoneNum;

  @NonNull
  public final QSSkinEditText etRealName;

  @NonNull
  public final QSSkinImageView ivAreaIcon;

  /**
   * Each ErrorTip field is a plain AppCompatImageView rather than one of the QSSkin view classes
   * used by most fields around it.
   */
  @NonNull
  public final AppCompatImageView ivCardNumErrorTip;

  /**
   * Despite the iv prefix, ivCardNumStar, ivPhoneNumStar and ivRealNameStar are declared as
   * QSSkinTextView, so code using them must treat them as text views.
   */
  @NonNull
  public final QSSkinTextView ivCardNumStar;

  @NonNull
  public final QSSkinImageView ivFriendAreaIcon;

  @NonNull
  public final AppCompatImageView ivFriendNameErrorTip;

  @NonNull
  public final AppCompatImageView ivFriendPhoneErrorTip;

  @NonNull
  public final AppCompatImageView ivFriendShipErrorTip;

  @NonNull
  public final AppCompatImageView ivPhoneNumErrorTip;

  @NonNull
  public final QSSkinTextView ivPhoneNumStar;

  @NonNull
  public final AppCompatImageView ivRealNameErrorTip;

  @NonNull
  public final QSSkinTextView ivRealNameStar;

  @NonNull
  public final QSSkinLinearLayout layoutCardNumBox;

  @NonNull
  public final LinearLayout layoutCardNumTitle;

  @NonNull
  public final QSSkinLinearLayout layoutFriendName;

  @NonNull
  public final LinearLayout layoutFriendNameTitle;

  @NonNull
  public final QSSkinLinearLayout layoutFriendPhone;

  @NonNull
  public final LinearLayout layoutFriendPhoneTitle;

  @NonNull
  public final QSSkinLinearLayout layoutFriendRelationship;

  @NonNull
  public final LinearLayout layoutFriendshipTitle;

  @NonNull
  public final QSSkinLinearLayout layoutPhoneNum;

  @NonNull
  public final LinearLayout layoutPhoneNumTitle;

  @NonNull
  public final QSSkinLinearLayout layoutRealNameBox;

  @NonNull
  public final LinearLayout layoutRealNameTitle;

  @NonNull
  public final QSSkinLinearLayout layoutTopTips;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinView titleLine;

  @NonNull
  public final QSSkinTextView topTips;

  @NonNull
  public final QSSkinTextView tvAreaCode;

  @NonNull
  public final QSSkinTextView tvFriendAreaCode;

  /**
   * tvOldCardNum and tvOldRealName are text views, not EditText like etCardNum and etRealName, so
   * they only display a value.
   */
  @NonNull
  public final QSSkinTextView tvOldCardNum;

  @NonNull
  public final QSSkinTextView tvOldRealName;

  /**
   * Only stores the views it is given and does no lookups or checks itself, so the non-null
   * guarantee rests entirely on bind having found each view first.
   */
  private ActivityIntakeRealNameEditBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout commitBtn, @NonNull QSSkinTextView commitBtnText,
      @NonNull QSSkinEditText etCardNum, @NonNull QSSkinEditText etFriendName,
      @NonNull QSSkinEditText etFriendPhoneNum, @NonNull QSSkinEditText etFriendRelationship,
      @NonNull QSSkinEditText etPhoneNum, @NonNull QSSkinEditText etRealName,
      @NonNull QSSkinImageView ivAreaIcon, @NonNull AppCompatImageView ivCardNumErrorTip,
      @NonNull QSSkinTextView ivCardNumStar, @NonNull QSSkinImageView ivFriendAreaIcon,
      @NonNull AppCompatImageView ivFriendNameErrorTip,
      @NonNull AppCompatImageView ivFriendPhoneErrorTip,
      @NonNull AppCompatImageView ivFriendShipErrorTip,
      @NonNull AppCompatImageView ivPhoneNumErrorTip, @NonNull QSSkinTextView ivPhoneNumStar,
      @NonNull AppCompatImageView ivRealNameErrorTip, @NonNull QSSkinTextView ivRealNameStar,
      @NonNull QSSkinLinearLayout layoutCardNumBox, @NonNull LinearLayout layoutCardNumTitle,
      @NonNull QSSkinLinearLayout layoutFriendName, @NonNull LinearLayout layoutFriendNameTitle,
      @NonNull QSSkinLinearLayout layoutFriendPhone, @NonNull LinearLayout layoutFriendPhoneTitle,
      @NonNull QSSkinLinearLayout layoutFriendRelationship,
      @NonNull LinearLayout layoutFriendshipTitle, @NonNull QSSkinLinearLayout layoutPhoneNum,
      @NonNull LinearLayout layoutPhoneNumTitle, @NonNull QSSkinLinearLayout layoutRealNameBox,
      @NonNull LinearLayout layoutRealNameTitle, @NonNull QSSkinLinearLayout layoutTopTips,
      @NonNull NestedScrollView scroll, @NonNull StatusView statusView,
      @NonNull QSSkinView titleLine, @NonNull QSSkinTextView topTips,
      @NonNull QSSkinTextView tvAreaCode, @NonNull QSSkinTextView tvFriendAreaCode,
      @NonNull QSSkinTextView tvOldCardNum, @NonNull QSSkinTextView tvOldRealName) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.commitBtnText = commitBtnText;
    this.etCardNum = etCardNum;
    this.etFriendName = etFriendName;
    this.etFriendPhoneNum = etFriendPhoneNum;
    this.etFriendRelationship = etFriendRelationship;
    this.etPhoneNum = etPhoneNum;
    this.etRealName = etRealName;
    this.ivAreaIcon = ivAreaIcon;
    this.ivCardNumErrorTip = ivCardNumErrorTip;
    this.ivCardNumStar = ivCardNumStar;
    this.ivFriendAreaIcon = ivFriendAreaIcon;
    this.ivFriendNameErrorTip = ivFriendNameErrorTip;
    this.ivFriendPhoneErrorTip = ivFriendPhoneErrorTip;
    this.ivFriendShipErrorTip = ivFriendShipErrorTip;
    this.ivPhoneNumErrorTip = ivPhoneNumErrorTip;
    this.ivPhoneNumStar = ivPhoneNumStar;
    this.ivRealNameErrorTip = ivRealNameErrorTip;
    this.ivRealNameStar = ivRealNameStar;
    this.layoutCardNumBox = layoutCardNumBox;
    this.layoutCardNumTitle = layoutCardNumTitle;
    this.layoutFriendName = layoutFriendName;
    this.layoutFriendNameTitle = layoutFriendNameTitle;
    this.layoutFriendPhone = layoutFriendPhone;
    this.layoutFriendPhoneTitle = layoutFriendPhoneTitle;
    this.layoutFriendRelationship = layoutFriendRelationship;
    this.layoutFriendshipTitle = layoutFriendshipTitle;
    this.layoutPhoneNum = layoutPhoneNum;
    this.layoutPhoneNumTitle = layoutPhoneNumTitle;
    this.layoutRealNameBox = layoutRealNameBox;
    this.layoutRealNameTitle = layoutRealNameTitle;
    this.layoutTopTips = layoutTopTips;
    this.scroll = scroll;
    this.statusView = statusView;
    this.titleLine = titleLine;
    this.topTips = topTips;
    this.tvAreaCode = tvAreaCode;
    this.tvFriendAreaCode = tvFriendAreaCode;
    this.tvOldCardNum = tvOldCardNum;
    this.tvOldRealName = tvOldRealName;
  }

  /**
   * Returns the same root view that was passed to bind, typed as QSSkinConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityIntakeRealNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it; with a
   * null parent, pass false.
   */
  @NonNull
  public static ActivityIntakeRealNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs; passing parent still lets the inflater build layout
    // params for that parent's type.
    View root = inflater.inflate(R.layout.activity_intake_real_name_edit, parent, false);
    // Attaching is done by hand after inflation; addView appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, an attach requested above has already added the root to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found under rootView; rootView itself must be
   * a QSSkinConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityIntakeRealNameEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error path with one break, skipping
    // the return. id is set before each search, so after a break it still names the view that was
    // not found; for example, if commit_btn_text is absent, id holds R.id.commit_btn_text at the
    // throw.
    missingId: {
      // Because the lookups run in this fixed order, only the first missing id is reported when
      // several are absent; supplying it may expose the next one.
      id = R.id.commit_btn;
      QSSkinLinearLayout commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.commit_btn_text;
      QSSkinTextView commitBtnText = ViewBindings.findChildViewById(rootView, id);
      if (commitBtnText == null) {
        break missingId;
      }

      id = R.id.et_card_num;
      QSSkinEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_friend_name;
      QSSkinEditText etFriendName = ViewBindings.findChildViewById(rootView, id);
      if (etFriendName == null) {
        break missingId;
      }

      id = R.id.et_friend_phone_num;
      QSSkinEditText etFriendPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etFriendPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_friend_relationship;
      QSSkinEditText etFriendRelationship = ViewBindings.findChildViewById(rootView, id);
      if (etFriendRelationship == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      QSSkinEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      QSSkinEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_area_icon;
      QSSkinImageView ivAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaIcon == null) {
        break missingId;
      }

      // This id is written in camelCase while most here use snake_case, so the R.id reference must
      // match the layout's spelling exactly.
      id = R.id.ivCardNumErrorTip;
      AppCompatImageView ivCardNumErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNumErrorTip == null) {
        break missingId;
      }

      id = R.id.iv_card_num_star;
      QSSkinTextView ivCardNumStar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNumStar == null) {
        break missingId;
      }

      id = R.id.iv_friend_area_icon;
      QSSkinImageView ivFriendAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAreaIcon == null) {
        break missingId;
      }

      id = R.id.ivFriendNameErrorTip;
      AppCompatImageView ivFriendNameErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendNameErrorTip == null) {
        break missingId;
      }

      id = R.id.ivFriendPhoneErrorTip;
      AppCompatImageView ivFriendPhoneErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendPhoneErrorTip == null) {
        break missingId;
      }

      id = R.id.ivFriendShipErrorTip;
      AppCompatImageView ivFriendShipErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendShipErrorTip == null) {
        break missingId;
      }

      id = R.id.ivPhoneNumErrorTip;
      AppCompatImageView ivPhoneNumErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNumErrorTip == null) {
        break missingId;
      }

      id = R.id.iv_phone_num_star;
      QSSkinTextView ivPhoneNumStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNumStar == null) {
        break missingId;
      }

      id = R.id.ivRealNameErrorTip;
      AppCompatImageView ivRealNameErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameErrorTip == null) {
        break missingId;
      }

      id = R.id.iv_real_name_star;
      QSSkinTextView ivRealNameStar = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameStar == null) {
        break missingId;
      }

      id = R.id.layout_card_num_box;
      QSSkinLinearLayout layoutCardNumBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumBox == null) {
        break missingId;
      }

      id = R.id.layout_card_num_title;
      LinearLayout layoutCardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumTitle == null) {
        break missingId;
      }

      id = R.id.layout_friend_name;
      QSSkinLinearLayout layoutFriendName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendName == null) {
        break missingId;
      }

      id = R.id.layout_friend_name_title;
      LinearLayout layoutFriendNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendNameTitle == null) {
        break missingId;
      }

      id = R.id.layout_friend_phone;
      QSSkinLinearLayout layoutFriendPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendPhone == null) {
        break missingId;
      }

      id = R.id.layout_friend_phone_title;
      LinearLayout layoutFriendPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendPhoneTitle == null) {
        break missingId;
      }

      id = R.id.layout_friend_relationship;
      QSSkinLinearLayout layoutFriendRelationship = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendRelationship == null) {
        break missingId;
      }

      id = R.id.layout_friendship_title;
      LinearLayout layoutFriendshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendshipTitle == null) {
        break missingId;
      }

      id = R.id.layout_phone_num;
      QSSkinLinearLayout layoutPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNum == null) {
        break missingId;
      }

      id = R.id.layout_phone_num_title;
      LinearLayout layoutPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.layout_real_name_box;
      QSSkinLinearLayout layoutRealNameBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealNameBox == null) {
        break missingId;
      }

      id = R.id.layout_real_name_title;
      LinearLayout layoutRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealNameTitle == null) {
        break missingId;
      }

      id = R.id.layout_top_tips;
      QSSkinLinearLayout layoutTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTips == null) {
        break missingId;
      }

      // A view whose class differs from the declared local type, such as a plain ScrollView where
      // NestedScrollView is expected, fails at this assignment with ClassCastException instead of
      // reaching the break.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_line;
      QSSkinView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.top_tips;
      QSSkinTextView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      QSSkinTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_friend_area_code;
      QSSkinTextView tvFriendAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_old_card_num;
      QSSkinTextView tvOldCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCardNum == null) {
        break missingId;
      }

      id = R.id.tv_old_real_name;
      QSSkinTextView tvOldRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldRealName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly, since many neighbours share a type and a swap would still compile
      // but bind the wrong views.
      return new ActivityIntakeRealNameEditBinding((QSSkinConstraintLayout) rootView, commitBtn,
          commitBtnText, etCardNum, etFriendName, etFriendPhoneNum, etFriendRelationship, etPhoneNum,
          etRealName, ivAreaIcon, ivCardNumErrorTip, ivCardNumStar, ivFriendAreaIcon,
          ivFriendNameErrorTip, ivFriendPhoneErrorTip, ivFriendShipErrorTip, ivPhoneNumErrorTip,
          ivPhoneNumStar, ivRealNameErrorTip, ivRealNameStar, layoutCardNumBox, layoutCardNumTitle,
          layoutFriendName, layoutFriendNameTitle, layoutFriendPhone, layoutFriendPhoneTitle,
          layoutFriendRelationship, layoutFriendshipTitle, layoutPhoneNum, layoutPhoneNumTitle,
          layoutRealNameBox, layoutRealNameTitle, layoutTopTips, scroll, statusView, titleLine,
          topTips, tvAreaCode, tvFriendAreaCode, tvOldCardNum, tvOldRealName);
    }
    // getResourceName turns the numeric id into a package:type/entry name such as
    // com.valneno.smileback:id/commit_btn, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
