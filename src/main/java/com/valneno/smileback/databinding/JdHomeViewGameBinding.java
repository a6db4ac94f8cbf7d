/*
 * Binds the jd_home_view_game layout, with a plain ConstraintLayout root, to its three required
 * ImageView children. inflate creates the layout and calls bind. bind throws NullPointerException
 * on the first missing view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeViewGameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it unchecked, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView catView;

  @NonNull
  public final ImageView hiView;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private JdHomeViewGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView catView, @NonNull ImageView hiView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.catView = catView;
    this.hiView = hiView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no parent LayoutParams are applied to the root and nothing is attached.
   */
  @NonNull
  public static JdHomeViewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through addView keeps the returned root as the inflated view. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static JdHomeViewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_view_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeViewGameBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup, so a break reports the first missing view. Later views
    // are not searched.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.catView;
      ImageView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.hiView;
      ImageView hiView = ViewBindings.findChildViewById(rootView, id);
      if (hiView == null) {
        break missingId;
      }

      // The root cast is checked only after all three children are found.
      return new JdHomeViewGameBinding((ConstraintLayout) rootView, bgView, catView, hiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
