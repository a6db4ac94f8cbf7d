/*
 * Binds a consultant column section: a QA view, a divider, a detail arrow, a media container and
 * two text labels. inflate adds the layout's views straight into the given parent and then binds
 * the parent itself. The binding's root is therefore the caller's container, not a new view. bind
 * checks the six children in field order and throws, naming the first id it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.ConsultantQAView;
import com.valneno.smileback.R;

public final class ConsultViewConsultantColumnBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed to bind, not a view this
   * class creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConsultantQAView columnQAView;

  @NonNull
  public final AppCompatImageView dividerConsultantColumn;

  @NonNull
  public final AppCompatImageView ivColumnDetailArrow;

  @NonNull
  public final LinearLayout layoutColumnMedias;

  @NonNull
  public final AppCompatTextView tvColumnDetailAll;

  @NonNull
  public final AppCompatTextView tvColumnModelTitle;

  private ConsultViewConsultantColumnBinding(@NonNull View rootView,
      @NonNull ConsultantQAView columnQAView,
      @NonNull AppCompatImageView dividerConsultantColumn,
      @NonNull AppCompatImageView ivColumnDetailArrow,
      @NonNull LinearLayout layoutColumnMedias, @NonNull AppCompatTextView tvColumnDetailAll,
      @NonNull AppCompatTextView tvColumnModelTitle) {
    this.rootView = rootView;
    this.columnQAView = columnQAView;
    this.dividerConsultantColumn = dividerConsultantColumn;
    this.ivColumnDetailArrow = ivColumnDetailArrow;
    this.layoutColumnMedias = layoutColumnMedias;
    this.tvColumnDetailAll = tvColumnDetailAll;
    this.tvColumnModelTitle = tvColumnModelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and bind(parent) then finds them there.
    inflater.inflate(R.layout.consult_view_consultant_column, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so a break leaves id at the failing child; with every child
    // present except tvColumnDetailAll, the exception names the tvColumnDetailAll id.
    missingId: {
      id = R.id.columnQAView;
      ConsultantQAView columnQAView = ViewBindings.findChildViewById(rootView, id);
      if (columnQAView == null) {
        break missingId;
      }

      id = R.id.dividerConsultantColumn;
      AppCompatImageView dividerConsultantColumn = ViewBindings.findChildViewById(rootView, id);
      if (dividerConsultantColumn == null) {
        break missingId;
      }

      id = R.id.ivColumnDetailArrow;
      AppCompatImageView ivColumnDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnDetailArrow == null) {
        break missingId;
      }

      id = R.id.layoutColumnMedias;
      LinearLayout layoutColumnMedias = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnMedias == null) {
        break missingId;
      }

      id = R.id.tvColumnDetailAll;
      AppCompatTextView tvColumnDetailAll = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnDetailAll == null) {
        break missingId;
      }

      id = R.id.tvColumnModelTitle;
      AppCompatTextView tvColumnModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnModelTitle == null) {
        break missingId;
      }

      // No cast is needed here since the root is kept as a View.
      return new ConsultViewConsultantColumnBinding(rootView, columnQAView, dividerConsultantColumn,
          ivColumnDetailArrow, layoutColumnMedias, tvColumnDetailAll, tvColumnModelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
