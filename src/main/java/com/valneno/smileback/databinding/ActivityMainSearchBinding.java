/*
 * Binds the activity_main_search layout to fourteen typed child views plus a ConstraintLayout
 * root. inflate inflates the layout and passes its root to bind. bind resolves every child by id
 * in a fixed order and constructs the binding only if none of them is null. On the first missing
 * id it throws with that id's resource name, so a returned instance always has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.QSStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMainSearchBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root element must be that
   * class or binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout associateLine;

  @NonNull
  public final QSSkinImageView backView;

  @NonNull
  public final TextView consultLoadingDes;

  @NonNull
  public final QSSkinEditText etSearchInput;

  @NonNull
  public final QSSkinImageView ivClearInput;

  /**
   * layoutNoResult, layoutSearchBar and searchLoading are plain LinearLayouts, while the other
   * linear containers are QSSkinLinearLayout. bind assigns each lookup to exactly these types, so
   * changing a widget class in the layout means changing the field type too.
   */
  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final QSSkinLinearLayout layoutRvBg;

  @NonNull
  public final QSSkinLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final LinearLayout searchLoading;

  @NonNull
  public final QSSkinButtonView searchView;

  @NonNull
  public final SmartRefreshLayout srlSearchList;

  @NonNull
  public final QSStatusBar statusBar;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ActivityMainSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout associateLine, @NonNull QSSkinImageView backView,
      @NonNull TextView consultLoadingDes, @NonNull QSSkinEditText etSearchInput,
      @NonNull QSSkinImageView ivClearInput, @NonNull LinearLayout layoutNoResult,
      @NonNull QSSkinLinearLayout layoutRvBg, @NonNull QSSkinLinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchBar, @NonNull RecyclerView rvSearchList,
      @NonNull LinearLayout searchLoading, @NonNull QSSkinButtonView searchView,
      @NonNull SmartRefreshLayout srlSearchList, @NonNull QSStatusBar statusBar) {
    this.rootView = rootView;
    this.associateLine = associateLine;
    this.backView = backView;
    this.consultLoadingDes = consultLoadingDes;
    this.etSearchInput = etSearchInput;
    this.ivClearInput = ivClearInput;
    this.layoutNoResult = layoutNoResult;
    this.layoutRvBg = layoutRvBg;
    this.layoutSearch = layoutSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.rvSearchList = rvSearchList;
    this.searchLoading = searchLoading;
    this.searchView = searchView;
    this.srlSearchList = srlSearchList;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches the root when asked. A true
    // attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.activity_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null and leaves id pointing at the view that was
    // not found. Only a full pass returns.
    missingId: {
      id = R.id.associateLine;
      QSSkinLinearLayout associateLine = ViewBindings.findChildViewById(rootView, id);
      if (associateLine == null) {
        break missingId;
      }

      id = R.id.backView;
      QSSkinImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The id constant is consult_loading_des while the field is consultLoadingDes, so renaming
      // the id in the layout requires updating this constant, not the field.
      id = R.id.consult_loading_des;
      TextView consultLoadingDes = ViewBindings.findChildViewById(rootView, id);
      if (consultLoadingDes == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      QSSkinEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      QSSkinImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.layoutNoResult;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layoutRvBg;
      QSSkinLinearLayout layoutRvBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvBg == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      QSSkinLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.searchLoading;
      LinearLayout searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.searchView;
      QSSkinButtonView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srlSearchList;
      SmartRefreshLayout srlSearchList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchList == null) {
        break missingId;
      }

      // Looked up under R.id.statusBar, which is a different id from the status_bar used by
      // ActivityLocalConsultantsBinding, so the two layouts must keep their own spellings.
      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root cast happens after all fourteen lookups succeed. A wrong root class therefore
      // shows up as ClassCastException, not as a missing-view message.
      return new ActivityMainSearchBinding((ConstraintLayout) rootView, associateLine, backView,
          consultLoadingDes, etSearchInput, ivClearInput, layoutNoResult, layoutRvBg, layoutSearch,
          layoutSearchBar, rvSearchList, searchLoading, searchView, srlSearchList, statusBar);
    }
    // Produces the full resource name of the first missing id. For example, if associateLine
    // through layoutSearchBar are found but rvSearchList is not, the message names rvSearchList's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
