/*
 * Binds the jd_activity_my_consult layout, a QSSkinFrameLayout root with one required ViewPager2.
 * Either inflate overload inflates the layout and passes its root to bind. bind finds
 * vp_my_consult and either wraps it or throws naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdActivityMyConsultBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  /**
   * Non-null on every built binding, since bind throws when vp_my_consult cannot be found.
   */
  @NonNull
  public final ViewPager2 vpMyConsult;

  private JdActivityMyConsultBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull ViewPager2 vpMyConsult) {
    this.rootView = rootView;
    this.vpMyConsult = vpMyConsult;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.jd_activity_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdActivityMyConsultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only one lookup, so any missing-view error names vp_my_consult.
    missingId: {
      id = R.id.vp_my_consult;
      ViewPager2 vpMyConsult = ViewBindings.findChildViewById(rootView, id);
      if (vpMyConsult == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a QSSkinFrameLayout.
      return new JdActivityMyConsultBinding((QSSkinFrameLayout) rootView, vpMyConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
