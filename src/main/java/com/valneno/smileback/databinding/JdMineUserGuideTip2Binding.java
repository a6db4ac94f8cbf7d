/*
 * Binds the jd_mine_user_guide_tip2 layout, a QMUIConstraintLayout root with the image view img2
 * and the QMUILinearLayout tipCancel2, to final fields. inflate builds the tree and passes its
 * root to bind. bind finds img2 and then tipCancel2 by id. It returns a binding only when both
 * exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMineUserGuideTip2Binding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final QMUILinearLayout tipCancel2;

  private JdMineUserGuideTip2Binding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView img2, @NonNull QMUILinearLayout tipCancel2) {
    this.rootView = rootView;
    this.img2 = img2;
    this.tipCancel2 = tipCancel2;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserGuideTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserGuideTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_mine_user_guide_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserGuideTip2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // img2 is searched before tipCancel2, so if both are absent the reported id is img2.
    missingId: {
      id = R.id.img2;
      AppCompatImageView img2 = rootView.findViewById(R.id.img2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.tipCancel2;
      QMUILinearLayout tipCancel2 = rootView.findViewById(R.id.tipCancel2);
      if (tipCancel2 == null) {
        break missingId;
      }

      // This cast needs a QMUIConstraintLayout root; any other type throws a ClassCastException.
      return new JdMineUserGuideTip2Binding((QMUIConstraintLayout) rootView, img2, tipCancel2);
    }
    // The id left in id is the one whose lookup failed, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
