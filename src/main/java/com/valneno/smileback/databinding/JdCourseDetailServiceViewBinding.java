/*
 * Holds typed references to the five child views of the course-detail service layout: an icon, a
 * tag float layout, a divider, a right-hand icon and a title. inflate adds the layout's views
 * straight into a caller-supplied parent, then bind looks each child up beneath that parent.
 * Because the parent becomes the root, getRoot returns the caller's container rather than a view
 * created here. With the constructor private, bind is the only way to get an instance, and it
 * either fills every field or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseDetailServiceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView imgIcon;

  @NonNull
  public final QMUIFloatLayout layoutServiceTag;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinImageView rightIcon;

  @NonNull
  public final QSSkinTextView serviceTitle;

  private JdCourseDetailServiceViewBinding(@NonNull View rootView,
      @NonNull QSSkinImageView imgIcon, @NonNull QMUIFloatLayout layoutServiceTag,
      @NonNull QSSkinView line, @NonNull QSSkinImageView rightIcon,
      @NonNull QSSkinTextView serviceTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutServiceTag = layoutServiceTag;
    this.line = line;
    this.rightIcon = rightIcon;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout's views would have nowhere to
    // go and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated content to parent
    // itself, so the returned view is discarded and parent is what gets searched next.
    inflater.inflate(R.layout.jd_course_detail_service_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailServiceViewBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and the labeled block is left early,
    // id still holds the view that was not found; for example, if imgIcon and layoutServiceTag
    // resolve but line does not, the message names line's resource.
    int id;
    missingId: {
      id = R.id.imgIcon;
      QSSkinImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutServiceTag;
      QMUIFloatLayout layoutServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceTag == null) {
        break missingId;
      }

      // This id is read from the R class of another package rather than this module's own, so the
      // layout must use that same id for the lookup to succeed.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      QSSkinImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      QSSkinTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      return new JdCourseDetailServiceViewBinding(rootView, imgIcon, layoutServiceTag, line,
          rightIcon, serviceTitle);
    }
    // getResourceName turns the numeric id into its readable resource name so the exception
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
