/*
 * Binds a layout with a QMUIConstraintLayout root and nine child views of mixed image, text,
 * button and container types, found by id. Inflating through either overload ends in bind, which
 * resolves the ids in declaration order and constructs the binding only after all nine lookups
 * return a view. Because only bind calls the private constructor, each public field is assigned
 * once and is never null afterwards. The first id that cannot be found is reported by resource
 * name in a NullPointerException, and no partial binding is returned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMineUserNewMemberViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as QMUIConstraintLayout, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMember;

  @NonNull
  public final QSSkinImageView imgUserNoMember;

  @NonNull
  public final ConstraintLayout layoutUserMemberOpen;

  @NonNull
  public final TextView openMemberView;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final QSSkinButtonView renewView;

  @NonNull
  public final AppCompatTextView textMemberTitle;

  @NonNull
  public final AppCompatTextView textUserMemberRight;

  @NonNull
  public final AppCompatTextView textUserMemberStatus;

  private JdMineUserNewMemberViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgMember, @NonNull QSSkinImageView imgUserNoMember,
      @NonNull ConstraintLayout layoutUserMemberOpen, @NonNull TextView openMemberView,
      @NonNull AppCompatTextView point, @NonNull QSSkinButtonView renewView,
      @NonNull AppCompatTextView textMemberTitle, @NonNull AppCompatTextView textUserMemberRight,
      @NonNull AppCompatTextView textUserMemberStatus) {
    this.rootView = rootView;
    this.imgMember = imgMember;
    this.imgUserNoMember = imgUserNoMember;
    this.layoutUserMemberOpen = layoutUserMemberOpen;
    this.openMemberView = openMemberView;
    this.point = point;
    this.renewView = renewView;
    this.textMemberTitle = textMemberTitle;
    this.textUserMemberRight = textUserMemberRight;
    this.textUserMemberStatus = textUserMemberStatus;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserNewMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserNewMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and attaching is done below with addView, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.jd_mine_user_new_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserNewMemberViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and id is overwritten
      // before each one, so a break leaves it at the failing id. For example, if only point were
      // missing, the five earlier lookups succeed and the error names point.
      id = R.id.imgMember;
      AppCompatImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.imgUserNoMember;
      QSSkinImageView imgUserNoMember = ViewBindings.findChildViewById(rootView, id);
      if (imgUserNoMember == null) {
        break missingId;
      }

      id = R.id.layoutUserMemberOpen;
      ConstraintLayout layoutUserMemberOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMemberOpen == null) {
        break missingId;
      }

      id = R.id.openMemberView;
      TextView openMemberView = ViewBindings.findChildViewById(rootView, id);
      if (openMemberView == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.renewView;
      QSSkinButtonView renewView = ViewBindings.findChildViewById(rootView, id);
      if (renewView == null) {
        break missingId;
      }

      id = R.id.textMemberTitle;
      AppCompatTextView textMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMemberTitle == null) {
        break missingId;
      }

      id = R.id.textUserMemberRight;
      AppCompatTextView textUserMemberRight = ViewBindings.findChildViewById(rootView, id);
      if (textUserMemberRight == null) {
        break missingId;
      }

      id = R.id.textUserMemberStatus;
      AppCompatTextView textUserMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUserMemberStatus == null) {
        break missingId;
      }

      // The cast to QMUIConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new JdMineUserNewMemberViewBinding((QMUIConstraintLayout) rootView, imgMember,
          imgUserNoMember, layoutUserMemberOpen, openMemberView, point, renewView, textMemberTitle,
          textUserMemberRight, textUserMemberStatus);
    }
    // Reached only through a break; the message carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
