/*
 * Binds a screen layout whose root is a NestedScrollView holding one RecyclerView, rvGuide. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up the list and
 * returns the binding, or throws if the list is not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdSettingVideoGuideActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGuide;

  private JdSettingVideoGuideActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGuide) {
    this.rootView = rootView;
    this.rvGuide = rvGuide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingVideoGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingVideoGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. With true it must not be, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.jd_setting_video_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingVideoGuideActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGuide;
      // findChildViewById searches the root's children, not the root itself, so rvGuide must sit
      // below the scroll view for this lookup to find it.
      RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      return new JdSettingVideoGuideActivityBinding((NestedScrollView) rootView, rvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
