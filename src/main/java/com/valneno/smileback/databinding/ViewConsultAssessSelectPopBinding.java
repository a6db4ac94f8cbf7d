/*
 * Binds a popup row layout whose root is a QSSkinLinearLayout containing two QSSkinView lines and
 * three QSSkinTextView labels. inflate loads the layout unattached, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up the five children in order: divider,
 * name, status_line, time, type. The first one not found stops the lookups and produces a
 * NullPointerException naming it; otherwise all five are stored with the root in final fields.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultAssessSelectPopBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  /**
   * QSSkinView found by the id divider; it is non-null in any returned binding, as are the other
   * child fields.
   */
  @NonNull
  public final QSSkinView divider;

  @NonNull
  public final QSSkinTextView name;

  /**
   * QSSkinView found by the id status_line.
   */
  @NonNull
  public final QSSkinView statusLine;

  @NonNull
  public final QSSkinTextView time;

  @NonNull
  public final QSSkinTextView type;

  private ViewConsultAssessSelectPopBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinView divider, @NonNull QSSkinTextView name, @NonNull QSSkinView statusLine,
      @NonNull QSSkinTextView time, @NonNull QSSkinTextView type) {
    this.rootView = rootView;
    this.divider = divider;
    this.name = name;
    this.statusLine = statusLine;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultAssessSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultAssessSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_consult_assess_select_pop, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultAssessSelectPopBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; after a break it identifies the first missing view.
    int id;
    // Any null lookup breaks out of this block, and the success path returns inside it, so falling
    // past the block means a view was missing.
    missingId: {
      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_line;
      QSSkinView statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.time;
      QSSkinTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      QSSkinTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root is cast here, so a wrong root type
      // throws ClassCastException.
      return new ViewConsultAssessSelectPopBinding((QSSkinLinearLayout) rootView, divider, name,
          statusLine, time, type);
    }
    // getResourceName renders the id as package:type/entry. If the layout lacks time, for example,
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
