/*
 * Holds a Lottie animation view, a button view and a title text view found under one root. inflate
 * puts the layout's views straight into the caller's parent and binds that parent, so the parent
 * becomes the binding's root. bind resolves the three IDs in order and, on the first miss, throws
 * a NullPointerException with that ID's resource name instead of returning a partial binding.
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

public final class JdHomeConsultIntakeOpenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final QSSkinButtonView btnOpenIntake;

  @NonNull
  public final QSSkinTextView tvIntakeTitle;

  private JdHomeConsultIntakeOpenViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animView, @NonNull QSSkinButtonView btnOpenIntake,
      @NonNull QSSkinTextView tvIntakeTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnOpenIntake = btnOpenIntake;
    this.tvIntakeTitle = tvIntakeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultIntakeOpenViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent and returns parent; bind then searches under parent for the three
    // required views.
    inflater.inflate(R.layout.jd_home_consult_intake_open_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultIntakeOpenViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // On a break, id still holds the ID that failed, e.g. R.id.btn_open_intake if anim_view
    // resolved but the button did not; tv_intake_title is then never looked up.
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_open_intake;
      QSSkinButtonView btnOpenIntake = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenIntake == null) {
        break missingId;
      }

      id = R.id.tv_intake_title;
      QSSkinTextView tvIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeTitle == null) {
        break missingId;
      }

      return new JdHomeConsultIntakeOpenViewBinding(rootView, animView, btnOpenIntake, tvIntakeTitle);
    }
    // Converts the failed numeric ID into its full resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
