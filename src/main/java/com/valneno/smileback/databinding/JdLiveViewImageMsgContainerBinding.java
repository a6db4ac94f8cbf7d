/*
 * Wraps the inflated image-message layout in an object whose final fields give direct access to
 * its views: a FrameLayout root holding a PhotoView, a failure icon, and a progress text inside a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated root to bind. Both routes end in bind, which looks up every child by id and
 * throws if any is absent, so a returned binding never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valneno.smileback.R;

public final class JdLiveViewImageMsgContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMsgStatusFailBig;

  @NonNull
  public final PhotoView jdLivePhotoView;

  @NonNull
  public final TextView tvJdLiveImageProgress;

  @NonNull
  public final LinearLayout tvJdLiveImageprogressLayout;

  private JdLiveViewImageMsgContainerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMsgStatusFailBig, @NonNull PhotoView jdLivePhotoView,
      @NonNull TextView tvJdLiveImageProgress,
      @NonNull LinearLayout tvJdLiveImageprogressLayout) {
    this.rootView = rootView;
    this.ivMsgStatusFailBig = ivMsgStatusFailBig;
    this.jdLivePhotoView = jdLivePhotoView;
    this.tvJdLiveImageProgress = tvJdLiveImageProgress;
    this.tvJdLiveImageprogressLayout = tvJdLiveImageprogressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewImageMsgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent is supplied, so the root's layout params come from
    // the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewImageMsgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view. The add happens just below and only when asked, so with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.jd_live_view_image_msg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewImageMsgContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivMsgStatusFailBig;
      AppCompatImageView ivMsgStatusFailBig = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusFailBig == null) {
        break missingId;
      }

      id = R.id.jdLivePhotoView;
      PhotoView jdLivePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (jdLivePhotoView == null) {
        break missingId;
      }

      id = R.id.tvJdLiveImageProgress;
      TextView tvJdLiveImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvJdLiveImageProgress == null) {
        break missingId;
      }

      id = R.id.tvJdLiveImageprogressLayout;
      LinearLayout tvJdLiveImageprogressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvJdLiveImageprogressLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new JdLiveViewImageMsgContainerBinding((FrameLayout) rootView, ivMsgStatusFailBig,
          jdLivePhotoView, tvJdLiveImageProgress, tvJdLiveImageprogressLayout);
    }
    // id still holds the resource of the lookup that failed, so the message names it; for example,
    // it names jdLivePhotoView's entry if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
