/*
 * Binds the jd_mine_user_guide_tip1 layout, a QMUIConstraintLayout root holding the image view
 * img1 and the QMUILinearLayout tipCancel1, to final fields. inflate creates the tree and passes
 * its root to bind. bind resolves img1 and then tipCancel1 by id. A binding exists only when both
 * are found; otherwise bind throws a NullPointerException naming the missing id.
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

public final class JdMineUserGuideTip1Binding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final QMUILinearLayout tipCancel1;

  private JdMineUserGuideTip1Binding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull QMUILinearLayout tipCancel1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tipCancel1 = tipCancel1;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserGuideTip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserGuideTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; only a true attachToParent adds the root below, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_mine_user_guide_tip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserGuideTip1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // img1 is looked up first, so when both children are missing the error names img1.
    missingId: {
      id = R.id.img1;
      AppCompatImageView img1 = rootView.findViewById(R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tipCancel1;
      QMUILinearLayout tipCancel1 = rootView.findViewById(R.id.tipCancel1);
      if (tipCancel1 == null) {
        break missingId;
      }

      // The cast requires a QMUIConstraintLayout root, or a ClassCastException is thrown here.
      return new JdMineUserGuideTip1Binding((QMUIConstraintLayout) rootView, img1, tipCancel1);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
