/*
 * Holds typed references to the views of one teacher banner item. An inflate overload loads
 * jd_course_uni_teacher_item_banner_item_view and passes its root to bind. bind looks up four
 * child views by id and wraps them, with the root, in a new instance. Callers can also call bind
 * directly on a view they inflated themselves. All fields are final and set once in the private
 * constructor, and a missing child makes bind throw instead of returning a partial binding.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseUniTeacherItemBannerItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the inflated root, so its type must match the
   * layout's top element.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgUniTeacher;

  @NonNull
  public final QSSkinImageView imgUniTeacherName;

  @NonNull
  public final QSSkinConstraintLayout layoutUniTeacherAvatar;

  @NonNull
  public final QSSkinTextView textUniTeacherIntro;

  private JdCourseUniTeacherItemBannerItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgUniTeacher, @NonNull QSSkinImageView imgUniTeacherName,
      @NonNull QSSkinConstraintLayout layoutUniTeacherAvatar,
      @NonNull QSSkinTextView textUniTeacherIntro) {
    this.rootView = rootView;
    this.imgUniTeacher = imgUniTeacher;
    this.imgUniTeacherName = imgUniTeacherName;
    this.layoutUniTeacherAvatar = layoutUniTeacherAvatar;
    this.textUniTeacherIntro = textUniTeacherIntro;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent is used only to build layout
    // params and attaching is done by the addView below. A call with attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_uni_teacher_item_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgUniTeacher;
      QSSkinImageView imgUniTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgUniTeacher == null) {
        break missingId;
      }

      id = R.id.imgUniTeacherName;
      QSSkinImageView imgUniTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (imgUniTeacherName == null) {
        break missingId;
      }

      id = R.id.layoutUniTeacherAvatar;
      QSSkinConstraintLayout layoutUniTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutUniTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.textUniTeacherIntro;
      QSSkinTextView textUniTeacherIntro = ViewBindings.findChildViewById(rootView, id);
      if (textUniTeacherIntro == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QSSkinConstraintLayout; any other root type
      // fails here with ClassCastException, after all four lookups have succeeded.
      return new JdCourseUniTeacherItemBannerItemViewBinding((QSSkinConstraintLayout) rootView,
          imgUniTeacher, imgUniTeacherName, layoutUniTeacherAvatar, textUniTeacherIntro);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. For
    // example, if imgUniTeacherName and textUniTeacherIntro are both absent, only
    // imgUniTeacherName is named, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
