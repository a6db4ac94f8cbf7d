/*
 * Binds the dialog_room_journey_complete layout, whose FrameLayout root holds a ConstraintLayout
 * content area, a skinned linear layout and a title and subtitle text view. Inflating hands the
 * new tree to bind. bind resolves the four children by id in a fixed order and fails on the first
 * one absent. Callers then use the final fields directly, and getRoot supplies the view to show.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogRoomJourneyCompleteBinding implements ViewBinding {
  /**
   * The outer FrameLayout. dialogContent is a separate child looked up by id, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final QSSkinLinearLayout lContent;

  @NonNull
  public final QSSkinTextView tvSubTitle;

  @NonNull
  public final QSSkinTextView tvTitle;

  private DialogRoomJourneyCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull QSSkinLinearLayout lContent,
      @NonNull QSSkinTextView tvSubTitle, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.lContent = lContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomJourneyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: no layout params are taken from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomJourneyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below instead of the inflater, which keeps a single path to
    // bind; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_journey_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomJourneyCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id at the view that was not found;
    // dialog_content is checked before l_content, tv_sub_title and tv_title.
    missingId: {
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.l_content;
      QSSkinLinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      QSSkinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the inflated root really is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogRoomJourneyCompleteBinding((FrameLayout) rootView, dialogContent, lContent,
          tvSubTitle, tvTitle);
    }
    // getResourceName gives a readable name for the exception message and itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
