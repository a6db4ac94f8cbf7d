/*
 * Binds two gray background containers, an icon and a name text view from the
 * intake_plan_item_detail_media layout to typed fields. inflate appends the layout's views to the
 * caller's parent and binds that parent, so getRoot returns the parent and not a view from the
 * layout. bind checks the four IDs in a fixed order and throws for the first one it cannot find.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class IntakePlanItemDetailMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout grayBg1;

  @NonNull
  public final QMUILinearLayout grayBg2;

  @NonNull
  public final QMUIRadiusImageView2 ivTestIcon;

  @NonNull
  public final AppCompatTextView tvTestName;

  private IntakePlanItemDetailMediaBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout grayBg1, @NonNull QMUILinearLayout grayBg2,
      @NonNull QMUIRadiusImageView2 ivTestIcon, @NonNull AppCompatTextView tvTestName) {
    this.rootView = rootView;
    this.grayBg1 = grayBg1;
    this.grayBg2 = grayBg2;
    this.ivTestIcon = ivTestIcon;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakePlanItemDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail immediately with the message "parent", even
    // though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the binding is built
    // on parent itself.
    inflater.inflate(R.layout.intake_plan_item_detail_media, parent);
    return bind(parent);
  }

  @NonNull
  public static IntakePlanItemDetailMediaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view.
    missingId: {
      id = R.id.grayBg1;
      QMUILinearLayout grayBg1 = ViewBindings.findChildViewById(rootView, id);
      if (grayBg1 == null) {
        break missingId;
      }

      id = R.id.grayBg2;
      QMUILinearLayout grayBg2 = ViewBindings.findChildViewById(rootView, id);
      if (grayBg2 == null) {
        break missingId;
      }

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

      return new IntakePlanItemDetailMediaBinding(rootView, grayBg1, grayBg2, ivTestIcon,
          tvTestName);
    }
    // getResourceName produces a name such as com.valneno.smileback:id/grayBg2 from the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
