/*
 * Binds the forest center layout to typed fields: a title bar with a back image and a QSStatusBar,
 * a loading view, a failure layout, hint texts, containers, and the object and store list views.
 * The inflate overloads hand the inflated root to bind. bind looks up the eleven children one by
 * one and either builds the binding or throws, naming the first missing id. The binding stores
 * only these view references, all final and non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.forest.select_store.view.JDForestAssessObjectListView;
import com.valneno.module.consult.intake.forest.select_store.view.JDForestAssessStoreListView;
import com.valneno.module.consult.intake.online.select_time.view.JDIntakeCenterLoadingView;
import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Only bind can create instances, since the constructor is private.
 */
public final class ConsultActivityForestCenterBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final JDIntakeCenterLoadingView intakeLoadingView;

  @NonNull
  public final AppCompatImageView ivBackPage;

  @NonNull
  public final QSStatusBar ivNavBarBag;

  @NonNull
  public final QMUILinearLayout layoutFail;

  @NonNull
  public final QMUIFrameLayout layoutTitleBar;

  @NonNull
  public final FrameLayout listContent;

  @NonNull
  public final JDForestAssessObjectListView objectList;

  @NonNull
  public final JDForestAssessStoreListView storeList;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final AppCompatTextView tvObjectHint;

  @NonNull
  public final AppCompatTextView tvStoreHint;

  /**
   * Called from bind with eleven views already checked non-null.
   */
  private ConsultActivityForestCenterBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull JDIntakeCenterLoadingView intakeLoadingView,
      @NonNull AppCompatImageView ivBackPage, @NonNull QSStatusBar ivNavBarBag,
      @NonNull QMUILinearLayout layoutFail, @NonNull QMUIFrameLayout layoutTitleBar,
      @NonNull FrameLayout listContent, @NonNull JDForestAssessObjectListView objectList,
      @NonNull JDForestAssessStoreListView storeList, @NonNull LinearLayout topContent,
      @NonNull AppCompatTextView tvObjectHint, @NonNull AppCompatTextView tvStoreHint) {
    this.rootView = rootView;
    this.intakeLoadingView = intakeLoadingView;
    this.ivBackPage = ivBackPage;
    this.ivNavBarBag = ivNavBarBag;
    this.layoutFail = layoutFail;
    this.layoutTitleBar = layoutTitleBar;
    this.listContent = listContent;
    this.objectList = objectList;
    this.storeList = storeList;
    this.topContent = topContent;
    this.tvObjectHint = tvObjectHint;
    this.tvStoreHint = tvStoreHint;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityForestCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityForestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, when asked, is done by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.consult_activity_forest_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityForestCenterBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the block can name what was missing.
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out, so later views are not searched and
      // only one missing id is ever reported.
      id = R.id.intake_loading_view;
      JDIntakeCenterLoadingView intakeLoadingView = ViewBindings.findChildViewById(rootView, R.id.intake_loading_view);
      if (intakeLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_back_page;
      AppCompatImageView ivBackPage = ViewBindings.findChildViewById(rootView, R.id.iv_back_page);
      if (ivBackPage == null) {
        break missingId;
      }

      id = R.id.iv_nav_bar_bag;
      // The assignment casts the found view to QSStatusBar, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      QSStatusBar ivNavBarBag = ViewBindings.findChildViewById(rootView, R.id.iv_nav_bar_bag);
      if (ivNavBarBag == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      QMUILinearLayout layoutFail = ViewBindings.findChildViewById(rootView, R.id.layout_fail);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      QMUIFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, R.id.layout_title_bar);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.list_content;
      FrameLayout listContent = ViewBindings.findChildViewById(rootView, R.id.list_content);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.object_list;
      JDForestAssessObjectListView objectList = ViewBindings.findChildViewById(rootView, R.id.object_list);
      if (objectList == null) {
        break missingId;
      }

      id = R.id.store_list;
      JDForestAssessStoreListView storeList = ViewBindings.findChildViewById(rootView, R.id.store_list);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, R.id.top_content);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_object_hint;
      AppCompatTextView tvObjectHint = ViewBindings.findChildViewById(rootView, R.id.tv_object_hint);
      if (tvObjectHint == null) {
        break missingId;
      }

      id = R.id.tv_store_hint;
      AppCompatTextView tvStoreHint = ViewBindings.findChildViewById(rootView, R.id.tv_store_hint);
      if (tvStoreHint == null) {
        break missingId;
      }

      // Casting the root to QMUIConstraintLayout requires the layout's top element to be that
      // class.
      return new ConsultActivityForestCenterBinding((QMUIConstraintLayout) rootView,
          intakeLoadingView, ivBackPage, ivNavBarBag, layoutFail, layoutTitleBar, listContent,
          objectList, storeList, topContent, tvObjectHint, tvStoreHint);
    }
    // Example: with every view present except tv_store_hint, all ten earlier checks pass, id ends
    // at R.id.tv_store_hint and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
