/*
 * Binds the test start screen, whose root is a QMUIConstraintLayout, and exposes eight child
 * views: a start button, a guideline, two images, a linear layout, a status view and two text
 * views. Both inflate overloads finish in bind, which looks the children up by id in a fixed order
 * and passes them to the private constructor. All public fields are therefore non-null on any
 * returned instance. The first id that cannot be found ends bind with a NullPointerException
 * naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * A view binding class for the layout file <code>R.layout.jd_test_start_activity</code>.
 */
public final class JdTestStartActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so binding a view tree with a different root class fails
   * with a ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btTestStart;

  /**
   * A Guideline is a view in the hierarchy, so it is looked up and required like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgTestLogo;

  @NonNull
  public final AppCompatImageView imgTestStartTop;

  @NonNull
  public final QMUILinearLayout lineTest;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView textTestTime;

  @NonNull
  public final AppCompatTextView textTestTitle;

  /**
   * Parameters of the same type, such as the two images and the two text views, depend on matching
   * order with bind's call; swapping them would compile silently.
   */
  private JdTestStartActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btTestStart, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imgTestLogo, @NonNull AppCompatImageView imgTestStartTop,
      @NonNull QMUILinearLayout lineTest, @NonNull StatusView statusView,
      @NonNull AppCompatTextView textTestTime, @NonNull AppCompatTextView textTestTitle) {
    this.rootView = rootView;
    this.btTestStart = btTestStart;
    this.guideline = guideline;
    this.imgTestLogo = imgTestLogo;
    this.imgTestStartTop = imgTestStartTop;
    this.lineTest = lineTest;
    this.statusView = statusView;
    this.textTestTime = textTestTime;
    this.textTestTitle = textTestTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // this method controls attachment. With attachToParent true, a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.jd_test_start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestStartActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a layout lacking lineTest reports lineTest, and statusView and the two text views
    // are never searched.
    missingId: {
      id = R.id.bt_test_start;
      QMUIRoundButton btTestStart = ViewBindings.findChildViewById(rootView, id);
      if (btTestStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgTestLogo;
      AppCompatImageView imgTestLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTestLogo == null) {
        break missingId;
      }

      id = R.id.imgTestStartTop;
      AppCompatImageView imgTestStartTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTestStartTop == null) {
        break missingId;
      }

      id = R.id.lineTest;
      QMUILinearLayout lineTest = ViewBindings.findChildViewById(rootView, id);
      if (lineTest == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.text_test_time;
      AppCompatTextView textTestTime = ViewBindings.findChildViewById(rootView, id);
      if (textTestTime == null) {
        break missingId;
      }

      id = R.id.text_test_title;
      AppCompatTextView textTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTestTitle == null) {
        break missingId;
      }

      return new JdTestStartActivityBinding((QMUIConstraintLayout) rootView, btTestStart, guideline,
          imgTestLogo, imgTestStartTop, lineTest, statusView, textTestTime, textTestTitle);
    }
    // Resource name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
