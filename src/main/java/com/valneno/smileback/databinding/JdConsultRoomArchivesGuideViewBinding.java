/*
 * Binds layout jd_consult_room_archives_guide_view, exposing img1 and v_cancel under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks up both children and
 * throws NullPointerException naming the first one missing. When both are present, it casts the
 * root to ConstraintLayout and builds the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultRoomArchivesGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  /**
   * findChildViewById returns a generic type, so a view with id v_cancel that is not a
   * QMUILinearLayout makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout vCancel;

  private JdConsultRoomArchivesGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull QMUILinearLayout vCancel) {
    this.rootView = rootView;
    this.img1 = img1;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation, with no parent-generated layout params.
   */
  @NonNull
  public static JdConsultRoomArchivesGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRoomArchivesGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container even when it is not attached.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_consult_room_archives_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRoomArchivesGuideViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img1 is checked first, so if both views are missing, only img1 is named in the message.
    missingId: {
      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      QMUILinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new JdConsultRoomArchivesGuideViewBinding((ConstraintLayout) rootView, img1, vCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
