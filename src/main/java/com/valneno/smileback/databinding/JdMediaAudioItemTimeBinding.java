/*
 * Binds one jd_media_audio_item_time row, whose ConstraintLayout root holds a line view, a
 * selection image, a label and a timer text view. Both inflate overloads pass the new root to
 * bind. bind resolves the four children by id in declaration order. It throws a
 * NullPointerException for the first child it cannot find, so a returned instance always has every
 * field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMediaAudioItemTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final QSSkinImageView selectView;

  @NonNull
  public final QSSkinTextView textView;

  @NonNull
  public final TextView timerView;

  /**
   * The constructor is private, so instances are created only by bind once all four lookups
   * succeed.
   */
  private JdMediaAudioItemTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull QSSkinImageView selectView, @NonNull QSSkinTextView textView,
      @NonNull TextView timerView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.selectView = selectView;
    this.textView = textView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaAudioItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root lacks container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaAudioItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout params without
    // adding the view; addView below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.jd_media_audio_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaAudioItemTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so when a lookup breaks out, id already identifies the
    // missing child.
    missingId: {
      // This id is taken from the com.valneno.module.msg R class, unlike the other three, which
      // come from this package's R.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.selectView;
      QSSkinImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textView;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // timerView is a plain TextView, so the found view only needs to be a TextView or a
      // subclass.
      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root element must be.
      return new JdMediaAudioItemTimeBinding((ConstraintLayout) rootView, lineView, selectView,
          textView, timerView);
    }
    // getResourceName yields the package:type/entry text of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
