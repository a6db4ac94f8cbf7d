/*
 * Binds the seven child views of a consult practice list item whose root is a ConstraintLayout:
 * two line views, a point view, a divider, an arrow image, a title and a type button. Inflation
 * creates the item without attaching it, optionally adds it to a parent, and hands the item root
 * to bind. bind resolves each child by id in a fixed order and throws with the first missing id's
 * resource name. The root is cast only once every child is found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeMainConsultPracticeItemBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so getRoot returns that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView ivDivider;

  @NonNull
  public final QSSkinImageView ivMediaArrow;

  @NonNull
  public final QSSkinLineView lineBottom;

  @NonNull
  public final QSSkinLineView lineTop;

  @NonNull
  public final QSSkinView pointView;

  @NonNull
  public final QSSkinTextView tvMediaTitle;

  @NonNull
  public final QSSkinButtonView tvMediaType;

  private JdHomeMainConsultPracticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView ivDivider, @NonNull QSSkinImageView ivMediaArrow,
      @NonNull QSSkinLineView lineBottom, @NonNull QSSkinLineView lineTop,
      @NonNull QSSkinView pointView, @NonNull QSSkinTextView tvMediaTitle,
      @NonNull QSSkinButtonView tvMediaType) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivMediaArrow = ivMediaArrow;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.pointView = pointView;
    this.tvMediaTitle = tvMediaTitle;
    this.tvMediaType = tvMediaType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with a null parent and false, so no container is involved and the caller must
   * add the view itself.
   */
  @NonNull
  public static JdHomeMainConsultPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainConsultPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the return value is the item root; parent only supplies layout
    // params here and must be non-null when attachToParent is true, since it is then used for
    // addView.
    View root = inflater.inflate(R.layout.jd_home_main_consult_practice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainConsultPracticeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that after a break it identifies the failure. For
    // instance, it holds R.id.line_top if line_bottom resolves but line_top does not.
    missingId: {
      id = R.id.iv_divider;
      QSSkinView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_media_arrow;
      QSSkinImageView ivMediaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaArrow == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      QSSkinLineView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      QSSkinLineView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.point_view;
      QSSkinView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      QSSkinTextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tv_media_type;
      QSSkinButtonView tvMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout; this runs only
      // after all seven children were found.
      return new JdHomeMainConsultPracticeItemBinding((ConstraintLayout) rootView, ivDivider,
          ivMediaArrow, lineBottom, lineTop, pointView, tvMediaTitle, tvMediaType);
    }
    // Only reached through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
