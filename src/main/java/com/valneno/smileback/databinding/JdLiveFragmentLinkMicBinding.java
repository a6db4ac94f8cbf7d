/*
 * Binds jd_live_fragment_link_mic, whose root view is itself a RecyclerView, so no child lookup
 * takes place. bind casts the given root and stores it both as the private root and as
 * rvLinkMicers, so the two fields always reference one object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdLiveFragmentLinkMicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvLinkMicers;

  private JdLiveFragmentLinkMicBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLinkMicers) {
    this.rootView = rootView;
    this.rvLinkMicers = rvLinkMicers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveFragmentLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveFragmentLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_live_fragment_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveFragmentLinkMicBinding bind(@NonNull View rootView) {
    // A null root would pass both casts silently, so this check is what keeps both fields
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RecyclerView rvLinkMicers = (RecyclerView) rootView;

    return new JdLiveFragmentLinkMicBinding((RecyclerView) rootView, rvLinkMicers);
  }
}
