/*
 * Binds view_item_intake_success_point, a ConstraintLayout holding two QSSkinTextViews: pointNum
 * and pointText. Either inflate overload creates the tree, attaches it to a parent only when
 * asked, and passes it to bind. bind looks up point_num and then point_text, and builds the holder
 * only when both exist. Otherwise it throws a NullPointerException naming whichever ID was found
 * missing first.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewItemIntakeSuccessPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView pointNum;

  @NonNull
  public final QSSkinTextView pointText;

  private ViewItemIntakeSuccessPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinTextView pointNum, @NonNull QSSkinTextView pointText) {
    this.rootView = rootView;
    this.pointNum = pointNum;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemIntakeSuccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes produce no LayoutParams and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemIntakeSuccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can be resolved. Passing false
    // means the branch below, not the inflater, does any attaching.
    View root = inflater.inflate(R.layout.view_item_intake_success_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemIntakeSuccessPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.point_num;
      // point_num is checked first. Its absence stops the chain before point_text is searched for.
      QSSkinTextView pointNum = ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.point_text;
      // A null here breaks out with id holding point_text, since point_num has already been found.
      QSSkinTextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Both text views come
      // from beneath that same root.
      return new ViewItemIntakeSuccessPointBinding((ConstraintLayout) rootView, pointNum,
          pointText);
    }
    // Reached only by a break. getResourceName turns the stored id into the resource name reported
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
