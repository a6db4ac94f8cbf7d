/*
 * Holds typed references to the views of the jd_course_detail_fragment_buy_after layout, whose
 * root is a QMUIConstraintLayout. Callers either inflate the layout, which then calls bind, or
 * pass an already inflated root to bind directly. bind looks up six required children by id, and
 * the private constructor only stores them. A missing child stops binding with an exception naming
 * its resource, so a returned binding always has every field filled.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRelativeLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdCourseDetailFragmentBuyAfterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot with its concrete
   * type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout courseCacheLayout;

  @NonNull
  public final AppCompatTextView courseCachedView;

  @NonNull
  public final AppCompatTextView courseCatalogProgressView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final QSSkinRelativeLayout listLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private JdCourseDetailFragmentBuyAfterBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIFrameLayout courseCacheLayout, @NonNull AppCompatTextView courseCachedView,
      @NonNull AppCompatTextView courseCatalogProgressView, @NonNull RecyclerView courseListView,
      @NonNull QSSkinRelativeLayout listLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.courseCacheLayout = courseCacheLayout;
    this.courseCachedView = courseCachedView;
    this.courseCatalogProgressView = courseCatalogProgressView;
    this.courseListView = courseListView;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailFragmentBuyAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailFragmentBuyAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. Attaching is
    // done by hand below, which keeps the returned view the layout's root rather than the parent.
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_course_detail_fragment_buy_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after attaching, so the views are looked up under the same root either way.
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailFragmentBuyAfterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found. The
    // checks run in the order below, which decides which name is reported when several views are
    // missing.
    missingId: {
      id = R.id.course_cache_layout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id fails with ClassCastException rather
      // than being reported as missing.
      QMUIFrameLayout courseCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseCacheLayout == null) {
        break missingId;
      }

      id = R.id.course_cached_view;
      AppCompatTextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      id = R.id.course_catalog_progress_view;
      AppCompatTextView courseCatalogProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogProgressView == null) {
        break missingId;
      }

      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.list_layout;
      QSSkinRelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // This id comes from the qskit library's R class, not the app's, so the layout must use that
      // library id for the scroll view.
      id = com.open.qskit.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is cast to QMUIConstraintLayout, so a root of another class throws
      // ClassCastException even when all children exist.
      return new JdCourseDetailFragmentBuyAfterBinding((QMUIConstraintLayout) rootView,
          courseCacheLayout, courseCachedView, courseCatalogProgressView, courseListView, listLayout,
          scrollView);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing list layout
    // reports <package>:id/list_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
