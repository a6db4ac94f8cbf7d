/*
 * Binds a layout whose views are inflated straight into a parent that the caller supplies, so the
 * parent itself becomes the binding's root and is stored as a plain View. inflate adds the
 * layout's views to parent and then runs bind on parent, which finds the text view, avatar image
 * and content layout by id. A missing view ends in a NullPointerException that names its id.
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

public final class JdCourseDetailFloatCounselorButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView floatText;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final QSSkinLinearLayout layoutContent;

  private JdCourseDetailFloatCounselorButtonBinding(@NonNull View rootView,
      @NonNull AppCompatTextView floatText, @NonNull AppCompatImageView imgAvatar,
      @NonNull QSSkinLinearLayout layoutContent) {
    this.rootView = rootView;
    this.floatText = floatText;
    this.imgAvatar = imgAvatar;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailFloatCounselorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" when a null gets past the
    // annotation, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Unlike the other bindings, the views are attached to parent at once, and there is no
    // overload that lets the caller defer this.
    inflater.inflate(R.layout.jd_course_detail_float_counselor_button, parent);
    // bind receives parent rather than a separate layout root, so every lookup searches within
    // parent and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailFloatCounselorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // rootView is stored without a cast, so any View passed to bind is accepted as the root.
      return new JdCourseDetailFloatCounselorButtonBinding(rootView, floatText, imgAvatar,
          layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
