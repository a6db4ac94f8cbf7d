/*
 * Gives typed access to the jd_course_rmd_empty_tag layout: a QMUILinearLayout root with an image
 * and a text view inside it. inflate creates the layout and calls bind, which finds both children
 * by id and throws a NullPointerException naming the first one that is missing.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseRmdEmptyTagBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgTagClose;

  @NonNull
  public final AppCompatTextView textTagName;

  private JdCourseRmdEmptyTagBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView imgTagClose, @NonNull AppCompatTextView textTagName) {
    this.rootView = rootView;
    this.imgTagClose = imgTagClose;
    this.textTagName = textTagName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseRmdEmptyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseRmdEmptyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the addView call below is the only attach. A null
    // parent together with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.jd_course_rmd_empty_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imgTagClose is looked up before textTagName. The id variable keeps the id last tried, so the
   * error message names whichever of the two was absent first.
   */
  @NonNull
  public static JdCourseRmdEmptyTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgTagClose;
      AppCompatImageView imgTagClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTagClose == null) {
        break missingId;
      }

      id = R.id.textTagName;
      AppCompatTextView textTagName = ViewBindings.findChildViewById(rootView, id);
      if (textTagName == null) {
        break missingId;
      }

      // The root must actually be a QMUILinearLayout. Any other root class passes both lookups and
      // then fails here with a ClassCastException.
      return new JdCourseRmdEmptyTagBinding((QMUILinearLayout) rootView, imgTagClose, textTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
