/*
 * Binds layout jd_consult_pop_plague_filter_item_left, giving typed access to four children of a
 * ConstraintLayout root. Either inflate call creates the tree and passes it to bind. bind looks up
 * anchor, divider, point and tv_name in that order and throws NullPointerException naming the
 * first absent id. Otherwise it returns a binding whose fields never change.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPopPlagueFilterItemLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final QSSkinLinearLayout divider;

  @NonNull
  public final QSSkinView point;

  @NonNull
  public final QSSkinTextView tvName;

  /**
   * Called only from bind, after all four lookups have succeeded, so every child field is
   * non-null.
   */
  private JdConsultPopPlagueFilterItemLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchor, @NonNull QSSkinLinearLayout divider, @NonNull QSSkinView point,
      @NonNull QSSkinTextView tvName) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.divider = divider;
    this.point = point;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent and false, so the root stays detached with no parent-generated layout
   * params.
   */
  @NonNull
  public static JdConsultPopPlagueFilterItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when the caller asks it to; the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_pop_plague_filter_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the lookup that failed. With anchor and divider found but
    // point missing, the message names point.
    missingId: {
      id = R.id.anchor;
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.divider;
      QSSkinLinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.point;
      QSSkinView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new JdConsultPopPlagueFilterItemLeftBinding((ConstraintLayout) rootView, anchor,
          divider, point, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
