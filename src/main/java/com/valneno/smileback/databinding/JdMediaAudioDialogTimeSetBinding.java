/*
 * Binds the five children of the jd_media_audio_dialog_time_set layout under a ConstraintLayout
 * root: a confirm button, an edit field, a line view and two text views. Either inflate overload
 * ends in bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The holder is constructed only when all five
 * are found, so no field is ever null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaAudioDialogTimeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final QSSkinEditText editView;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private JdMediaAudioDialogTimeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView confirmView, @NonNull QSSkinEditText editView,
      @NonNull QSSkinView lineView, @NonNull TextView titleView, @NonNull TextView unitView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.editView = editView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaAudioDialogTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioDialogTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached solely by the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_media_audio_dialog_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioDialogTimeSetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id always holds the one currently being searched. If
    // several children are missing, only the first in this order is reported.
    missingId: {
      id = R.id.confirmView;
      // The result is assigned to the declared widget type, so a view with this id but a different
      // class throws ClassCastException.
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.editView;
      QSSkinEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.msg R class, not this package's R, so the layout
      // must use that module's lineView resource.
      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unitView;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new JdMediaAudioDialogTimeSetBinding((ConstraintLayout) rootView, confirmView,
          editView, lineView, titleView, unitView);
    }
    // The message is built from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
