package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The consultant's text introduction; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantTextIntroductionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvConsultantIntroduction;

  private ConsultViewConsultantTextIntroductionBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvConsultantIntroduction) {
    this.rootView = rootView;
    this.tvConsultantIntroduction = tvConsultantIntroduction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added straight into parent, so parent is the root the binding
   * searches.
   */
  @NonNull
  public static ConsultViewConsultantTextIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_text_introduction, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantTextIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvConsultantIntroduction;
      QSSkinTextView tvConsultantIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantIntroduction == null) {
        break missingId;
      }

      return new ConsultViewConsultantTextIntroductionBinding(rootView, tvConsultantIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
