/*
 * Binds the jd_home_dialog_home_pop layout to typed final fields: a FrameLayout root holding a
 * close icon, an image view and a LinearLayout container. Both inflate overloads end in bind,
 * which looks up the three views by ID in order. It either returns a fully populated binding or
 * throws, naming the first ID it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeDialogHomePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView homeAdvertCloseView;

  @NonNull
  public final QMUIRadiusImageView2 homeAdvertImageView;

  @NonNull
  public final LinearLayout popContent;

  private JdHomeDialogHomePopBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView homeAdvertCloseView,
      @NonNull QMUIRadiusImageView2 homeAdvertImageView, @NonNull LinearLayout popContent) {
    this.rootView = rootView;
    this.homeAdvertCloseView = homeAdvertCloseView;
    this.homeAdvertImageView = homeAdvertImageView;
    this.popContent = popContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeDialogHomePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeDialogHomePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. When attachToParent is set, the root is added
    // afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_home_dialog_home_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeDialogHomePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which ID is reported when several are absent. If both the image
    // view and pop_content are missing, the break happens at home_advert_image_view, and only that
    // ID is named.
    missingId: {
      id = R.id.home_advert_close_view;
      AppCompatImageView homeAdvertCloseView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertCloseView == null) {
        break missingId;
      }

      id = R.id.home_advert_image_view;
      QMUIRadiusImageView2 homeAdvertImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertImageView == null) {
        break missingId;
      }

      id = R.id.pop_content;
      LinearLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException after all lookups succeed.
      return new JdHomeDialogHomePopBinding((FrameLayout) rootView, homeAdvertCloseView,
          homeAdvertImageView, popContent);
    }
    // getResourceName turns the failing integer ID back into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
