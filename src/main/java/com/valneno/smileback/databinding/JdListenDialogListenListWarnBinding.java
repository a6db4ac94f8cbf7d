/*
 * Inflates or binds the listen-list warn dialog layout and keeps nine views from it, with a
 * FrameLayout root. Callers may use the one-argument inflate, the three-argument inflate, or bind
 * on a view they already have. Each path ends in bind's ordered lookups. Views are found by id in
 * a fixed sequence. Any absent view stops the sequence and throws with that view's resource name.
 * Otherwise the private constructor stores all the views.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdListenDialogListenListWarnBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the layout's root must be a FrameLayout for bind
   * to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final QMUIRadiusImageView listenListWarnAvatar;

  @NonNull
  public final AppCompatCheckBox listenListWarnCheck;

  @NonNull
  public final IconView listenListWarnClose;

  @NonNull
  public final AppCompatTextView listenListWarnConnect;

  @NonNull
  public final AppCompatTextView listenListWarnContent;

  @NonNull
  public final AppCompatTextView listenListWarnName;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvListenCountTip;

  /**
   * Private so that bind, which first proves each view exists, is the only way to build an
   * instance.
   */
  private JdListenDialogListenListWarnBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout layoutContent,
      @NonNull QMUIRadiusImageView listenListWarnAvatar,
      @NonNull AppCompatCheckBox listenListWarnCheck, @NonNull IconView listenListWarnClose,
      @NonNull AppCompatTextView listenListWarnConnect,
      @NonNull AppCompatTextView listenListWarnContent,
      @NonNull AppCompatTextView listenListWarnName,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvListenCountTip) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.listenListWarnAvatar = listenListWarnAvatar;
    this.listenListWarnCheck = listenListWarnCheck;
    this.listenListWarnClose = listenListWarnClose;
    this.listenListWarnConnect = listenListWarnConnect;
    this.listenListWarnContent = listenListWarnContent;
    this.listenListWarnName = listenListWarnName;
    this.titleView = titleView;
    this.tvListenCountTip = tvListenCountTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenDialogListenListWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenDialogListenListWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent only shapes the root's layout params unless
    // attachToParent asks for more.
    View root = inflater.inflate(R.layout.jd_listen_dialog_listen_list_warn, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenDialogListenListWarnBinding bind(@NonNull View rootView) {
    // Always set just before its lookup; after a break it still holds the id that came back null.
    int id;
    // The labeled block lets one throw below serve all nine checks. For example, if the first
    // three views exist but listenListWarnClose does not, the break happens with id set to
    // R.id.listenListWarnClose.
    missingId: {
      id = R.id.layoutContent;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.listenListWarnAvatar;
      // The view found here must be a QMUIRadiusImageView or a subtype; a view of another type
      // with this id fails the assignment with ClassCastException.
      QMUIRadiusImageView listenListWarnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnAvatar == null) {
        break missingId;
      }

      id = R.id.listenListWarnCheck;
      AppCompatCheckBox listenListWarnCheck = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnCheck == null) {
        break missingId;
      }

      id = R.id.listenListWarnClose;
      // Typed as IconView, so the layout's view with this id must be that class or a subclass.
      IconView listenListWarnClose = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnClose == null) {
        break missingId;
      }

      id = R.id.listenListWarnConnect;
      AppCompatTextView listenListWarnConnect = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnConnect == null) {
        break missingId;
      }

      id = R.id.listenListWarnContent;
      AppCompatTextView listenListWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnContent == null) {
        break missingId;
      }

      id = R.id.listenListWarnName;
      AppCompatTextView listenListWarnName = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnName == null) {
        break missingId;
      }

      // The field titleView is bound to the id title_view from com.valneno.module.msg.R. When
      // editing the layout, search for title_view, not titleView.
      id = com.valneno.module.msg.R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvListenCountTip;
      AppCompatTextView tvListenCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCountTip == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all children are found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new JdListenDialogListenListWarnBinding((FrameLayout) rootView, layoutContent,
          listenListWarnAvatar, listenListWarnCheck, listenListWarnClose, listenListWarnConnect,
          listenListWarnContent, listenListWarnName, titleView, tvListenCountTip);
    }
    // Reports a resource name rather than the raw integer, so the message can be matched against
    // the layout's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
