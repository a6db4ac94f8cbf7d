/*
 * Binds the layout jd_main_evaluate_list_item, seven child views inside a ConstraintLayout root: a
 * QMUIRadiusImageView, a QMUILinearLayout, a plain TextView, three AppCompatTextViews and a
 * JDMemberTagView. The inflate overloads both finish in bind. bind searches the seven IDs in a
 * fixed order and stops at the first that is absent, throwing a NullPointerException that names
 * it. When all seven are present, it builds a binding whose final public fields point to them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMainEvaluateListItemBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView courseAvatarView;

  @NonNull
  public final QMUILinearLayout courseLineView;

  @NonNull
  public final AppCompatTextView courseNameView;

  @NonNull
  public final TextView courseNumView;

  @NonNull
  public final AppCompatTextView courseTagView;

  @NonNull
  public final AppCompatTextView courseTextView;

  @NonNull
  public final JDMemberTagView memberTagView;

  private JdMainEvaluateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView courseAvatarView, @NonNull QMUILinearLayout courseLineView,
      @NonNull AppCompatTextView courseNameView, @NonNull TextView courseNumView,
      @NonNull AppCompatTextView courseTagView, @NonNull AppCompatTextView courseTextView,
      @NonNull JDMemberTagView memberTagView) {
    this.rootView = rootView;
    this.courseAvatarView = courseAvatarView;
    this.courseLineView = courseLineView;
    this.courseNameView = courseNameView;
    this.courseNumView = courseNumView;
    this.courseTagView = courseTagView;
    this.courseTextView = courseTextView;
    this.memberTagView = memberTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, since attachToRoot is false. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_main_evaluate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search. For example, if course_num_view is missing, the avatar,
    // line and name views are found first, the break leaves id at R.id.course_num_view, and the
    // tag, text and member tag views are never searched.
    missingId: {
      id = R.id.course_avatar_view;
      QMUIRadiusImageView courseAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatarView == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QMUILinearLayout courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_name_view;
      AppCompatTextView courseNameView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameView == null) {
        break missingId;
      }

      id = R.id.course_num_view;
      // This view is declared as a plain TextView, while the name, tag and text views are
      // AppCompatTextView. Changing the layout's view classes can turn a lookup into a
      // ClassCastException at these assignments.
      TextView courseNumView = ViewBindings.findChildViewById(rootView, id);
      if (courseNumView == null) {
        break missingId;
      }

      id = R.id.course_tag_view;
      AppCompatTextView courseTagView = ViewBindings.findChildViewById(rootView, id);
      if (courseTagView == null) {
        break missingId;
      }

      id = R.id.course_text_view;
      AppCompatTextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.member_tag_view;
      // JDMemberTagView comes from the module.member.center package, not the app package, but is
      // looked up the same way as the other children.
      JDMemberTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The seven arguments follow the
      // constructor's parameter order, so reordering either side would store views in the wrong
      // fields.
      return new JdMainEvaluateListItemBinding((ConstraintLayout) rootView, courseAvatarView,
          courseLineView, courseNameView, courseNumView, courseTagView, courseTextView,
          memberTagView);
    }
    // getResourceName turns the integer ID left in id into its full resource name, so the message
    // names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
