/*
 * Binds the fragment_consultants layout to typed references, one public final field for each view
 * the consultants screen reads. Callers get an instance from either inflate overload or from bind:
 * the inflate overloads inflate the layout and pass its root to bind. bind looks up every child
 * view and only then calls the private constructor. Because construction happens only after every
 * lookup succeeds, each field is non-null for the life of the instance. A layout missing any
 * listed id fails at bind time with a NullPointerException naming that id, not later at first use.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantBackTopView;
import com.valneno.module.consult.center.consultants.view.JDConsultantFilterView;
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultantsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so the ViewBinding contract returns the concrete
   * QMUIConstraintLayout; bind casts the given view to this type, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind, so callers
   * can keep the binding and read these fields without null checks.
   */
  @NonNull
  public final LinearLayout appBarContent;

  @NonNull
  public final JDStateAppBarLayout appBarLayout;

  @NonNull
  public final JDConsultantBackTopView backTopView;

  @NonNull
  public final QSSkinTextView consultForestCardDesc;

  @NonNull
  public final QSSkinTextView consultForestCardTitle;

  @NonNull
  public final AppCompatImageView consultGuide;

  @NonNull
  public final QSSkinTextView consultPsychiatryCardTitle;

  @NonNull
  public final QSSkinTextView consultSelfCenterTitle;

  @NonNull
  public final JDConsultantFilterView filterView;

  @NonNull
  public final RecyclerView kingkong;

  @NonNull
  public final QSSkinConstraintLayout layoutForestCard;

  @NonNull
  public final QSSkinConstraintLayout layoutPsychiatryCard;

  @NonNull
  public final QSSkinConstraintLayout layoutRecommend;

  @NonNull
  public final QSSkinLinearLayout layoutSearch;

  @NonNull
  public final QSSkinConstraintLayout layoutSelfCenter;

  @NonNull
  public final LinearLayout layoutTopRight;

  @NonNull
  public final LinearLayout layoutTopRightBottom;

  @NonNull
  public final QSSkinButtonView recommendBtn;

  @NonNull
  public final QSSkinImageView recommendTitle;

  @NonNull
  public final RecyclerView rvConsultantList;

  @NonNull
  public final RecyclerView rvRecommendS;

  @NonNull
  public final SmartRefreshLayout srlConsultantList;

  @NonNull
  public final StatusView statusConsultantList;

  @NonNull
  public final StatusView statusFindPage;

  /**
   * Private so that only bind creates instances; it stores the arguments as given, in the order
   * bind passes them, with no checks of its own, so the non-null guarantee rests entirely on
   * bind's lookups.
   */
  private FragmentConsultantsBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull LinearLayout appBarContent, @NonNull JDStateAppBarLayout appBarLayout,
      @NonNull JDConsultantBackTopView backTopView, @NonNull QSSkinTextView consultForestCardDesc,
      @NonNull QSSkinTextView consultForestCardTitle, @NonNull AppCompatImageView consultGuide,
      @NonNull QSSkinTextView consultPsychiatryCardTitle,
      @NonNull QSSkinTextView consultSelfCenterTitle,
      @NonNull JDConsultantFilterView filterView, @NonNull RecyclerView kingkong,
      @NonNull QSSkinConstraintLayout layoutForestCard,
      @NonNull QSSkinConstraintLayout layoutPsychiatryCard,
      @NonNull QSSkinConstraintLayout layoutRecommend, @NonNull QSSkinLinearLayout layoutSearch,
      @NonNull QSSkinConstraintLayout layoutSelfCenter, @NonNull LinearLayout layoutTopRight,
      @NonNull LinearLayout layoutTopRightBottom, @NonNull QSSkinButtonView recommendBtn,
      @NonNull QSSkinImageView recommendTitle, @NonNull RecyclerView rvConsultantList,
      @NonNull RecyclerView rvRecommendS, @NonNull SmartRefreshLayout srlConsultantList,
      @NonNull StatusView statusConsultantList, @NonNull StatusView statusFindPage) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.backTopView = backTopView;
    this.consultForestCardDesc = consultForestCardDesc;
    this.consultForestCardTitle = consultForestCardTitle;
    this.consultGuide = consultGuide;
    this.consultPsychiatryCardTitle = consultPsychiatryCardTitle;
    this.consultSelfCenterTitle = consultSelfCenterTitle;
    this.filterView = filterView;
    this.kingkong = kingkong;
    this.layoutForestCard = layoutForestCard;
    this.layoutPsychiatryCard = layoutPsychiatryCard;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearch = layoutSearch;
    this.layoutSelfCenter = layoutSelfCenter;
    this.layoutTopRight = layoutTopRight;
    this.layoutTopRightBottom = layoutTopRightBottom;
    this.recommendBtn = recommendBtn;
    this.recommendTitle = recommendTitle;
    this.rvConsultantList = rvConsultantList;
    this.rvRecommendS = rvRecommendS;
    this.srlConsultantList = srlConsultantList;
    this.statusConsultantList = statusConsultantList;
    this.statusFindPage = statusFindPage;
  }

  /**
   * Returns the same object bind received, narrowed to QMUIConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_* attributes, so the caller must
   * supply layout params when it adds the returned root to a container.
   */
  @NonNull
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false even when a parent is given: the parent still lets
   * LayoutInflater build layout params from the root's attributes, while attaching is done here by
   * addView. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consultants, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing id the view is already
      // in the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 24 child views by id in a fixed order and builds the binding only if all of them are
   * found; the root itself is not looked up, only cast.
   */
  @NonNull
  public static FragmentConsultantsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null and the block is left,
      // id still holds the id that failed.
      id = R.id.appBarContent;
      // ViewBindings.findChildViewById calls findViewById on each child of the root, so it finds
      // descendants at any depth but never matches rootView itself; null means no descendant
      // carries this id.
      LinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      JDStateAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backTopView;
      JDConsultantBackTopView backTopView = ViewBindings.findChildViewById(rootView, id);
      if (backTopView == null) {
        break missingId;
      }

      id = R.id.consult_forest_card_desc;
      QSSkinTextView consultForestCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (consultForestCardDesc == null) {
        break missingId;
      }

      id = R.id.consult_forest_card_title;
      QSSkinTextView consultForestCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultForestCardTitle == null) {
        break missingId;
      }

      // Worked example: if the layout lacks consult_guide, the five lookups above succeed, this
      // one returns null, and the break leaves id equal to R.id.consult_guide. The exception then
      // names that id, and no later view is searched.
      id = R.id.consult_guide;
      AppCompatImageView consultGuide = ViewBindings.findChildViewById(rootView, id);
      if (consultGuide == null) {
        break missingId;
      }

      id = R.id.consult_psychiatry_card_title;
      QSSkinTextView consultPsychiatryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultPsychiatryCardTitle == null) {
        break missingId;
      }

      id = R.id.consult_self_center_title;
      QSSkinTextView consultSelfCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultSelfCenterTitle == null) {
        break missingId;
      }

      id = R.id.filterView;
      JDConsultantFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.kingkong;
      RecyclerView kingkong = ViewBindings.findChildViewById(rootView, id);
      if (kingkong == null) {
        break missingId;
      }

      id = R.id.layout_forest_card;
      QSSkinConstraintLayout layoutForestCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutForestCard == null) {
        break missingId;
      }

      id = R.id.layout_psychiatry_card;
      QSSkinConstraintLayout layoutPsychiatryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsychiatryCard == null) {
        break missingId;
      }

      // The order of these steps decides only which id is reported when several are missing: the
      // first miss stops the search.
      id = R.id.layout_recommend;
      QSSkinConstraintLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_search;
      QSSkinLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_self_center;
      QSSkinConstraintLayout layoutSelfCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfCenter == null) {
        break missingId;
      }

      id = R.id.layout_top_right;
      LinearLayout layoutTopRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRight == null) {
        break missingId;
      }

      id = R.id.layout_top_right_bottom;
      LinearLayout layoutTopRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRightBottom == null) {
        break missingId;
      }

      id = R.id.recommend_btn;
      QSSkinButtonView recommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendBtn == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      QSSkinImageView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The list, refresh and status views below are checked the same way as the cards above; none
      // of them is optional.
      id = R.id.rvConsultantList;
      RecyclerView rvConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultantList == null) {
        break missingId;
      }

      id = R.id.rv_recommend_s;
      RecyclerView rvRecommendS = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendS == null) {
        break missingId;
      }

      id = R.id.srlConsultantList;
      SmartRefreshLayout srlConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (srlConsultantList == null) {
        break missingId;
      }

      id = R.id.statusConsultantList;
      StatusView statusConsultantList = ViewBindings.findChildViewById(rootView, id);
      if (statusConsultantList == null) {
        break missingId;
      }

      id = R.id.statusFindPage;
      StatusView statusFindPage = ViewBindings.findChildViewById(rootView, id);
      if (statusFindPage == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast assumes the layout's root is
      // a QMUIConstraintLayout.
      return new FragmentConsultantsBinding((QMUIConstraintLayout) rootView, appBarContent,
          appBarLayout, backTopView, consultForestCardDesc, consultForestCardTitle, consultGuide,
          consultPsychiatryCardTitle, consultSelfCenterTitle, filterView, kingkong,
          layoutForestCard, layoutPsychiatryCard, layoutRecommend, layoutSearch, layoutSelfCenter,
          layoutTopRight, layoutTopRightBottom, recommendBtn, recommendTitle, rvConsultantList,
          rvRecommendS, srlConsultantList, statusConsultantList, statusFindPage);
    }
    // getResourceName turns the integer id into its full name of package, type and entry, which
    // makes the message readable; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
