/*
 * Binds the jd_consult_item_room_test layout: a QSSkinConstraintLayout root with two plain
 * TextViews, desView and titleView, and a QSSkinRadiusImageView, imageView. Each inflate path ends
 * in bind, which looks up desView, imageView and titleView in that order. It yields a binding only
 * if all three are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdConsultItemRoomTestBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinRadiusImageView imageView;

  @NonNull
  public final TextView titleView;

  private JdConsultItemRoomTestBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull TextView desView, @NonNull QSSkinRadiusImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.desView = desView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemRoomTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemRoomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root joins it in the next step when attachToParent
    // is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_item_room_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemRoomTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With desView present and imageView absent, id stays R.id.imageView at the break. titleView
    // is never searched, and the exception names imageView.
    missingId: {
      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QSSkinRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws ClassCastException unless the root is a
      // QSSkinConstraintLayout.
      return new JdConsultItemRoomTestBinding((QSSkinConstraintLayout) rootView, desView, imageView,
          titleView);
    }
    // getResourceName converts the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
