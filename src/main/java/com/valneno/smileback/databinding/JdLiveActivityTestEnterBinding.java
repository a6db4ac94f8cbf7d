/*
 * Gives typed access to the jd_live_activity_test_enter layout: a LinearLayout root with two
 * QMUIRoundButtons and an AppCompatEditText. inflate produces the root and hands it to bind, which
 * looks up btn_anchor, btn_audience and et_test001 in that order. bind throws at the first one
 * absent; otherwise it returns an instance holding all three plus the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveActivityTestEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAnchor;

  @NonNull
  public final QMUIRoundButton btnAudience;

  @NonNull
  public final AppCompatEditText etTest001;

  private JdLiveActivityTestEnterBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAnchor, @NonNull QMUIRoundButton btnAudience,
      @NonNull AppCompatEditText etTest001) {
    this.rootView = rootView;
    this.btnAnchor = btnAnchor;
    this.btnAudience = btnAudience;
    this.etTest001 = etTest001;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityTestEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityTestEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root. When requested,
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_activity_test_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityTestEnterBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_anchor;
      QMUIRoundButton btnAnchor = ViewBindings.findChildViewById(rootView, id);
      if (btnAnchor == null) {
        break missingId;
      }

      id = R.id.btn_audience;
      QMUIRoundButton btnAudience = ViewBindings.findChildViewById(rootView, id);
      if (btnAudience == null) {
        break missingId;
      }

      // Checked last: if both buttons exist but this view is missing, the message names
      // id/et_test001.
      id = R.id.et_test001;
      AppCompatEditText etTest001 = ViewBindings.findChildViewById(rootView, id);
      if (etTest001 == null) {
        break missingId;
      }

      // Cast to LinearLayout so that getRoot() can return the concrete type. A root of another
      // type throws ClassCastException here.
      return new JdLiveActivityTestEnterBinding((LinearLayout) rootView, btnAnchor, btnAudience,
          etTest001);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
