/*
 * Holds typed references to seven views of the jd_course_widget_intro_audio layout, whose root
 * must be a QSSkinConstraintLayout. Unlike inflate methods that add views into a parent, these
 * inflate the layout as its own root, without attaching it. The view is added to parent afterwards
 * only when the caller asks. bind checks the children in a fixed order and throws on the first
 * missing one, then casts the root to its expected type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdCourseWidgetIntroAudioBinding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView coursePlayStatusView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final QSSkinFrameLayout layoutRate;

  @NonNull
  public final AppCompatTextView seekEndView;

  @NonNull
  public final AppCompatTextView seekStartView;

  @NonNull
  public final SeekBar seekView;

  @NonNull
  public final AppCompatTextView textRate;

  private JdCourseWidgetIntroAudioBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView coursePlayStatusView, @NonNull TextView courseTitleView,
      @NonNull QSSkinFrameLayout layoutRate, @NonNull AppCompatTextView seekEndView,
      @NonNull AppCompatTextView seekStartView, @NonNull SeekBar seekView,
      @NonNull AppCompatTextView textRate) {
    this.rootView = rootView;
    this.coursePlayStatusView = coursePlayStatusView;
    this.courseTitleView = courseTitleView;
    this.layoutRate = layoutRate;
    this.seekEndView = seekEndView;
    this.seekStartView = seekStartView;
    this.seekView = seekView;
    this.textRate = textRate;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseWidgetIntroAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseWidgetIntroAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. parent, when given, only supplies layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.jd_course_widget_intro_audio, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so getRoot is the layout's own top
    // view.
    return bind(root);
  }

  @NonNull
  public static JdCourseWidgetIntroAudioBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that a failed lookup leaves it naming the missing
    // view for the error message.
    int id;
    // Any missing view breaks out of this block. The error path after it always reports the first
    // id, in this order, that was not found.
    missingId: {
      id = R.id.course_play_status_view;
      ImageView coursePlayStatusView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayStatusView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      QSSkinFrameLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.seekEndView;
      AppCompatTextView seekEndView = ViewBindings.findChildViewById(rootView, id);
      if (seekEndView == null) {
        break missingId;
      }

      id = R.id.seekStartView;
      AppCompatTextView seekStartView = ViewBindings.findChildViewById(rootView, id);
      if (seekStartView == null) {
        break missingId;
      }

      id = R.id.seekView;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.textRate;
      AppCompatTextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A rootView that is not a
      // QSSkinConstraintLayout therefore fails with a ClassCastException rather than the
      // missing-view message.
      return new JdCourseWidgetIntroAudioBinding((QSSkinConstraintLayout) rootView,
          coursePlayStatusView, courseTitleView, layoutRate, seekEndView, seekStartView, seekView,
          textRate);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
