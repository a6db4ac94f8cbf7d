/*
 * Binds a video settings menu item whose root is a skinned linear layout, exposing a button, a
 * nested linear layout, a switch and three text views. inflate produces the root and passes it to
 * bind. bind looks up the six children one after another and returns the binding only when every
 * one is found; otherwise it throws with the name of the first id that failed.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinSwitchView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdSettingVideoMenuItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView button;

  /**
   * This is a second QSSkinLinearLayout found among the root's descendants, so it is never the
   * root itself.
   */
  @NonNull
  public final QSSkinLinearLayout layoutBt;

  @NonNull
  public final QSSkinSwitchView switchView;

  @NonNull
  public final QSSkinTextView textContent;

  @NonNull
  public final QSSkinTextView textType;

  @NonNull
  public final QSSkinTextView titleView;

  /**
   * bind, the only caller, has already checked each argument to be non-null.
   */
  private JdSettingVideoMenuItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView button, @NonNull QSSkinLinearLayout layoutBt,
      @NonNull QSSkinSwitchView switchView, @NonNull QSSkinTextView textContent,
      @NonNull QSSkinTextView textType, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.layoutBt = layoutBt;
    this.switchView = switchView;
    this.textContent = textContent;
    this.textType = textType;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSettingVideoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingVideoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent. When attachToParent is true the code adds the root itself, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.jd_setting_video_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingVideoMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If both
      // the switch and the title view are missing, the switch is checked first, so its name is the
      // one in the message.
      id = R.id.button;
      QSSkinButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layoutBt;
      QSSkinLinearLayout layoutBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBt == null) {
        break missingId;
      }

      id = R.id.switchView;
      QSSkinSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textType;
      QSSkinTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdSettingVideoMenuItemBinding((QSSkinLinearLayout) rootView, button, layoutBt,
          switchView, textContent, textType, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
