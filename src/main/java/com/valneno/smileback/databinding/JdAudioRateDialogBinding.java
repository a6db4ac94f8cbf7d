/*
 * Binds the jd_audio_rate_dialog layout, whose root is a QMUILinearLayout holding a close button
 * and a RecyclerView. inflate builds the tree and passes it to bind. bind finds both children, or
 * throws naming the first one that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdAudioRateDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatButton jdAudioRateClose;

  @NonNull
  public final RecyclerView jdAudioRateList;

  private JdAudioRateDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatButton jdAudioRateClose, @NonNull RecyclerView jdAudioRateList) {
    this.rootView = rootView;
    this.jdAudioRateClose = jdAudioRateClose;
    this.jdAudioRateList = jdAudioRateList;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdAudioRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAudioRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_audio_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAudioRateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // jd_audio_rate_close is checked first, so when both children are missing only that id is
    // reported.
    missingId: {
      id = R.id.jd_audio_rate_close;
      AppCompatButton jdAudioRateClose = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRateClose == null) {
        break missingId;
      }

      id = R.id.jd_audio_rate_list;
      RecyclerView jdAudioRateList = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioRateList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a QMUILinearLayout.
      return new JdAudioRateDialogBinding((QMUILinearLayout) rootView, jdAudioRateClose,
          jdAudioRateList);
    }
    // The resource name turns the failing int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
