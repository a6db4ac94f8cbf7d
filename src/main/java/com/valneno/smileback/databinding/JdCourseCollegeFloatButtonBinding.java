/*
 * Binds the views of jd_course_college_float_button, whose children are added directly under a
 * caller-supplied parent instead of under a root of their own. For that reason inflate always
 * needs a parent, inflates straight into it, and then binds with the parent as root. bind finds
 * the close image, text, avatar image and content layout in order and throws with the first
 * missing id. getRoot therefore returns the parent passed to inflate, typed only as View.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdCourseCollegeFloatButtonBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the layout was inflated into, not a fixed layout
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView floatClose;

  @NonNull
  public final AppCompatTextView floatText;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final QSSkinLinearLayout layoutContent;

  /**
   * Private; bind creates instances only once all four child views are found.
   */
  private JdCourseCollegeFloatButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView floatClose, @NonNull AppCompatTextView floatText,
      @NonNull AppCompatImageView imgAvatar, @NonNull QSSkinLinearLayout layoutContent) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatText = floatText;
    this.imgAvatar = imgAvatar;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, since the layout's views need a parent to be placed in.
   */
  @NonNull
  public static JdCourseCollegeFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check turns a null parent into a NullPointerException named "parent" before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // as soon as this returns.
    inflater.inflate(R.layout.jd_course_college_float_button, parent);
    // The parent, not the value returned by inflate, becomes the binding's root, and the children
    // are looked up under it.
    return bind(parent);
  }

  @NonNull
  public static JdCourseCollegeFloatButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first absent view and report it. Other children that parent already had
    // do not affect the result as long as the four ids resolve.
    missingId: {
      id = R.id.floatClose;
      AppCompatImageView floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatText;
      AppCompatTextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      QSSkinLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new JdCourseCollegeFloatButtonBinding(rootView, floatClose, floatText, imgAvatar,
          layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
