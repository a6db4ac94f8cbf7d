/*
 * Binds the activity_my_consult layout, whose FrameLayout root holds one required ViewPager2. bind
 * finds the pager by id or throws with its resource name, and inflate feeds a freshly inflated
 * root to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;

public final class ActivityMyConsultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpMyConsult;

  private ActivityMyConsultBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 vpMyConsult) {
    this.rootView = rootView;
    this.vpMyConsult = vpMyConsult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches the root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConsultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failed bind always names vp_my_consult in the exception
      // message.
      id = R.id.vp_my_consult;
      ViewPager2 vpMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (vpMyConsult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after the pager is found.
      return new ActivityMyConsultBinding((FrameLayout) rootView, vpMyConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
