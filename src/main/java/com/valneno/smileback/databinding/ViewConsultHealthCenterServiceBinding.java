/*
 * Gives typed access to the three views of the view_consult_health_center_service layout: a title
 * container, its text and a RecyclerView. inflate attaches the layout to the given parent and
 * binds that parent, and bind looks up each id in turn. The first id it cannot find ends the
 * lookup with a NullPointerException that names it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewConsultHealthCenterServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutTitle;

  /**
   * Only located here; no adapter or layout manager is set in this class, so the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final QSSkinTextView textTitle;

  private ViewConsultHealthCenterServiceBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutTitle, @NonNull RecyclerView rvService,
      @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvService = rvService;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultHealthCenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs despite the non-null annotation, so a null parent fails immediately with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the returned view, so bind searches parent
    // and getRoot later returns parent itself.
    inflater.inflate(R.layout.view_consult_health_center_service, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultHealthCenterServiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path. With layoutTitle present but rvService missing, id
    // is left as R.id.rvService and textTitle is never checked.
    missingId: {
      id = R.id.layoutTitle;
      QMUILinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewConsultHealthCenterServiceBinding(rootView, layoutTitle, rvService, textTitle);
    }
    // Converts the last attempted id into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
