/*
 * Wraps the views of one inflated layout, holding its root and an image view and a text view so
 * callers can reach them without repeated lookups. Both inflate overloads inflate the layout and
 * hand it to bind. bind resolves each child by id, builds the instance, and throws when a required
 * view is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseDeatilEvaluateEmptyViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final AppCompatTextView textEmpty;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private JdCourseDeatilEvaluateEmptyViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatTextView textEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDeatilEvaluateEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDeatilEvaluateEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters, but attach is false here
    // so the call returns the inflated root instead of parent, which is what bind needs. Attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.jd_course_deatil_evaluate_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDeatilEvaluateEmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this block on the first missing view, leaving id set to that
    // view's id. For example, if imgEmpty is found but textEmpty is not, the error below names
    // textEmpty.
    missingId: {
      id = R.id.imgEmpty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      AppCompatTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast requires the bound root to be a QMUIConstraintLayout, and any other root throws
      // ClassCastException.
      return new JdCourseDeatilEvaluateEmptyViewBinding((QMUIConstraintLayout) rootView, imgEmpty,
          textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
