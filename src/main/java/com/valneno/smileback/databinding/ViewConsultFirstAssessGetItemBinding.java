/*
 * Binds one item of the first-assess "get" list by adding its views into a caller-supplied parent
 * and collecting six of them by id. inflate rejects a null parent, attaches the layout into it and
 * binds the parent, so getRoot returns that parent. bind stops at the first id it cannot find and
 * reports that id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewConsultFirstAssessGetItemBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView borderTop;

  public final QMUILinearLayout content;

  public final AppCompatTextView num;

  public final LinearLayout numLayout;

  public final AppCompatTextView text;

  public final AppCompatTextView title;

  private ViewConsultFirstAssessGetItemBinding(View rootView, AppCompatImageView borderTop,
      QMUILinearLayout content, AppCompatTextView num, LinearLayout numLayout, AppCompatTextView text,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.borderTop = borderTop;
    this.content = content;
    this.num = num;
    this.numLayout = numLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewConsultFirstAssessGetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is refused before inflating, since the views must be attached somewhere for
    // bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because the parent is non-null; the inflater's return value is dropped and bind
    // works on the parent.
    inflater.inflate(R.layout.view_consult_first_assess_get_item, parent);
    return bind(parent);
  }

  /**
   * Checks border_top first and title last. If num and text are both absent, the exception names
   * num.
   */
  public static ViewConsultFirstAssessGetItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.border_top;
      AppCompatImageView borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      // This id comes from the qskit R class, not the app's own. The lookup succeeds only if the
      // content view carries the id defined there.
      id = com.open.qskit.R.id.content;
      QMUILinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessGetItemBinding(rootView, borderTop, content, num, numLayout,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
