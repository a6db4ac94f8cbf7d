/*
 * Inflates the jd_course_detail_service_sheet layout straight into a caller-supplied parent and
 * binds five child views found under that parent. Unlike a standalone inflate, the only inflate
 * overload requires a parent and makes that parent the binding's root. bind checks each child in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseDetailServiceSheetBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever was passed to bind; when created through inflate, it
   * is the caller's parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinButtonView btView;

  @NonNull
  public final QSSkinLinearLayout layoutBottom;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final JDSimpleWebView webInfo;

  private JdCourseDetailServiceSheetBinding(@NonNull View rootView,
      @NonNull QSSkinButtonView btView, @NonNull QSSkinLinearLayout layoutBottom,
      @NonNull QSSkinView line, @NonNull QSSkinTextView title, @NonNull JDSimpleWebView webInfo) {
    this.rootView = rootView;
    this.btView = btView;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.title = title;
    this.webInfo = webInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with "parent" as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to the non-null parent. bind is then given
    // the parent, so its lookups search the parent's whole subtree, including any views it held
    // before.
    inflater.inflate(R.layout.jd_course_detail_service_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseDetailServiceSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btView;
      QSSkinButtonView btView = ViewBindings.findChildViewById(rootView, id);
      if (btView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      QSSkinLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not this module's R. The lookup succeeds
      // only if the layout's line view carries that same value.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webInfo;
      JDSimpleWebView webInfo = ViewBindings.findChildViewById(rootView, id);
      if (webInfo == null) {
        break missingId;
      }

      // Passes rootView through uncast, so any View type is accepted as the root.
      return new JdCourseDetailServiceSheetBinding(rootView, btView, layoutBottom, line, title,
          webInfo);
    }
    // Converts the failing id to its "package:id/name" form; for the line view this uses the id
    // value stored from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
