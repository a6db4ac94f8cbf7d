/*
 * Gives typed access to the jd_setting_about_ui_test_activity layout, a LinearLayout root holding
 * three skin buttons and five RecyclerViews. The single-argument inflate delegates to the
 * three-argument form, which inflates, optionally attaches to a parent and hands the view to bind.
 * bind resolves all eight children in a fixed order and builds the binding only if every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id. The lists are
 * exposed as plain RecyclerViews, so adapters and layout managers are set by the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdSettingAboutUiTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnCourseQrDialog;

  @NonNull
  public final QSSkinButtonView btnShowDialog;

  @NonNull
  public final QSSkinButtonView btnUpdateDialog;

  @NonNull
  public final RecyclerView rvCourseQrBtnStyle;

  @NonNull
  public final RecyclerView rvDialogBtn;

  @NonNull
  public final RecyclerView rvDialogLink;

  @NonNull
  public final RecyclerView rvDialogText;

  @NonNull
  public final RecyclerView rvUpdateBtnStyle;

  private JdSettingAboutUiTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView btnCourseQrDialog, @NonNull QSSkinButtonView btnShowDialog,
      @NonNull QSSkinButtonView btnUpdateDialog, @NonNull RecyclerView rvCourseQrBtnStyle,
      @NonNull RecyclerView rvDialogBtn, @NonNull RecyclerView rvDialogLink,
      @NonNull RecyclerView rvDialogText, @NonNull RecyclerView rvUpdateBtnStyle) {
    this.rootView = rootView;
    this.btnCourseQrDialog = btnCourseQrDialog;
    this.btnShowDialog = btnShowDialog;
    this.btnUpdateDialog = btnUpdateDialog;
    this.rvCourseQrBtnStyle = rvCourseQrBtnStyle;
    this.rvDialogBtn = rvDialogBtn;
    this.rvDialogLink = rvDialogLink;
    this.rvDialogText = rvDialogText;
    this.rvUpdateBtnStyle = rvUpdateBtnStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingAboutUiTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unparented. Root-level layout
    // attributes from the layout file are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingAboutUiTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root instead of parent. addView
    // below is then called on parent, so it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_setting_about_ui_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingAboutUiTestActivityBinding bind(@NonNull View rootView) {
    // id holds whichever child id is being looked up; after a break it is the one that was not
    // found.
    int id;
    missingId: {
      // Buttons are resolved first, then the RecyclerViews, in alphabetical order of their ids.
      // For example, if only rv_dialog_link were absent, the five lookups before it succeed and
      // the error names rv_dialog_link.
      id = R.id.btn_course_qr_dialog;
      QSSkinButtonView btnCourseQrDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseQrDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_dialog;
      QSSkinButtonView btnShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialog == null) {
        break missingId;
      }

      id = R.id.btn_update_dialog;
      QSSkinButtonView btnUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDialog == null) {
        break missingId;
      }

      id = R.id.rv_course_qr_btn_style;
      RecyclerView rvCourseQrBtnStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseQrBtnStyle == null) {
        break missingId;
      }

      id = R.id.rv_dialog_btn;
      RecyclerView rvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogBtn == null) {
        break missingId;
      }

      id = R.id.rv_dialog_link;
      RecyclerView rvDialogLink = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogLink == null) {
        break missingId;
      }

      id = R.id.rv_dialog_text;
      RecyclerView rvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogText == null) {
        break missingId;
      }

      id = R.id.rv_update_btn_style;
      RecyclerView rvUpdateBtnStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateBtnStyle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast assumes a
      // LinearLayout root and throws ClassCastException otherwise.
      return new JdSettingAboutUiTestActivityBinding((LinearLayout) rootView, btnCourseQrDialog,
          btnShowDialog, btnUpdateDialog, rvCourseQrBtnStyle, rvDialogBtn, rvDialogLink,
          rvDialogText, rvUpdateBtnStyle);
    }
    // The message is built from the resource name of id, not the raw integer, so it points at the
    // view as named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
