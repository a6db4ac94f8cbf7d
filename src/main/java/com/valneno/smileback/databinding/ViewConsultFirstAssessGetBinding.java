/*
 * Binds the first-assess "get" section, whose views are added straight into a caller-supplied
 * parent. inflate requires that parent, adds the layout's views into it, then calls bind on the
 * parent. bind looks up five children by id and fails on the first one absent, so the parent
 * becomes the binding's root.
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

public final class ViewConsultFirstAssessGetBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever container the caller passed to inflate or bind, not
   * a view this layout creates.
   */
  private final View rootView;

  public final AppCompatTextView desc;

  public final AppCompatImageView divider;

  public final LinearLayout gets;

  public final AppCompatImageView tagDivider;

  public final AppCompatTextView title;

  private ViewConsultFirstAssessGetBinding(View rootView, AppCompatTextView desc,
      AppCompatImageView divider, LinearLayout gets, AppCompatImageView tagDivider,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.divider = divider;
    this.gets = gets;
    this.tagDivider = tagDivider;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewConsultFirstAssessGetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Without a parent there is nothing to attach to or bind against, so a null parent is rejected
    // up front with a named error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it. The
    // returned view is ignored because bind searches the parent itself.
    inflater.inflate(R.layout.view_consult_first_assess_get, parent);
    return bind(parent);
  }

  /**
   * Checks desc first and title last. If both divider and title are absent, the exception names
   * divider.
   */
  public static ViewConsultFirstAssessGetBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gets;
      LinearLayout gets = ViewBindings.findChildViewById(rootView, id);
      if (gets == null) {
        break missingId;
      }

      id = R.id.tag_divider;
      AppCompatImageView tagDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagDivider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewConsultFirstAssessGetBinding(rootView, desc, divider, gets, tagDivider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
