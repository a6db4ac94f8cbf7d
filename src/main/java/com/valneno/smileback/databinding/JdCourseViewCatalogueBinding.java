/*
 * Binds the course catalogue views after placing them directly into a caller-supplied container.
 * inflate adds the views of jd_course_view_catalogue to parent and then binds parent itself, so
 * the root of this binding is that container, not a view created here. bind looks up the course
 * list, title, two catalogue layouts and list layout under that root, and throws on the first one
 * missing. Because the root is typed View, bind takes any container without a cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseViewCatalogueBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent that was passed in, and it may hold other
   * children besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final AppCompatTextView courseTitleView;

  @NonNull
  public final QMUIConstraintLayout layoutCatalogue;

  @NonNull
  public final QMUIConstraintLayout layoutCatalogueEmpty;

  @NonNull
  public final QSSkinLinearLayout listLayout;

  private JdCourseViewCatalogueBinding(@NonNull View rootView,
      @NonNull RecyclerView courseListView, @NonNull AppCompatTextView courseTitleView,
      @NonNull QMUIConstraintLayout layoutCatalogue,
      @NonNull QMUIConstraintLayout layoutCatalogueEmpty, @NonNull QSSkinLinearLayout listLayout) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseTitleView = courseTitleView;
    this.layoutCatalogue = layoutCatalogue;
    this.layoutCatalogueEmpty = layoutCatalogueEmpty;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it and it is the view that bind
    // searches. There is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null parent attaches the new views to it. Its return
    // value is not used; parent is bound instead.
    inflater.inflate(R.layout.jd_course_view_catalogue, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseViewCatalogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      AppCompatTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.layoutCatalogue;
      QMUIConstraintLayout layoutCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogue == null) {
        break missingId;
      }

      id = R.id.layoutCatalogueEmpty;
      QMUIConstraintLayout layoutCatalogueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogueEmpty == null) {
        break missingId;
      }

      id = R.id.listLayout;
      QSSkinLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains all five ids can back this
      // binding.
      return new JdCourseViewCatalogueBinding(rootView, courseListView, courseTitleView,
          layoutCatalogue, layoutCatalogueEmpty, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
