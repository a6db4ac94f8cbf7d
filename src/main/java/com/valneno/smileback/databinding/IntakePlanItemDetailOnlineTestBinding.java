/*
 * Binds the icon, the name text view and the section-count text view of the
 * intake_plan_item_detail_online_test layout to typed fields. inflate attaches the layout to the
 * given parent and binds that parent, making it the root. bind resolves the three IDs in order and
 * throws for the first one that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class IntakePlanItemDetailOnlineTestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivTestIcon;

  @NonNull
  public final AppCompatTextView tvTestName;

  @NonNull
  public final AppCompatTextView tvTestSectionCount;

  private IntakePlanItemDetailOnlineTestBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 ivTestIcon, @NonNull AppCompatTextView tvTestName,
      @NonNull AppCompatTextView tvTestSectionCount) {
    this.rootView = rootView;
    this.ivTestIcon = ivTestIcon;
    this.tvTestName = tvTestName;
    this.tvTestSectionCount = tvTestSectionCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakePlanItemDetailOnlineTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null fails here with the message "parent", even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent, so bind must search
    // parent for them.
    inflater.inflate(R.layout.intake_plan_item_detail_online_test, parent);
    return bind(parent);
  }

  @NonNull
  public static IntakePlanItemDetailOnlineTestBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break out of this block leaves the missing
    // view's ID behind for the message.
    missingId: {
      id = R.id.ivTestIcon;
      QMUIRadiusImageView2 ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      AppCompatTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tvTestSectionCount;
      AppCompatTextView tvTestSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSectionCount == null) {
        break missingId;
      }

      return new IntakePlanItemDetailOnlineTestBinding(rootView, ivTestIcon, tvTestName,
          tvTestSectionCount);
    }
    // The numeric ID is converted to its resource name, for example
    // com.valneno.smileback:id/tvTestSectionCount, before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
