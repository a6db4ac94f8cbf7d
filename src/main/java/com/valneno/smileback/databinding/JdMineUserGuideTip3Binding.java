/*
 * Binds the jd_mine_user_guide_tip3 layout, a QMUIConstraintLayout root holding the image view
 * img3 and the QMUILinearLayout tipCancel3, to final fields. inflate creates the tree and passes
 * its root to bind. bind resolves img3 and then tipCancel3 by id. It yields a binding only when
 * both are present, and otherwise throws a NullPointerException naming the missing id.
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

public final class JdMineUserGuideTip3Binding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final QMUILinearLayout tipCancel3;

  private JdMineUserGuideTip3Binding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView img3, @NonNull QMUILinearLayout tipCancel3) {
    this.rootView = rootView;
    this.img3 = img3;
    this.tipCancel3 = tipCancel3;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserGuideTip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserGuideTip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_mine_user_guide_tip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserGuideTip3Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // img3 is checked before tipCancel3, so when both are absent the exception names img3.
    missingId: {
      id = R.id.img3;
      AppCompatImageView img3 = rootView.findViewById(R.id.img3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.tipCancel3;
      QMUILinearLayout tipCancel3 = rootView.findViewById(R.id.tipCancel3);
      if (tipCancel3 == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout for this cast, or a ClassCastException is thrown.
      return new JdMineUserGuideTip3Binding((QMUIConstraintLayout) rootView, img3, tipCancel3);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
