/*
 * Wraps the jd_listen_call_record_activity layout, whose root is a FrameLayout. It exposes that
 * root a second time as the listenRecord field. Because bind does no child lookups, it cannot fail
 * on missing ids. It only rejects a null root or one that is not a FrameLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdListenCallRecordActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout listenRecord;

  /**
   * rootView and listenRecord always refer to the same FrameLayout when built through bind.
   */
  private JdListenCallRecordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listenRecord) {
    this.rootView = rootView;
    this.listenRecord = listenRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenCallRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenCallRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually when asked; a null parent with attachToParent
    // true throws from addView.
    View root = inflater.inflate(R.layout.jd_listen_call_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenCallRecordActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself serves as listenRecord, so a non-FrameLayout root throws
    // ClassCastException here.
    FrameLayout listenRecord = (FrameLayout) rootView;

    return new JdListenCallRecordActivityBinding((FrameLayout) rootView, listenRecord);
  }
}
