/*
 * Binds the jd_consult_appointment_item_object layout: a skinned constraint layout root holding a
 * point container, a select image and a title text. inflate creates the view tree and bind
 * resolves the three children in order, stopping at the first absent one. The pointLayout field is
 * a plain LinearLayout, so callers work with it as with any ViewGroup.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAppointmentItemObjectBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * A platform LinearLayout rather than a skin-kit view; bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final QSSkinImageView selectView;

  @NonNull
  public final QSSkinTextView titleView;

  private JdConsultAppointmentItemObjectBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull LinearLayout pointLayout, @NonNull QSSkinImageView selectView,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.selectView = selectView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go pointLayout, selectView, titleView; the first null stops the search and the
      // remaining ones are not tried.
      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.selectView;
      QSSkinImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; otherwise this cast throws ClassCastException
      // even though all children were already found.
      return new JdConsultAppointmentItemObjectBinding((QSSkinConstraintLayout) rootView,
          pointLayout, selectView, titleView);
    }
    // id holds the last id tried, so a missing selectView reports its name and titleView is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
