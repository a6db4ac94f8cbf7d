/*
 * Binds the jd_home_main_view_menu layout, whose views are placed straight into a caller-supplied
 * parent, so that parent becomes the binding's root. It exposes two parallel groups of fields,
 * consult and course. Each group has a container layout, a count, a description and a title view.
 * inflate adds the layout's views into the parent and then binds the parent. bind finds all eight
 * children or throws, naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainViewMenuBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed, not a fixed
   * layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * Consult group: count, description and title text views plus their containing consultView
   * layout.
   */
  @NonNull
  public final QSSkinTextView consultCountView;

  @NonNull
  public final QSSkinTextView consultDesView;

  @NonNull
  public final TextView consultTitleView;

  @NonNull
  public final QSSkinConstraintLayout consultView;

  /**
   * Course group, mirroring the consult group field for field.
   */
  @NonNull
  public final QSSkinTextView courseCountView;

  @NonNull
  public final QSSkinTextView courseDesView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final QSSkinConstraintLayout courseView;

  /**
   * Private; only bind calls it, and only after all eight views were found.
   */
  private JdHomeMainViewMenuBinding(@NonNull View rootView,
      @NonNull QSSkinTextView consultCountView, @NonNull QSSkinTextView consultDesView,
      @NonNull TextView consultTitleView, @NonNull QSSkinConstraintLayout consultView,
      @NonNull QSSkinTextView courseCountView, @NonNull QSSkinTextView courseDesView,
      @NonNull TextView courseTitleView, @NonNull QSSkinConstraintLayout courseView) {
    this.rootView = rootView;
    this.consultCountView = consultCountView;
    this.consultDesView = consultDesView;
    this.consultTitleView = consultTitleView;
    this.consultView = consultView;
    this.courseCountView = courseCountView;
    this.courseDesView = courseDesView;
    this.courseTitleView = courseTitleView;
    this.courseView = courseView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a required parent, because the layout's views have nowhere
   * else to go; there is no detached form.
   */
  @NonNull
  public static JdHomeMainViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so an explicit check fails fast with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's children end up
    // inside parent.
    inflater.inflate(R.layout.jd_home_main_view_menu, parent);
    // bind receives the parent rather than a new root, so lookups search the parent and the
    // binding's root is the parent.
    return bind(parent);
  }

  @NonNull
  public static JdHomeMainViewMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Eight lookups in the order consultCountView, consultDesView, consultTitleView, consultView,
    // courseCountView, courseDesView, courseTitleView, courseView. For example, if the course half
    // is absent but the consult half is present, the first four succeed, and id stops at
    // R.id.courseCountView.
    missingId: {
      id = R.id.consultCountView;
      QSSkinTextView consultCountView = ViewBindings.findChildViewById(rootView, id);
      if (consultCountView == null) {
        break missingId;
      }

      id = R.id.consultDesView;
      QSSkinTextView consultDesView = ViewBindings.findChildViewById(rootView, id);
      if (consultDesView == null) {
        break missingId;
      }

      id = R.id.consultTitleView;
      TextView consultTitleView = ViewBindings.findChildViewById(rootView, id);
      if (consultTitleView == null) {
        break missingId;
      }

      id = R.id.consultView;
      QSSkinConstraintLayout consultView = ViewBindings.findChildViewById(rootView, id);
      if (consultView == null) {
        break missingId;
      }

      id = R.id.courseCountView;
      QSSkinTextView courseCountView = ViewBindings.findChildViewById(rootView, id);
      if (courseCountView == null) {
        break missingId;
      }

      id = R.id.courseDesView;
      QSSkinTextView courseDesView = ViewBindings.findChildViewById(rootView, id);
      if (courseDesView == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.courseView;
      QSSkinConstraintLayout courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      // No cast is needed, because the root field accepts any View.
      return new JdHomeMainViewMenuBinding(rootView, consultCountView, consultDesView,
          consultTitleView, consultView, courseCountView, courseDesView, courseTitleView,
          courseView);
    }
    // Converts the id captured at the failed check into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
