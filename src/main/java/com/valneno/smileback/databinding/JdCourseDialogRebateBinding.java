/*
 * Binds a rebate dialog whose LinearLayout root holds four text views, for bonuses, discount, the
 * user's rebate and a ranking list, plus a round share button. inflate builds the tree and calls
 * bind; bind resolves the five children in a fixed order and either returns a binding with all of
 * them or throws. Fields are final and set only in the private constructor, so a binding always
 * points at one fixed view tree. The dialog code can then fill the text views and attach a click
 * listener to toShareView through these references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseDialogRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusesTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView mineRebateView;

  @NonNull
  public final TextView rankingListView;

  /**
   * The only non-text child; it is a round button from the imported widget library rather than a
   * platform Button.
   */
  @NonNull
  public final QMUIRoundButton toShareView;

  private JdCourseDialogRebateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusesTextView, @NonNull TextView discountTextView,
      @NonNull TextView mineRebateView, @NonNull TextView rankingListView,
      @NonNull QMUIRoundButton toShareView) {
    this.rootView = rootView;
    this.bonusesTextView = bonusesTextView;
    this.discountTextView = discountTextView;
    this.mineRebateView = mineRebateView;
    this.rankingListView = rankingListView;
    this.toShareView = toShareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDialogRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDialogRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own LinearLayout root, which the
    // cast in bind depends on; parent only supplies layout params.
    View root = inflater.inflate(R.layout.jd_course_dialog_rebate, parent, false);
    if (attachToParent) {
      // A caller asking for attachment must pass a parent, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDialogRebateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the code after the block knows which view was
    // missing; if the four text views resolve but toShareView does not, the message names
    // toShareView.
    int id;
    missingId: {
      id = R.id.bonusesTextView;
      TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.mineRebateView;
      TextView mineRebateView = ViewBindings.findChildViewById(rootView, id);
      if (mineRebateView == null) {
        break missingId;
      }

      id = R.id.rankingListView;
      TextView rankingListView = ViewBindings.findChildViewById(rootView, id);
      if (rankingListView == null) {
        break missingId;
      }

      id = R.id.toShareView;
      QMUIRoundButton toShareView = ViewBindings.findChildViewById(rootView, id);
      if (toShareView == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is a different view
      // type.
      return new JdCourseDialogRebateBinding((LinearLayout) rootView, bonusesTextView,
          discountTextView, mineRebateView, rankingListView, toShareView);
    }
    // The numeric id is turned back into its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
