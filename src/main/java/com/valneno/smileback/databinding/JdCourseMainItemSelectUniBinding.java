/*
 * Binds the eighteen required descendants of the jd_course_main_item_select_uni layout, under a
 * ConstraintLayout root, to final typed fields. These include three separate RecyclerViews,
 * skinnable layouts and text views, a button view and a status view. The inflate overloads create
 * the tree without letting the inflater attach it and then pass the root to bind. bind looks up
 * each id in the same order as the constructor's parameters, breaking out at the first view it
 * cannot find. The binding is therefore built only when all eighteen views exist, and otherwise a
 * NullPointerException names the first missing id.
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
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseMainItemSelectUniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout allView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup without a type
   * mismatch.
   */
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
  public final QSSkinFrameLayout layoutStage;

  @NonNull
  public final QSSkinLinearLayout layoutStageList;

  @NonNull
  public final QSSkinView lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSSkinLineView spaceView;

  @NonNull
  public final StatusView statusView;

  /**
   * tabSchool, tabStage and recyclerView are found by three different ids, so each field refers to
   * a distinct RecyclerView in the layout.
   */
  @NonNull
  public final RecyclerView tabSchool;

  @NonNull
  public final RecyclerView tabStage;

  @NonNull
  public final QSSkinTextView textStage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QSSkinConstraintLayout wikiLayout;

  /**
   * The nineteen parameters are matched by position in the new call inside bind. Several
   * neighbours share a type (three RecyclerViews, QSSkinLinearLayouts, TextViews), so swapping two
   * of them would still compile but wire the wrong views to fields.
   */
  private JdCourseMainItemSelectUniBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout allView, @NonNull View bottomLineView,
      @NonNull QSSkinLinearLayout buttonLayout, @NonNull QSSkinButtonView buttonTextView,
      @NonNull ImageView buttonVideoView, @NonNull TextView desView, @NonNull TextView infoView,
      @NonNull QSSkinFrameLayout layoutStage, @NonNull QSSkinLinearLayout layoutStageList,
      @NonNull QSSkinView lineView, @NonNull RecyclerView recyclerView,
      @NonNull QSSkinLineView spaceView, @NonNull StatusView statusView,
      @NonNull RecyclerView tabSchool, @NonNull RecyclerView tabStage,
      @NonNull QSSkinTextView textStage, @NonNull TextView titleView,
      @NonNull QSSkinConstraintLayout wikiLayout) {
    this.rootView = rootView;
    this.allView = allView;
    this.bottomLineView = bottomLineView;
    this.buttonLayout = buttonLayout;
    this.buttonTextView = buttonTextView;
    this.buttonVideoView = buttonVideoView;
    this.desView = desView;
    this.infoView = infoView;
    this.layoutStage = layoutStage;
    this.layoutStageList = layoutStageList;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.statusView = statusView;
    this.tabSchool = tabSchool;
    this.tabStage = tabStage;
    this.textStage = textStage;
    this.titleView = titleView;
    this.wikiLayout = wikiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemSelectUniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemSelectUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true the view is added below
    // exactly once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_course_main_item_select_uni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemSelectUniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allView;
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
      // findChildViewById returns an inferred type, so a view of the wrong class under this id
      // throws ClassCastException at this assignment instead of reaching the null check.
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

      id = R.id.layoutStage;
      QSSkinFrameLayout layoutStage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStage == null) {
        break missingId;
      }

      id = R.id.layoutStageList;
      QSSkinLinearLayout layoutStageList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStageList == null) {
        break missingId;
      }

      // The lineView id comes from the com.valneno.module.msg R class, so the layout's view must
      // use that resource id.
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

      // The statusView id is taken from the com.valneno.module.push R class rather than this
      // package's R.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabSchool;
      RecyclerView tabSchool = ViewBindings.findChildViewById(rootView, id);
      if (tabSchool == null) {
        break missingId;
      }

      id = R.id.tabStage;
      RecyclerView tabStage = ViewBindings.findChildViewById(rootView, id);
      if (tabStage == null) {
        break missingId;
      }

      id = R.id.textStage;
      QSSkinTextView textStage = ViewBindings.findChildViewById(rootView, id);
      if (textStage == null) {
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

      // Reached only after all eighteen checks pass. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new JdCourseMainItemSelectUniBinding((ConstraintLayout) rootView, allView,
          bottomLineView, buttonLayout, buttonTextView, buttonVideoView, desView, infoView,
          layoutStage, layoutStageList, lineView, recyclerView, spaceView, statusView, tabSchool,
          tabStage, textStage, titleView, wikiLayout);
    }
    // Example: with layoutStage and wikiLayout both missing, the eighth check breaks out first, so
    // id holds layoutStage's id and the message names only that view. The views after it, through
    // wikiLayout, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
