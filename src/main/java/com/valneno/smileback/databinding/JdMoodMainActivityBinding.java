/*
 * Binds the main mood activity layout and gives typed references to its root, which is also
 * exposed as bgView. It also covers the children: the back and calendar images, the face view, the
 * integral tips layout with its two texts, a ViewSwitcher, the name and tip texts, the next
 * button, the status bar and the title container. inflate inflates the layout and passes the root
 * to bind. bind checks each id in a fixed order, stops at the first one missing and throws with
 * its resource name. Only a fully resolved set of views reaches the private constructor, so every
 * field of a returned binding is set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.mood.main.JDMoodMainFaceView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMoodMainActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final QSSkinConstraintLayout bgView;

  @NonNull
  public final ImageView calendarView;

  @NonNull
  public final JDMoodMainFaceView faceView;

  @NonNull
  public final QSSkinLinearLayout integralTipsView;

  @NonNull
  public final ViewSwitcher moodSwitcherView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final QSSkinButtonView nextView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final AppCompatTextView textIntegralDesc;

  @NonNull
  public final AppCompatTextView textIntegralNum;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final FrameLayout titleLayout;

  private JdMoodMainActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull QSSkinConstraintLayout bgView,
      @NonNull ImageView calendarView, @NonNull JDMoodMainFaceView faceView,
      @NonNull QSSkinLinearLayout integralTipsView, @NonNull ViewSwitcher moodSwitcherView,
      @NonNull TextView nameView, @NonNull QSSkinButtonView nextView,
      @NonNull QSStatusBar statusBar, @NonNull AppCompatTextView textIntegralDesc,
      @NonNull AppCompatTextView textIntegralNum, @NonNull TextView tipView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bgView = bgView;
    this.calendarView = calendarView;
    this.faceView = faceView;
    this.integralTipsView = integralTipsView;
    this.moodSwitcherView = moodSwitcherView;
    this.nameView = nameView;
    this.nextView = nextView;
    this.statusBar = statusBar;
    this.textIntegralDesc = textIntegralDesc;
    this.textIntegralNum = textIntegralNum;
    this.tipView = tipView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens below, so bind still gets the
    // inflated root.
    View root = inflater.inflate(R.layout.jd_mood_main_activity, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is required whenever
    // this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id in place for the message
    // after the block.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // bgView is the root cast to its layout type, not a child lookup. A root of another type
      // throws ClassCastException here, but only after backView has been found.
      QSSkinConstraintLayout bgView = (QSSkinConstraintLayout) rootView;

      id = R.id.calendarView;
      ImageView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.faceView;
      // The lookup treats this JDMoodMainFaceView like any other view. It fails in the same way if
      // the id is absent, and throws ClassCastException if the view carrying the id is of another
      // class.
      JDMoodMainFaceView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.integralTipsView;
      QSSkinLinearLayout integralTipsView = ViewBindings.findChildViewById(rootView, id);
      if (integralTipsView == null) {
        break missingId;
      }

      id = R.id.moodSwitcherView;
      // Like every lookup here, this one finds the view anywhere under the root, not only among
      // its direct children.
      ViewSwitcher moodSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (moodSwitcherView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nextView;
      QSSkinButtonView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // textIntegralDesc and textIntegralNum are checked separately, so either one missing alone
      // ends the bind. For example, with only textIntegralNum absent, this check passes and the
      // error names textIntegralNum.
      id = R.id.textIntegralDesc;
      AppCompatTextView textIntegralDesc = ViewBindings.findChildViewById(rootView, id);
      if (textIntegralDesc == null) {
        break missingId;
      }

      id = R.id.textIntegralNum;
      AppCompatTextView textIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (textIntegralNum == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView and bgView are passed as the same object, so getRoot and bgView return identical
      // references.
      return new JdMoodMainActivityBinding((QSSkinConstraintLayout) rootView, backView, bgView,
          calendarView, faceView, integralTipsView, moodSwitcherView, nameView, nextView, statusBar,
          textIntegralDesc, textIntegralNum, tipView, titleLayout);
    }
    // Reached only through a break. For example, if titleLayout is the only view missing, every
    // earlier check passes and the message ends in id/titleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
