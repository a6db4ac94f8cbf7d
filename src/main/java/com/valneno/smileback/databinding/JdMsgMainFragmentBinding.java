/*
 * Holds typed references to the views of the jd_msg_main_fragment layout, whose root is a plain
 * LinearLayout. The children include a banner image and layout, a close view, two tab groups that
 * each have an image, a text and a QSSkinLinearLayout, a tab ConstraintLayout, a content
 * FrameLayout, a notification layout and an open button. Both inflate overloads go through bind,
 * which resolves all thirteen children by ID and throws on the first one missing, so an instance
 * exists only when all are present. Unlike the mood bindings, the root is not exposed as a
 * separate field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMsgMainFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * R.id.closeView is also used by the mood activity bindings, but here it is bound as a
   * QSSkinImageView rather than a plain ImageView, so the view in this layout must be of that
   * type.
   */
  @NonNull
  public final QSSkinImageView closeView;

  @NonNull
  public final ImageView jdMainMsgTab1ImgView;

  @NonNull
  public final TextView jdMainMsgTab1TextView;

  @NonNull
  public final QSSkinLinearLayout jdMainMsgTab1View;

  @NonNull
  public final ImageView jdMainMsgTab2ImgView;

  @NonNull
  public final TextView jdMainMsgTab2TextView;

  @NonNull
  public final QSSkinLinearLayout jdMainMsgTab2View;

  @NonNull
  public final ConstraintLayout jdMainMsgTabLayout;

  @NonNull
  public final FrameLayout msgContentLayout;

  @NonNull
  public final QSSkinLinearLayout notificationLayout;

  @NonNull
  public final QSSkinButtonView openView;

  /**
   * Private; bind is its only caller and passes the views in the order the fields are declared.
   */
  private JdMsgMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull ConstraintLayout bannerLayout,
      @NonNull QSSkinImageView closeView, @NonNull ImageView jdMainMsgTab1ImgView,
      @NonNull TextView jdMainMsgTab1TextView, @NonNull QSSkinLinearLayout jdMainMsgTab1View,
      @NonNull ImageView jdMainMsgTab2ImgView, @NonNull TextView jdMainMsgTab2TextView,
      @NonNull QSSkinLinearLayout jdMainMsgTab2View, @NonNull ConstraintLayout jdMainMsgTabLayout,
      @NonNull FrameLayout msgContentLayout, @NonNull QSSkinLinearLayout notificationLayout,
      @NonNull QSSkinButtonView openView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.bannerLayout = bannerLayout;
    this.closeView = closeView;
    this.jdMainMsgTab1ImgView = jdMainMsgTab1ImgView;
    this.jdMainMsgTab1TextView = jdMainMsgTab1TextView;
    this.jdMainMsgTab1View = jdMainMsgTab1View;
    this.jdMainMsgTab2ImgView = jdMainMsgTab2ImgView;
    this.jdMainMsgTab2TextView = jdMainMsgTab2TextView;
    this.jdMainMsgTab2View = jdMainMsgTab2View;
    this.jdMainMsgTabLayout = jdMainMsgTabLayout;
    this.msgContentLayout = msgContentLayout;
    this.notificationLayout = notificationLayout;
    this.openView = openView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, the bound root is
    // returned detached.
    View root = inflater.inflate(R.layout.jd_msg_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgMainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups follow alphabetical field order, so whichever set of children is missing, the
    // one reported is the first of them in that order.
    missingId: {
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      QSSkinImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab1_img_view;
      ImageView jdMainMsgTab1ImgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1ImgView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab1_text_view;
      TextView jdMainMsgTab1TextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1TextView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab1_view;
      QSSkinLinearLayout jdMainMsgTab1View = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab1View == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_img_view;
      ImageView jdMainMsgTab2ImgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2ImgView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_text_view;
      TextView jdMainMsgTab2TextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2TextView == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab2_view;
      QSSkinLinearLayout jdMainMsgTab2View = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTab2View == null) {
        break missingId;
      }

      id = R.id.jd_main_msg_tab_layout;
      ConstraintLayout jdMainMsgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMainMsgTabLayout == null) {
        break missingId;
      }

      id = R.id.msgContentLayout;
      FrameLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      QSSkinLinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.openView;
      QSSkinButtonView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException, and
      // only after all the lookups have passed.
      return new JdMsgMainFragmentBinding((LinearLayout) rootView, bannerImageView, bannerLayout,
          closeView, jdMainMsgTab1ImgView, jdMainMsgTab1TextView, jdMainMsgTab1View,
          jdMainMsgTab2ImgView, jdMainMsgTab2TextView, jdMainMsgTab2View, jdMainMsgTabLayout,
          msgContentLayout, notificationLayout, openView);
    }
    // Worked case: if jd_main_msg_tab2_text_view and openView are both missing, the search stops
    // at the tab2 text view. id still holds that ID, so only it appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
