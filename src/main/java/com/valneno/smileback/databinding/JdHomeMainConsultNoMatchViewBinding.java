/*
 * Binds the no-match state view, which has an animation, a match button and a title. inflate adds
 * the layout's views directly into the required parent and binds that parent as root. bind fails
 * with the resource name of the first of the three views it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainConsultNoMatchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final QSSkinButtonView btnMatch;

  @NonNull
  public final QSSkinTextView tvMatchTitle;

  private JdHomeMainConsultNoMatchViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animView, @NonNull QSSkinButtonView btnMatch,
      @NonNull QSSkinTextView tvMatchTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnMatch = btnMatch;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainConsultNoMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with message "parent", since the views are attached to it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not kept; parent is bound because it now holds the inflated children.
    inflater.inflate(R.layout.jd_home_main_consult_no_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeMainConsultNoMatchViewBinding bind(@NonNull View rootView) {
    int id;
    // anim_view, btn_match and tv_match_title are looked up in that order, and a null result
    // breaks out with id naming the missing view. So if only btn_match is absent, the first lookup
    // succeeds and the message names btn_match.
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_match;
      QSSkinButtonView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      QSSkinTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      return new JdHomeMainConsultNoMatchViewBinding(rootView, animView, btnMatch, tvMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
