/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so that
 * parent itself becomes the binding's root. inflate adds the layout's children to the parent and
 * then calls bind on it. bind looks up nine required child views by ID in a fixed order and stores
 * them in final fields. The first ID not found stops the lookup and raises NullPointerException
 * naming that ID's resource, so a binding exists only when every listed view is present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseUniOperationTimeViewBinding implements ViewBinding {
  /**
   * Held as a plain View because bind accepts any view and does not cast it; after inflate this is
   * the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout dayLayout;

  @NonNull
  public final AppCompatTextView dayUnit;

  @NonNull
  public final AppCompatTextView dayView;

  @NonNull
  public final AppCompatTextView hourUnit;

  @NonNull
  public final QSSkinButtonView hourView;

  @NonNull
  public final AppCompatTextView minuteUnit;

  @NonNull
  public final QSSkinButtonView minuteView;

  @NonNull
  public final QSSkinButtonView secondView;

  @NonNull
  public final QSSkinTextView textContent;

  private JdCourseUniOperationTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout dayLayout, @NonNull AppCompatTextView dayUnit,
      @NonNull AppCompatTextView dayView, @NonNull AppCompatTextView hourUnit,
      @NonNull QSSkinButtonView hourView, @NonNull AppCompatTextView minuteUnit,
      @NonNull QSSkinButtonView minuteView, @NonNull QSSkinButtonView secondView,
      @NonNull QSSkinTextView textContent) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayUnit = dayUnit;
    this.dayView = dayView;
    this.hourUnit = hourUnit;
    this.hourView = hourView;
    this.minuteUnit = minuteUnit;
    this.minuteView = minuteView;
    this.secondView = secondView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because parent is non-null, the two-argument LayoutInflater.inflate attaches the inflated
   * content to parent, so no addView step is needed. The explicit check turns a null parent into a
   * NullPointerException named parent before anything is inflated.
   */
  @NonNull
  public static JdCourseUniOperationTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_uni_operation_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseUniOperationTimeViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing. The labeled block missingId lets any failed lookup jump past the constructor call
    // to the error path.
    int id;
    missingId: {
      id = R.id.dayLayout;
      QMUILinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayUnit;
      AppCompatTextView dayUnit = ViewBindings.findChildViewById(rootView, id);
      if (dayUnit == null) {
        break missingId;
      }

      id = R.id.dayView;
      AppCompatTextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.hourUnit;
      AppCompatTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.hourView;
      QSSkinButtonView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteUnit;
      AppCompatTextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.minuteView;
      QSSkinButtonView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.secondView;
      QSSkinButtonView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new JdCourseUniOperationTimeViewBinding(rootView, dayLayout, dayUnit, dayView, hourUnit, hourView, minuteUnit, minuteView, secondView, textContent);
    }
    // getResourceName gives the package:type/entry form. For example, if hourView is absent, the
    // message is the fixed prefix followed by the app package and :id/hourView, and the views
    // earlier in the order, such as dayLayout, were found before the stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
