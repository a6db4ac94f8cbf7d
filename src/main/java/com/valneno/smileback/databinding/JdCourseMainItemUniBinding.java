/*
 * Holds typed references to the views of the jd_course_main_item_uni layout. Each inflate overload
 * inflates that layout and hands the root to bind. bind looks up fourteen children by id and
 * passes them, with the root, to the private constructor. It either returns a binding whose fields
 * are all non-null or throws, so no partly filled instance is ever created.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseMainItemUniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout allView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final QSSkinLinearLayout buttonLayout;

  @NonNull
  public final QSSkinButtonView buttonTextView;

  @NonNull
  public final ImageView buttonVideoView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinLineView spaceView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QSSkinConstraintLayout wikiLayout;

  /**
   * Reached only from bind once all fourteen lookups have succeeded; it stores the references
   * without checking them.
   */
  private JdCourseMainItemUniBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout allView, @NonNull View bottomLineView,
      @NonNull QSSkinLinearLayout buttonLayout, @NonNull QSSkinButtonView buttonTextView,
      @NonNull ImageView buttonVideoView, @NonNull TextView desView, @NonNull TextView infoView,
      @NonNull QSSkinView lineView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinLineView spaceView, @NonNull StatusView statusView,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView titleView,
      @NonNull QSSkinConstraintLayout wikiLayout) {
    this.rootView = rootView;
    this.allView = allView;
    this.bottomLineView = bottomLineView;
    this.buttonLayout = buttonLayout;
    this.buttonTextView = buttonTextView;
    this.buttonVideoView = buttonVideoView;
    this.desView = desView;
    this.infoView = infoView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.statusView = statusView;
    this.tabRecyclerView = tabRecyclerView;
    this.titleView = titleView;
    this.wikiLayout = wikiLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemUniBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are ignored; pass the real container through the other overload when it
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because parent only supplies LayoutParams. Attaching by
    // hand below keeps root as the inflated view; inflating with attach would return the parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.jd_course_main_item_uni, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemUniBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and each failure breaks to the throw below with id still set, so
    // when several children are missing only the first is named; with allView and titleView both
    // absent, the message names allView.
    missingId: {
      id = R.id.allView;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view with this id but another class fails with ClassCastException at this assignment
      // rather than giving null.
      QSSkinLinearLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      QSSkinLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      QSSkinButtonView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.buttonVideoView;
      ImageView buttonVideoView = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoView == null) {
        break missingId;
      }

      id = R.id.desView;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.msg R class, not this module's R.
      id = com.valneno.module.msg.R.id.lineView;
      QSSkinView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      QSSkinLineView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module.push R class, not this module's R.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wikiLayout;
      QSSkinConstraintLayout wikiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wikiLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root class
      // throws ClassCastException after every lookup has passed.
      return new JdCourseMainItemUniBinding((ConstraintLayout) rootView, allView, bottomLineView,
          buttonLayout, buttonTextView, buttonVideoView, desView, infoView, lineView, recyclerView,
          spaceView, statusView, tabRecyclerView, titleView, wikiLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers see a NullPointerException, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
