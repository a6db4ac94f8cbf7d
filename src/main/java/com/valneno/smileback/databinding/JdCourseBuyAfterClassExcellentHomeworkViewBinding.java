/*
 * Binds the jd_course_buy_after_class_excellent_homework_view layout, which, unlike the item
 * layouts, is inflated directly into a required parent. inflate attaches the layout's views to
 * parent and then binds against parent itself, so getRoot returns the container supplied by the
 * caller. bind finds the six required children by id and throws naming the first one that is
 * absent.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseBuyAfterClassExcellentHomeworkViewBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, since it is whatever view bind received; after inflate it
   * is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btNoDataHomework;

  @NonNull
  public final QSSkinTextView layoutMore;

  @NonNull
  public final QSSkinLinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rvExcellentHomework;

  @NonNull
  public final QSSkinTextView textExcellentHomeworkTitle;

  @NonNull
  public final QSSkinTextView textExcellentIntegralContent;

  private JdCourseBuyAfterClassExcellentHomeworkViewBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btNoDataHomework, @NonNull QSSkinTextView layoutMore,
      @NonNull QSSkinLinearLayout layoutNoData, @NonNull RecyclerView rvExcellentHomework,
      @NonNull QSSkinTextView textExcellentHomeworkTitle,
      @NonNull QSSkinTextView textExcellentIntegralContent) {
    this.rootView = rootView;
    this.btNoDataHomework = btNoDataHomework;
    this.layoutMore = layoutMore;
    this.layoutNoData = layoutNoData;
    this.rvExcellentHomework = rvExcellentHomework;
    this.textExcellentHomeworkTitle = textExcellentHomeworkTitle;
    this.textExcellentIntegralContent = textExcellentIntegralContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists: the parent is mandatory because the inflated views are
   * added straight into it.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent", not later inside
    // inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag makes the inflater attach the inflated
    // content to parent, which is why bind is then called on parent.
    inflater.inflate(R.layout.jd_course_buy_after_class_excellent_homework_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // As in the other bindings, id is set before each lookup so a break reports this view; with
      // only rvExcellentHomework missing, the first three checks pass and the fourth breaks.
      id = R.id.btNoDataHomework;
      QSSkinButtonView btNoDataHomework = ViewBindings.findChildViewById(rootView, id);
      if (btNoDataHomework == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      QSSkinTextView layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      QSSkinLinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rvExcellentHomework;
      RecyclerView rvExcellentHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvExcellentHomework == null) {
        break missingId;
      }

      id = R.id.textExcellentHomeworkTitle;
      QSSkinTextView textExcellentHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.textExcellentIntegralContent;
      QSSkinTextView textExcellentIntegralContent = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentIntegralContent == null) {
        break missingId;
      }

      // No cast is applied here, so any view holding these six descendants can serve as root.
      return new JdCourseBuyAfterClassExcellentHomeworkViewBinding(rootView, btNoDataHomework,
          layoutMore, layoutNoData, rvExcellentHomework, textExcellentHomeworkTitle,
          textExcellentIntegralContent);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
