/*
 * Gives typed access to the four views of the item_main_search_services layout: an avatar image, a
 * text container and two text views. Inflation goes through bind, which finds each view by id and
 * throws, naming the first id it cannot find. Otherwise it builds the binding with the root cast
 * to ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMainSearchServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivMainSearchServicesAvatar;

  @NonNull
  public final QMUILinearLayout layoutTextInfo;

  @NonNull
  public final AppCompatTextView tvMainSearchServicesDes;

  @NonNull
  public final AppCompatTextView tvMainSearchServicesTitle;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ItemMainSearchServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivMainSearchServicesAvatar,
      @NonNull QMUILinearLayout layoutTextInfo, @NonNull AppCompatTextView tvMainSearchServicesDes,
      @NonNull AppCompatTextView tvMainSearchServicesTitle) {
    this.rootView = rootView;
    this.ivMainSearchServicesAvatar = ivMainSearchServicesAvatar;
    this.layoutTextInfo = layoutTextInfo;
    this.tvMainSearchServicesDes = tvMainSearchServicesDes;
    this.tvMainSearchServicesTitle = tvMainSearchServicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the layout root, not parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.item_main_search_services, parent, false);
    // Attaching by hand after inflating gives the same tree as attaching during inflation, while
    // keeping the root view in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchServicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // The views are looked up in field-name order, which fixes which one is named when several are
    // missing. With both the title and description absent, tv_main_search_services_des is checked
    // first and reported.
    missingId: {
      id = R.id.iv_main_search_services_avatar;
      QMUIRadiusImageView2 ivMainSearchServicesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchServicesAvatar == null) {
        break missingId;
      }

      id = R.id.layoutTextInfo;
      QMUILinearLayout layoutTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_search_services_des;
      AppCompatTextView tvMainSearchServicesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchServicesDes == null) {
        break missingId;
      }

      id = R.id.tv_main_search_services_title;
      AppCompatTextView tvMainSearchServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchServicesTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return a view.
      return new ItemMainSearchServicesBinding((ConstraintLayout) rootView,
          ivMainSearchServicesAvatar, layoutTextInfo, tvMainSearchServicesDes,
          tvMainSearchServicesTitle);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
