/*
 * Collects the views of the live-finished layout, whose root is a LinearLayout holding a
 * QMUIRoundButton and a finish text. inflate creates the root and either leaves it detached or
 * adds it to the parent, then hands it to bind. bind checks the button, then the text, and throws
 * naming the first ID it cannot find. The root is also exposed as layoutLiveFinishMask, so that
 * field and getRoot return the same object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveDetailViewDisplayLiveFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnIKnowLiveFinish;

  @NonNull
  public final LinearLayout layoutLiveFinishMask;

  @NonNull
  public final TextView tvFinishText;

  private JdLiveDetailViewDisplayLiveFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnIKnowLiveFinish, @NonNull LinearLayout layoutLiveFinishMask,
      @NonNull TextView tvFinishText) {
    this.rootView = rootView;
    this.btnIKnowLiveFinish = btnIKnowLiveFinish;
    this.layoutLiveFinishMask = layoutLiveFinishMask;
    this.tvFinishText = tvFinishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailViewDisplayLiveFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailViewDisplayLiveFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_live_detail_view_display_live_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailViewDisplayLiveFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnIKnowLiveFinish;
      QMUIRoundButton btnIKnowLiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnowLiveFinish == null) {
        break missingId;
      }

      // The mask is the root itself, which a search among the root's children would not return, so
      // it is taken by cast with no null check; a root of any other type throws
      // ClassCastException.
      LinearLayout layoutLiveFinishMask = (LinearLayout) rootView;

      id = R.id.tvFinishText;
      TextView tvFinishText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishText == null) {
        break missingId;
      }

      return new JdLiveDetailViewDisplayLiveFinishedBinding((LinearLayout) rootView,
          btnIKnowLiveFinish, layoutLiveFinishMask, tvFinishText);
    }
    // Example: the button is found but tvFinishText is not, so id holds R.id.tvFinishText and the
    // message ends in a package:id/tvFinishText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
