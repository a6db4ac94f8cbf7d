/*
 * Binds the views of the jd_home_consult_mood_not_good_content_media layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves four children by ID, stopping at the first one not found, and only then constructs the
 * binding. Callers read the final fields after construction and use getRoot to attach or display
 * the layout.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdHomeConsultMoodNotGoodContentMediaBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the given view to ConstraintLayout. A layout with another
   * root class throws ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView ivDivider;

  @NonNull
  public final QSSkinImageView ivMediaArrow;

  @NonNull
  public final QSSkinTextView tvMediaTitle;

  /**
   * Declared as QSSkinButtonView. findChildViewById returns a generic type that is cast on
   * assignment in bind, so a view of an incompatible class at tv_media_type throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final QSSkinButtonView tvMediaType;

  private JdHomeConsultMoodNotGoodContentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView ivDivider, @NonNull QSSkinImageView ivMediaArrow,
      @NonNull QSSkinTextView tvMediaTitle, @NonNull QSSkinButtonView tvMediaType) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivMediaArrow = ivMediaArrow;
    this.tvMediaTitle = tvMediaTitle;
    this.tvMediaType = tvMediaType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. When attachToParent is true, parent.addView adds
    // it afterwards, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.jd_home_consult_mood_not_good_content_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeConsultMoodNotGoodContentMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so breaking out of this block leaves id at the
    // first view that was not found. Later views are not checked once one is missing.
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

      return new JdHomeConsultMoodNotGoodContentMediaBinding((ConstraintLayout) rootView,
          ivDivider, ivMediaArrow, tvMediaTitle, tvMediaType);
    }
    // Looks up the readable resource name of that ID, for example
    // "com.valneno.smileback:id/iv_media_arrow", and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
