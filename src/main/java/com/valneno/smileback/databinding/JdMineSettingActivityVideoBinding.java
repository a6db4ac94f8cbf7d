/*
 * Binds the video settings page layout, a QSSkinLinearLayout root holding one QSSkinSwitchView.
 * inflate creates the tree and passes it to bind, which looks up the switch and either builds the
 * binding or throws with the switch's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinSwitchView;

/**
 * Binding for R.layout.jd_mine_setting_activity_video: the playback settings page, one switch
 * (picture-in-picture on leaving a playing video).
 */
public final class JdMineSettingActivityVideoBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * This switch is the only child this binding exposes, and bind fails if the layout lacks it.
   */
  @NonNull
  public final QSSkinSwitchView switchView;

  private JdMineSettingActivityVideoBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinSwitchView switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineSettingActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineSettingActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params. If attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.jd_mine_setting_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineSettingActivityVideoBinding bind(@NonNull View rootView) {
    // id is set before the single lookup, so when that lookup returns null the break leaves id as
    // R.id.switchView for the message below.
    int id;
    missingId: {
      id = R.id.switchView;
      QSSkinSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // This cast requires the root to be a QSSkinLinearLayout. Any other root type throws a
      // ClassCastException here.
      return new JdMineSettingActivityVideoBinding((QSSkinLinearLayout) rootView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
