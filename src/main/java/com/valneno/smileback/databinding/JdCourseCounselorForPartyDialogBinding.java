/*
 * Binds the eleven required views of the jd_course_counselor_for_party_dialog layout under a
 * FrameLayout root, among them two round buttons, a QR code image and the title texts. inflate
 * builds the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves the children in a fixed order, mostly with the app's own ids, and either builds the
 * binding through the private constructor or throws with the first missing view's resource name.
 * Once built, every public field refers to a view that existed under the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseCounselorForPartyDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as FrameLayout; attaching or showing the dialog content means
   * using this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinImageView bottom;

  @NonNull
  public final QSSkinFrameLayout btLayout;

  @NonNull
  public final QMUIRoundButton btSave;

  @NonNull
  public final QMUIRoundButton btSaveShadow;

  @NonNull
  public final QSSkinImageView close;

  @NonNull
  public final QSSkinLinearLayout content;

  @NonNull
  public final QSSkinImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final AppCompatTextView textDialogSubTitle;

  @NonNull
  public final QSSkinTextView textDialogTitle;

  @NonNull
  public final QSSkinImageView top;

  /**
   * All eleven views arrive here already checked non-null by bind, which is the only caller.
   */
  private JdCourseCounselorForPartyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinImageView bottom, @NonNull QSSkinFrameLayout btLayout,
      @NonNull QMUIRoundButton btSave, @NonNull QMUIRoundButton btSaveShadow,
      @NonNull QSSkinImageView close, @NonNull QSSkinLinearLayout content,
      @NonNull QSSkinImageView imgLogo, @NonNull AppCompatImageView imgQrCode,
      @NonNull AppCompatTextView textDialogSubTitle, @NonNull QSSkinTextView textDialogTitle,
      @NonNull QSSkinImageView top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btLayout = btLayout;
    this.btSave = btSave;
    this.btSaveShadow = btSaveShadow;
    this.close = close;
    this.content = content;
    this.imgLogo = imgLogo;
    this.imgQrCode = imgQrCode;
    this.textDialogSubTitle = textDialogSubTitle;
    this.textDialogTitle = textDialogTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCounselorForPartyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCounselorForPartyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only to create layout params; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.jd_course_counselor_for_party_dialog, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCounselorForPartyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each view is looked up in field order, and the first null result exits the block. If both
    // imgLogo and top were missing, the message would name imgLogo, which is checked seventh,
    // before top, which is checked eleventh.
    missingId: {
      id = R.id.bottom;
      QSSkinImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btLayout;
      QSSkinFrameLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.btSave;
      QMUIRoundButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btSaveShadow;
      QMUIRoundButton btSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (btSaveShadow == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not from the app's R like the other ids.
      // Moving or renaming close in that module changes this lookup.
      id = com.valneno.module.msg.R.id.close;
      QSSkinImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      QSSkinLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      QSSkinImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.textDialogSubTitle;
      AppCompatTextView textDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      QSSkinTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.top;
      QSSkinImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new JdCourseCounselorForPartyDialogBinding((FrameLayout) rootView, bottom, btLayout,
          btSave, btSaveShadow, close, content, imgLogo, imgQrCode, textDialogSubTitle,
          textDialogTitle, top);
    }
    // getResourceName gives the full name of the id left in id, which works whether that id came
    // from the app's R or from the msg module's R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
