/*
 * Binds the jd_consult_platform_expert_detail_column_item layout, rooted at a
 * QSSkinConstraintLayout, to six required descendants. These are a ConsultantQAView, a QSSkinView,
 * three LinearLayouts and a QSSkinTextView. inflate creates the root and passes it to bind, which
 * resolves the children in a fixed order. bind calls the private constructor only after all are
 * found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.platform.view.ConsultantQAView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPlatformExpertDetailColumnItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Typed as ConsultantQAView, so the view declared under R.id.columnQAView must be that class or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConsultantQAView columnQAView;

  @NonNull
  public final QSSkinView dividerConsultantColumn;

  @NonNull
  public final LinearLayout layoutColumnAll;

  @NonNull
  public final LinearLayout layoutColumnMedias;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final QSSkinTextView tvColumnModelTitle;

  /**
   * Only bind calls this, and only with views it has already found, so each public field is set
   * once and is never null.
   */
  private JdConsultPlatformExpertDetailColumnItemBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull ConsultantQAView columnQAView,
      @NonNull QSSkinView dividerConsultantColumn, @NonNull LinearLayout layoutColumnAll,
      @NonNull LinearLayout layoutColumnMedias, @NonNull LinearLayout layoutTitle,
      @NonNull QSSkinTextView tvColumnModelTitle) {
    this.rootView = rootView;
    this.columnQAView = columnQAView;
    this.dividerConsultantColumn = dividerConsultantColumn;
    this.layoutColumnAll = layoutColumnAll;
    this.layoutColumnMedias = layoutColumnMedias;
    this.layoutTitle = layoutTitle;
    this.tvColumnModelTitle = tvColumnModelTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailColumnItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailColumnItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailColumnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to that view's id, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.columnQAView;
      ConsultantQAView columnQAView = ViewBindings.findChildViewById(rootView, id);
      if (columnQAView == null) {
        break missingId;
      }

      id = R.id.dividerConsultantColumn;
      QSSkinView dividerConsultantColumn = ViewBindings.findChildViewById(rootView, id);
      if (dividerConsultantColumn == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase: layoutColumnAll comes from R.id.layout_column_all
      // and layoutTitle from R.id.layout_title. Renaming an id in the layout changes the constant
      // used on these lines.
      id = R.id.layout_column_all;
      LinearLayout layoutColumnAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnAll == null) {
        break missingId;
      }

      id = R.id.layoutColumnMedias;
      LinearLayout layoutColumnMedias = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnMedias == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvColumnModelTitle;
      QSSkinTextView tvColumnModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnModelTitle == null) {
        break missingId;
      }

      // The root cast requires a QSSkinConstraintLayout; a different root class throws
      // ClassCastException rather than the missing-view error.
      return new JdConsultPlatformExpertDetailColumnItemBinding((QSSkinConstraintLayout) rootView,
          columnQAView, dividerConsultantColumn, layoutColumnAll, layoutColumnMedias, layoutTitle,
          tvColumnModelTitle);
    }
    // Example: if the root holds columnQAView but no dividerConsultantColumn, id is
    // R.id.dividerConsultantColumn, and getResourceName turns it into a name of the form
    // package:id/dividerConsultantColumn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
