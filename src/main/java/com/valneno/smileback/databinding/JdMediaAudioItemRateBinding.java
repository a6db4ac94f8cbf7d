/*
 * Holds the views of one jd_media_audio_item_rate row: a ConstraintLayout root containing a line
 * view, a selection image and a label. Inflation through either overload goes to bind, which finds
 * the three children by id in order. bind returns a holder only when all are present; otherwise it
 * throws, naming the missing id.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMediaAudioItemRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final QSSkinImageView selectView;

  @NonNull
  public final QSSkinTextView textView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * non-null views.
   */
  private JdMediaAudioItemRateBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull QSSkinImageView selectView, @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.selectView = selectView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaAudioItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; attaching happens below,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_audio_item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioItemRateBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the missing child's id in place for the
    // error message.
    missingId: {
      // The id comes from the com.valneno.module.msg R class. Because lineView is typed as plain
      // View, any widget class carrying this id is accepted.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.selectView;
      // findChildViewById looks through rootView's descendants, not rootView itself; a view of
      // another class under this id throws ClassCastException.
      QSSkinImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textView;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new JdMediaAudioItemRateBinding((ConstraintLayout) rootView, lineView, selectView,
          textView);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
