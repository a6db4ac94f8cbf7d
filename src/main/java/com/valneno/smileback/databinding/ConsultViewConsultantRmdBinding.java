package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.smileback.R;

/**
 * The list of recommended consultants; its views are added straight into the caller's parent.
 */
public final class ConsultViewConsultantRmdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutRmdList;

  private ConsultViewConsultantRmdBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutRmdList) {
    this.rootView = rootView;
    this.layoutRmdList = layoutRmdList;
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
  public static ConsultViewConsultantRmdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_rmd, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantRmdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.layoutRmdList;
      QMUILinearLayout layoutRmdList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRmdList == null) {
        break missingId;
      }

      return new ConsultViewConsultantRmdBinding(rootView, layoutRmdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
