/*
 * Binds the consult-room login page layout to eight typed view fields, so callers reach its views
 * without repeated lookups. inflate adds the layout's views directly into a parent supplied by the
 * caller and then passes that same parent to bind. bind looks up each child by ID in a fixed
 * order. It builds the binding only when all eight are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomLoginPageBinding implements ViewBinding {
  /**
   * For a binding made by inflate this is the parent that was passed in, not a view created from
   * the layout, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinView bPoint1;

  @NonNull
  public final QSSkinView bPoint2;

  @NonNull
  public final QSSkinTextView bText1;

  @NonNull
  public final QSSkinTextView bText2;

  @NonNull
  public final QSSkinButtonView loginBtn;

  @NonNull
  public final QSSkinTextView loginTitle;

  @NonNull
  public final QSSkinTextView loginUse;

  @NonNull
  public final AppCompatImageView logoView;

  private ViewConsultRoomLoginPageBinding(@NonNull View rootView, @NonNull QSSkinView bPoint1,
      @NonNull QSSkinView bPoint2, @NonNull QSSkinTextView bText1, @NonNull QSSkinTextView bText2,
      @NonNull QSSkinButtonView loginBtn, @NonNull QSSkinTextView loginTitle,
      @NonNull QSSkinTextView loginUse, @NonNull AppCompatImageView logoView) {
    this.rootView = rootView;
    this.bPoint1 = bPoint1;
    this.bPoint2 = bPoint2;
    this.bText1 = bText1;
    this.bText2 = bText2;
    this.loginBtn = loginBtn;
    this.loginTitle = loginTitle;
    this.loginUse = loginUse;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are inflated straight into parent, so it cannot be null; a null parent
    // fails here with a NullPointerException labelled "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent and
    // returns parent. The result is therefore discarded, and bind searches parent itself.
    inflater.inflate(R.layout.view_consult_room_login_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultRoomLoginPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each break leaves this labelled block with id still holding the ID whose lookup failed, and
    // the return inside the block runs only when all eight lookups succeed. For example, if
    // avatar_view is absent, avatar_layout is found first, the second lookup returns null, and the
    // code below reports avatar_view.
    missingId: {
      id = R.id.avatar_layout;
      QSSkinView bPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (bPoint1 == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      QSSkinView bPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (bPoint2 == null) {
        break missingId;
      }

      id = R.id.average;
      QSSkinTextView bText1 = ViewBindings.findChildViewById(rootView, id);
      if (bText1 == null) {
        break missingId;
      }

      id = R.id.bright;
      QSSkinTextView bText2 = ViewBindings.findChildViewById(rootView, id);
      if (bText2 == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      QSSkinButtonView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      QSSkinTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.locationView;
      QSSkinTextView loginUse = ViewBindings.findChildViewById(rootView, id);
      if (loginUse == null) {
        break missingId;
      }

      id = R.id.logo_view;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      return new ViewConsultRoomLoginPageBinding(rootView, bPoint1, bPoint2, bText1, bText2,
          loginBtn, loginTitle, loginUse, logoView);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
