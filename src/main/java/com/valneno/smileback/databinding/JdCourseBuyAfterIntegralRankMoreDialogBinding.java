/*
 * Holds direct references to the 26 required child views of a layout whose root is a
 * ConstraintLayout, including a RecyclerView, a StatusView and several skinned buttons and text
 * views. Callers either use one of the two inflate overloads, which create the view tree and pass
 * its root to bind, or call bind directly on a tree they already have. bind finds each required
 * child in a fixed order and throws on the first one that is absent, so a returned binding never
 * holds a null field. The root here is the new view created from the layout, and attaching it to a
 * parent is optional.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseBuyAfterIntegralRankMoreDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btIntegralSure;

  @NonNull
  public final QSSkinButtonView btNoDataStudy;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatar;

  @NonNull
  public final QSSkinConstraintLayout layoutCenter;

  @NonNull
  public final QSSkinConstraintLayout layoutIntegralTip;

  @NonNull
  public final QSSkinLinearLayout layoutNoData;

  @NonNull
  public final QSSkinView layoutNoUserSpace;

  @NonNull
  public final QSSkinLinearLayout layoutOutRank;

  @NonNull
  public final QSSkinConstraintLayout layoutTab;

  @NonNull
  public final QSSkinConstraintLayout layoutUserOut;

  /**
   * Unlike most fields here, its id constant comes from another module's R class rather than this
   * package's.
   */
  @NonNull
  public final QSSkinView line;

  @NonNull
  public final TextView noDataSubTitleView;

  /**
   * This class sets no adapter or layout manager on the list; the caller has to supply them.
   */
  @NonNull
  public final RecyclerView rvRank;

  /**
   * Like line, this view is found using an id constant from another module's R class.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinButtonView tabView1;

  @NonNull
  public final QSSkinButtonView tabView2;

  @NonNull
  public final QSSkinTextView textClose;

  @NonNull
  public final QSSkinTextView textIntegralContent;

  @NonNull
  public final AppCompatTextView textItemChange;

  @NonNull
  public final QSSkinTextView textItemIntegral;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemNum;

  @NonNull
  public final QSSkinTextView textNoData;

  @NonNull
  public final QSSkinTextView textWeekTips;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinView topLine;

  /**
   * Private so that only bind creates instances, after it has confirmed that all 26 views exist.
   * The arguments are stored as given.
   */
  private JdCourseBuyAfterIntegralRankMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btIntegralSure, @NonNull QSSkinButtonView btNoDataStudy,
      @NonNull QMUIRadiusImageView2 imgItemAvatar, @NonNull QSSkinConstraintLayout layoutCenter,
      @NonNull QSSkinConstraintLayout layoutIntegralTip, @NonNull QSSkinLinearLayout layoutNoData,
      @NonNull QSSkinView layoutNoUserSpace, @NonNull QSSkinLinearLayout layoutOutRank,
      @NonNull QSSkinConstraintLayout layoutTab, @NonNull QSSkinConstraintLayout layoutUserOut,
      @NonNull QSSkinView line, @NonNull TextView noDataSubTitleView,
      @NonNull RecyclerView rvRank, @NonNull StatusView statusView,
      @NonNull QSSkinButtonView tabView1, @NonNull QSSkinButtonView tabView2,
      @NonNull QSSkinTextView textClose, @NonNull QSSkinTextView textIntegralContent,
      @NonNull AppCompatTextView textItemChange, @NonNull QSSkinTextView textItemIntegral,
      @NonNull QSSkinTextView textItemName, @NonNull QSSkinTextView textItemNum,
      @NonNull QSSkinTextView textNoData, @NonNull QSSkinTextView textWeekTips,
      @NonNull QSSkinTextView title, @NonNull QSSkinView topLine) {
    this.rootView = rootView;
    this.btIntegralSure = btIntegralSure;
    this.btNoDataStudy = btNoDataStudy;
    this.imgItemAvatar = imgItemAvatar;
    this.layoutCenter = layoutCenter;
    this.layoutIntegralTip = layoutIntegralTip;
    this.layoutNoData = layoutNoData;
    this.layoutNoUserSpace = layoutNoUserSpace;
    this.layoutOutRank = layoutOutRank;
    this.layoutTab = layoutTab;
    this.layoutUserOut = layoutUserOut;
    this.line = line;
    this.noDataSubTitleView = noDataSubTitleView;
    this.rvRank = rvRank;
    this.statusView = statusView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.textClose = textClose;
    this.textIntegralContent = textIntegralContent;
    this.textItemChange = textItemChange;
    this.textItemIntegral = textItemIntegral;
    this.textItemName = textItemName;
    this.textItemNum = textItemNum;
    this.textNoData = textNoData;
    this.textWeekTips = textWeekTips;
    this.title = title;
    this.topLine = topLine;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for when there is no parent: it inflates without layout params from a parent and
   * does not attach the result anywhere.
   */
  @NonNull
  public static JdCourseBuyAfterIntegralRankMoreDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static JdCourseBuyAfterIntegralRankMoreDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to parent, yet still returns the new root view instead of parent.
    View root = inflater.inflate(R.layout.jd_course_buy_after_integral_rank_more_dialog, parent, false);
    // Attaching happens separately after inflation, so the bound root is the new view whichever
    // way the flag is set. For example, inflate(inflater, container, true) adds the root to
    // container and still binds the root, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for all 26 required views in declaration order. id is set before each
   * lookup, so it names the failing view when the block is left early.
   */
  @NonNull
  public static JdCourseBuyAfterIntegralRankMoreDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btIntegralSure;
      QSSkinButtonView btIntegralSure = ViewBindings.findChildViewById(rootView, id);
      if (btIntegralSure == null) {
        break missingId;
      }

      id = R.id.btNoDataStudy;
      QSSkinButtonView btNoDataStudy = ViewBindings.findChildViewById(rootView, id);
      if (btNoDataStudy == null) {
        break missingId;
      }

      id = R.id.imgItemAvatar;
      QMUIRadiusImageView2 imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      QSSkinConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutIntegralTip;
      QSSkinConstraintLayout layoutIntegralTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegralTip == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      QSSkinLinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoUserSpace;
      QSSkinView layoutNoUserSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoUserSpace == null) {
        break missingId;
      }

      id = R.id.layoutOutRank;
      QSSkinLinearLayout layoutOutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutRank == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      QSSkinConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutUserOut;
      QSSkinConstraintLayout layoutUserOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOut == null) {
        break missingId;
      }

      // The id constant here is read from com.valneno.module.msg.R instead of this package's R.
      // The lookup succeeds only if the view in the layout carries that same id value.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataSubTitleView;
      TextView noDataSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitleView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // As with line, the id comes from com.valneno.module.push.R. A mismatch ends the search
      // here, and the error carries that resource's name.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabView1;
      QSSkinButtonView tabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tabView2;
      QSSkinButtonView tabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabView2 == null) {
        break missingId;
      }

      id = R.id.textClose;
      QSSkinTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.textIntegralContent;
      QSSkinTextView textIntegralContent = ViewBindings.findChildViewById(rootView, id);
      if (textIntegralContent == null) {
        break missingId;
      }

      id = R.id.textItemChange;
      AppCompatTextView textItemChange = ViewBindings.findChildViewById(rootView, id);
      if (textItemChange == null) {
        break missingId;
      }

      id = R.id.textItemIntegral;
      QSSkinTextView textItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntegral == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemNum;
      QSSkinTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      id = R.id.textNoData;
      QSSkinTextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.textWeekTips;
      QSSkinTextView textWeekTips = ViewBindings.findChildViewById(rootView, id);
      if (textWeekTips == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      QSSkinView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, but that check runs only after all 26 lookups. So a root of the
      // wrong type that is also missing views reports the missing view first.
      return new JdCourseBuyAfterIntegralRankMoreDialogBinding((ConstraintLayout) rootView,
          btIntegralSure, btNoDataStudy, imgItemAvatar, layoutCenter, layoutIntegralTip,
          layoutNoData, layoutNoUserSpace, layoutOutRank, layoutTab, layoutUserOut, line,
          noDataSubTitleView, rvRank, statusView, tabView1, tabView2, textClose, textIntegralContent,
          textItemChange, textItemIntegral, textItemName, textItemNum, textNoData, textWeekTips,
          title, topLine);
    }
    // Converts the failing id into its full resource name. For example, if textWeekTips is absent,
    // the message ends with id/textWeekTips.
    String missingId = rootView.getResources().getResourceName(id);
    // Whether bind is reached through an inflate overload or called directly, a missing view
    // surfaces as a NullPointerException from this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
