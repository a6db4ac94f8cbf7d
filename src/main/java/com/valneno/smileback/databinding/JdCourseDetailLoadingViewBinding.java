/*
 * Binds the two loading images of the course-detail loading layout, with the layout inflated
 * straight into a caller-given parent. inflate adds the layout's views to parent and then binds
 * parent itself, so parent becomes the binding's root and both lookups search below it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseDetailLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgLoadingView1;

  @NonNull
  public final AppCompatImageView imgLoadingView2;

  private JdCourseDetailLoadingViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgLoadingView1, @NonNull AppCompatImageView imgLoadingView2) {
    this.rootView = rootView;
    this.imgLoadingView1 = imgLoadingView1;
    this.imgLoadingView2 = imgLoadingView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because parent is both the inflation target and the root handed to bind, so
    // it cannot be absent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_detail_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the constructor; since id is set before every search, it
    // then names the view that was not found.
    missingId: {
      id = R.id.img_loadingView1;
      AppCompatImageView imgLoadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingView1 == null) {
        break missingId;
      }

      id = R.id.img_loadingView2;
      AppCompatImageView imgLoadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingView2 == null) {
        break missingId;
      }

      return new JdCourseDetailLoadingViewBinding(rootView, imgLoadingView1, imgLoadingView2);
    }
    // For example, with only the second image absent, the message ends in id/img_loadingView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
