/*
 * Binds the room test layout, whose root is a QSSkinLinearLayout, to fourteen typed view fields:
 * buttons, an image, two constraint layouts, text views and a line view. Both inflate overloads
 * create a detached view tree, optionally add it to a parent, and pass the new root to bind. bind
 * looks up every child by ID in one fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID. A root of any other type
 * is rejected by the cast at construction.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewRoomTestBinding implements ViewBinding {
  /**
   * Typed as the skin linear layout so getRoot can return it without a cast; the cast happens
   * once, in bind.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnDetail;

  @NonNull
  public final QSSkinButtonView btnStart;

  @NonNull
  public final QSSkinImageView ivResultTitle;

  @NonNull
  public final QSSkinConstraintLayout layoutDid;

  @NonNull
  public final QSSkinConstraintLayout layoutUndo;

  @NonNull
  public final QSSkinTextView testDesc1;

  @NonNull
  public final QSSkinTextView testDesc2;

  @NonNull
  public final QSSkinTextView testName;

  @NonNull
  public final QSSkinTextView testNameDid;

  @NonNull
  public final QSSkinTextView testNameEn;

  @NonNull
  public final QSSkinTextView tvResultDesc1;

  @NonNull
  public final QSSkinTextView tvScore;

  @NonNull
  public final QSSkinTextView tvTotalScore;

  @NonNull
  public final QSSkinView vLineDesc;

  private ViewRoomTestBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnDetail, @NonNull QSSkinButtonView btnStart,
      @NonNull QSSkinImageView ivResultTitle, @NonNull QSSkinConstraintLayout layoutDid,
      @NonNull QSSkinConstraintLayout layoutUndo, @NonNull QSSkinTextView testDesc1,
      @NonNull QSSkinTextView testDesc2, @NonNull QSSkinTextView testName,
      @NonNull QSSkinTextView testNameDid, @NonNull QSSkinTextView testNameEn,
      @NonNull QSSkinTextView tvResultDesc1, @NonNull QSSkinTextView tvScore,
      @NonNull QSSkinTextView tvTotalScore, @NonNull QSSkinView vLineDesc) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnStart = btnStart;
    this.ivResultTitle = ivResultTitle;
    this.layoutDid = layoutDid;
    this.layoutUndo = layoutUndo;
    this.testDesc1 = testDesc1;
    this.testDesc2 = testDesc2;
    this.testName = testName;
    this.testNameDid = testNameDid;
    this.testNameEn = testNameEn;
    this.tvResultDesc1 = tvResultDesc1;
    this.tvScore = tvScore;
    this.tvTotalScore = tvTotalScore;
    this.vLineDesc = vLineDesc;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to place getRoot
    // in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own top view and not the
    // parent. When a parent is given, it only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.view_room_test, parent, false);
    // Attaching happens here instead, so the root joins parent before bind runs. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomTestBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The break statements all jump to the code after this block with id set to the lookup that
    // just failed. The lookup order decides which ID is reported when several are missing. For
    // example, if both test_name and tv_score are absent, the eighth lookup fails first, and only
    // test_name appears in the message.
    missingId: {
      id = R.id.btn_detail;
      QSSkinButtonView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_start;
      QSSkinButtonView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_result_title;
      QSSkinImageView ivResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTitle == null) {
        break missingId;
      }

      id = R.id.layout_did;
      QSSkinConstraintLayout layoutDid = ViewBindings.findChildViewById(rootView, id);
      if (layoutDid == null) {
        break missingId;
      }

      id = R.id.layout_undo;
      QSSkinConstraintLayout layoutUndo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndo == null) {
        break missingId;
      }

      id = R.id.test_desc_1;
      QSSkinTextView testDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (testDesc1 == null) {
        break missingId;
      }

      id = R.id.test_desc_2;
      QSSkinTextView testDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (testDesc2 == null) {
        break missingId;
      }

      id = R.id.test_name;
      QSSkinTextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.test_name_did;
      QSSkinTextView testNameDid = ViewBindings.findChildViewById(rootView, id);
      if (testNameDid == null) {
        break missingId;
      }

      id = R.id.test_name_en;
      QSSkinTextView testNameEn = ViewBindings.findChildViewById(rootView, id);
      if (testNameEn == null) {
        break missingId;
      }

      id = R.id.tv_result_desc1;
      QSSkinTextView tvResultDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      QSSkinTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      QSSkinTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.v_line_desc;
      QSSkinView vLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (vLineDesc == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned views. The cast throws a
      // ClassCastException if the root is not a QSSkinLinearLayout, even when every child exists.
      return new ViewRoomTestBinding((QSSkinLinearLayout) rootView, btnDetail, btnStart,
          ivResultTitle, layoutDid, layoutUndo, testDesc1, testDesc2, testName, testNameDid,
          testNameEn, tvResultDesc1, tvScore, tvTotalScore, vLineDesc);
    }
    // getResourceName turns the integer ID left by the failing lookup into its resource name, so
    // the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
