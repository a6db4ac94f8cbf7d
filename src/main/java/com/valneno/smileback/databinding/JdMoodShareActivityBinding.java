/*
 * Binds the share screen's inflated layout to typed view references, so callers reach each child
 * through a field instead of repeated id lookups. The static inflate methods build the view tree
 * from the jd_mood_share_activity layout and hand its root to bind. bind looks up all twenty child
 * views by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Lookup stops at the first id that is absent and throws with that id's resource
 * name, so an instance exists only when every view was found. Fields are final and set once, and
 * the binding holds no other state.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMoodShareActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, stored as ConstraintLayout because bind casts the view it receives
   * to that type; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final QMUILinearLayout bottomLayout;

  @NonNull
  public final TextView dateView;

  /**
   * Found with the image_view id of the com.valneno.module R class, while every other field here
   * uses an id from this package's R.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout seeView;

  @NonNull
  public final ConstraintLayout shareContentBottomLayout;

  @NonNull
  public final TextView shareContentDateView;

  @NonNull
  public final TextView shareContentDesView;

  @NonNull
  public final ImageView shareContentImageView;

  @NonNull
  public final View shareContentLineView;

  @NonNull
  public final TextView shareContentNameView;

  @NonNull
  public final QMUIRadiusImageView shareContentPhotoView;

  @NonNull
  public final ImageView shareContentQrcodeView;

  @NonNull
  public final TextView shareContentTextView;

  @NonNull
  public final ConstraintLayout shareContentView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tipView;

  /**
   * Private, so bind is the only way to create a binding; by the time this runs, bind has checked
   * every argument against null, which is what keeps the NonNull promise of each public field.
   */
  private JdMoodShareActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ConstraintLayout backgroundView, @NonNull QMUILinearLayout bottomLayout,
      @NonNull TextView dateView, @NonNull ImageView imageView, @NonNull LinearLayout seeView,
      @NonNull ConstraintLayout shareContentBottomLayout, @NonNull TextView shareContentDateView,
      @NonNull TextView shareContentDesView, @NonNull ImageView shareContentImageView,
      @NonNull View shareContentLineView, @NonNull TextView shareContentNameView,
      @NonNull QMUIRadiusImageView shareContentPhotoView, @NonNull ImageView shareContentQrcodeView,
      @NonNull TextView shareContentTextView, @NonNull ConstraintLayout shareContentView,
      @NonNull LinearLayout shareView, @NonNull QSStatusBar statusBar, @NonNull TextView textView,
      @NonNull TextView tipView) {
    this.rootView = rootView;
    this.backView = backView;
    this.backgroundView = backgroundView;
    this.bottomLayout = bottomLayout;
    this.dateView = dateView;
    this.imageView = imageView;
    this.seeView = seeView;
    this.shareContentBottomLayout = shareContentBottomLayout;
    this.shareContentDateView = shareContentDateView;
    this.shareContentDesView = shareContentDesView;
    this.shareContentImageView = shareContentImageView;
    this.shareContentLineView = shareContentLineView;
    this.shareContentNameView = shareContentNameView;
    this.shareContentPhotoView = shareContentPhotoView;
    this.shareContentQrcodeView = shareContentQrcodeView;
    this.shareContentTextView = shareContentTextView;
    this.shareContentView = shareContentView;
    this.shareView = shareView;
    this.statusBar = statusBar;
    this.textView = textView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; a given parent still supplies the layout params the root is measured with,
    // and attaching afterwards through addView keeps both effects.
    View root = inflater.inflate(R.layout.jd_mood_share_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static JdMoodShareActivityBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; each step writes it before its lookup, so when a step
    // breaks out of the block the variable still names the view that was not found.
    int id;
    // Labelled block: any failed lookup jumps past the return to the throw below, so lookups run
    // in a fixed order and the first missing id, not a later one, is the one reported.
    missingId: {
      id = R.id.back_view;
      // findChildViewById returns null when no view under rootView carries the id; the result is
      // cast to the variable's type, so a view of the wrong class under the right id fails with
      // ClassCastException here instead of reaching the null check.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_view;
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      QMUILinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module R class, not this package's R, so the
      // layout must use that module's id for this view.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.see_view;
      LinearLayout seeView = ViewBindings.findChildViewById(rootView, id);
      if (seeView == null) {
        break missingId;
      }

      id = R.id.share_content_bottom_layout;
      ConstraintLayout shareContentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentBottomLayout == null) {
        break missingId;
      }

      id = R.id.share_content_date_view;
      TextView shareContentDateView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentDateView == null) {
        break missingId;
      }

      id = R.id.share_content_des_view;
      TextView shareContentDesView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentDesView == null) {
        break missingId;
      }

      id = R.id.share_content_image_view;
      ImageView shareContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentImageView == null) {
        break missingId;
      }

      id = R.id.share_content_line_view;
      View shareContentLineView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLineView == null) {
        break missingId;
      }

      id = R.id.share_content_name_view;
      TextView shareContentNameView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentNameView == null) {
        break missingId;
      }

      id = R.id.share_content_photo_view;
      QMUIRadiusImageView shareContentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentPhotoView == null) {
        break missingId;
      }

      id = R.id.share_content_qrcode_view;
      ImageView shareContentQrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentQrcodeView == null) {
        break missingId;
      }

      id = R.id.share_content_text_view;
      TextView shareContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentTextView == null) {
        break missingId;
      }

      id = R.id.share_content_view;
      ConstraintLayout shareContentView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentView == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException rather than the missing-view error below.
      return new JdMoodShareActivityBinding((ConstraintLayout) rootView, backView,
          backgroundView, bottomLayout, dateView, imageView, seeView, shareContentBottomLayout,
          shareContentDateView, shareContentDesView, shareContentImageView, shareContentLineView,
          shareContentNameView, shareContentPhotoView, shareContentQrcodeView, shareContentTextView,
          shareContentView, shareView, statusBar, textView, tipView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry; for example, if back_view, background_view and bottom_layout are
    // found but date_view is not, the message ends in id/date_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
