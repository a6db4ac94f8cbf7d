/*
 * Binds the jd_audio_list_item layout's six required children and its ConstraintLayout root into
 * one holder of final fields. Both inflate overloads route into bind, which resolves the children
 * by ID in declaration order. bind throws on the first child that is absent, so a returned holder
 * always has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdAudioListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView jdAudioListItemCheck;

  @NonNull
  public final AppCompatImageView jdAudioListItemDelete;

  @NonNull
  public final FrameLayout jdAudioListItemLeft;

  @NonNull
  public final AppCompatImageView jdAudioListItemSort;

  @NonNull
  public final AppCompatTextView jdAudioListItemSub;

  @NonNull
  public final QSSkinTextView jdAudioListItemTitle;

  /**
   * Private: bind is the only caller, and it passes the arguments only after its checks prove each
   * one non-null.
   */
  private JdAudioListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView jdAudioListItemCheck,
      @NonNull AppCompatImageView jdAudioListItemDelete, @NonNull FrameLayout jdAudioListItemLeft,
      @NonNull AppCompatImageView jdAudioListItemSort, @NonNull AppCompatTextView jdAudioListItemSub,
      @NonNull QSSkinTextView jdAudioListItemTitle) {
    this.rootView = rootView;
    this.jdAudioListItemCheck = jdAudioListItemCheck;
    this.jdAudioListItemDelete = jdAudioListItemDelete;
    this.jdAudioListItemLeft = jdAudioListItemLeft;
    this.jdAudioListItemSort = jdAudioListItemSort;
    this.jdAudioListItemSub = jdAudioListItemSub;
    this.jdAudioListItemTitle = jdAudioListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and false, so the returned root has no
   * container layout parameters yet.
   */
  @NonNull
  public static JdAudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // attaching. Attaching happens below on request, which keeps root pointing at the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.jd_audio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAudioListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // For example, if only jd_audio_list_item_sub is missing, four lookups succeed, the fifth
    // check breaks with id set to R.id.jd_audio_list_item_sub, and the title lookup never runs.
    missingId: {
      id = R.id.jd_audio_list_item_check;
      QSSkinImageView jdAudioListItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemCheck == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_delete;
      AppCompatImageView jdAudioListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemDelete == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_left;
      FrameLayout jdAudioListItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemLeft == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_sort;
      AppCompatImageView jdAudioListItemSort = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemSort == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_sub;
      AppCompatTextView jdAudioListItemSub = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemSub == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_item_title;
      QSSkinTextView jdAudioListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListItemTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; bind called on a view of
      // another class throws ClassCastException here even when all children were found.
      return new JdAudioListItemBinding((ConstraintLayout) rootView, jdAudioListItemCheck,
          jdAudioListItemDelete, jdAudioListItemLeft, jdAudioListItemSort, jdAudioListItemSub,
          jdAudioListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
