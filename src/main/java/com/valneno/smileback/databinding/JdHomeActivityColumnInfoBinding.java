/*
 * Wraps the views of the jd_home_activity_column_info layout in one object with a typed field per
 * view. Both inflate overloads build the view tree from that layout and hand its root to bind.
 * bind looks up every field's view by id, in a fixed order, below that root. It returns a binding
 * only when all of them are found; otherwise it throws, naming the first id that was missing.
 * Callers then use getRoot() as the screen's content and reach child views through the public
 * final fields, which never change after construction.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/**
 * An instance exists only after bind has found every view, so callers can read any public field
 * without a null check. The instance holds references to views but no other state.
 */
public final class JdHomeActivityColumnInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same View that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from a non-null lookup
   * result. It stays tied to the view tree from the single inflation that produced this binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarMarkView;

  @NonNull
  public final QSSkinRadiusImageView avatarView;

  @NonNull
  public final QSSkinRadiusImageView avatarViewSmall;

  @NonNull
  public final QSSkinImageView backView;

  @NonNull
  public final QSSkinButtonView btnContribution;

  @NonNull
  public final QSSkinButtonView btnFollow;

  @NonNull
  public final QSSkinButtonView btnFollowSmall;

  @NonNull
  public final TextView collectCountView;

  @NonNull
  public final TextView followCountView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final FrameLayout layoutConsult;

  @NonNull
  public final CoordinatorLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutNameAndFollow;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final ConstraintLayout layoutTopView;

  @NonNull
  public final QSSkinView markView;

  @NonNull
  public final QSSkinImageView shareView;

  /**
   * This field and topStatusBar share a type but come from different ids, R.id.statusBar and
   * R.id.topStatusBar. They are two separate views.
   */
  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusColumnInfo;

  @NonNull
  public final ImageView topBarBackgroundView;

  @NonNull
  public final LinearLayout topSpaceView;

  @NonNull
  public final QSStatusBar topStatusBar;

  @NonNull
  public final QMUIQQFaceView tvColumnDesc;

  @NonNull
  public final AppCompatTextView tvColumnName;

  @NonNull
  public final AppCompatTextView tvColumnNameSmall;

  @NonNull
  public final ViewPager2 vpColumn;

  /**
   * Private, so bind is the only way to get an instance. bind calls this only after each of the 28
   * lookups has returned non-null.
   */
  private JdHomeActivityColumnInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarMarkView,
      @NonNull QSSkinRadiusImageView avatarView, @NonNull QSSkinRadiusImageView avatarViewSmall,
      @NonNull QSSkinImageView backView, @NonNull QSSkinButtonView btnContribution,
      @NonNull QSSkinButtonView btnFollow, @NonNull QSSkinButtonView btnFollowSmall,
      @NonNull TextView collectCountView, @NonNull TextView followCountView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView ivBackground,
      @NonNull FrameLayout layoutConsult, @NonNull CoordinatorLayout layoutContent,
      @NonNull ConstraintLayout layoutNameAndFollow, @NonNull ConstraintLayout layoutTopBar,
      @NonNull ConstraintLayout layoutTopView, @NonNull QSSkinView markView,
      @NonNull QSSkinImageView shareView, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusColumnInfo, @NonNull ImageView topBarBackgroundView,
      @NonNull LinearLayout topSpaceView, @NonNull QSStatusBar topStatusBar,
      @NonNull QMUIQQFaceView tvColumnDesc, @NonNull AppCompatTextView tvColumnName,
      @NonNull AppCompatTextView tvColumnNameSmall, @NonNull ViewPager2 vpColumn) {
    // Pure field assignment with no copying or checks; the null checks have already run in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarMarkView = avatarMarkView;
    this.avatarView = avatarView;
    this.avatarViewSmall = avatarViewSmall;
    this.backView = backView;
    this.btnContribution = btnContribution;
    this.btnFollow = btnFollow;
    this.btnFollowSmall = btnFollowSmall;
    this.collectCountView = collectCountView;
    this.followCountView = followCountView;
    this.headerLayout = headerLayout;
    this.ivBackground = ivBackground;
    this.layoutConsult = layoutConsult;
    this.layoutContent = layoutContent;
    this.layoutNameAndFollow = layoutNameAndFollow;
    this.layoutTopBar = layoutTopBar;
    this.layoutTopView = layoutTopView;
    this.markView = markView;
    this.shareView = shareView;
    this.statusBar = statusBar;
    this.statusColumnInfo = statusColumnInfo;
    this.topBarBackgroundView = topBarBackgroundView;
    this.topSpaceView = topSpaceView;
    this.topStatusBar = topStatusBar;
    this.tvColumnDesc = tvColumnDesc;
    this.tvColumnName = tvColumnName;
    this.tvColumnNameSmall = tvColumnNameSmall;
    this.vpColumn = vpColumn;
  }

  /**
   * Satisfies ViewBinding by handing back the layout's root, typed as ConstraintLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root is inflated without one and is not attached anywhere.
   */
  @NonNull
  public static JdHomeActivityColumnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Because parent is null here, the inflater has no parent to build layout params from. The
    // root's layout_ attributes from the XML are therefore not turned into LayoutParams until
    // whoever adds the root supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. When attachToParent is false, parent may be null or non-null; if
   * non-null, it only shapes the root's layout params.
   */
  @NonNull
  public static JdHomeActivityColumnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. The parent argument still
    // lets it build matching LayoutParams from the XML's layout_ attributes.
    View root = inflater.inflate(R.layout.jd_home_activity_column_info, parent, false);
    if (attachToParent) {
      // Attaching here, before bind, means that if bind throws, the incomplete tree is already in
      // the parent.
      parent.addView(root);
    }
    // Both inflate paths end in the same lookups, so they succeed or fail for the same reasons.
    return bind(root);
  }

  /**
   * Usable on any view tree whose root is a ConstraintLayout that contains all the required ids,
   * not only on one just inflated here.
   */
  @NonNull
  public static JdHomeActivityColumnInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break inside this labelled block jumps to the error code below with id still set to
    // the lookup that failed. The only normal way out is the return at the end of the block.
    missingId: {
      // id is set before each lookup so that it names the failing view after a break. For example,
      // if avatarView is absent, the first three lookups run, the break leaves id equal to
      // R.id.avatarView, and the later 24 ids are never searched.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView. The result is assigned to a typed
      // local, so a view with the right id but an incompatible class throws ClassCastException
      // here instead of taking the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarMarkView;
      ImageView avatarMarkView = ViewBindings.findChildViewById(rootView, id);
      if (avatarMarkView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      QSSkinRadiusImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarViewSmall;
      QSSkinRadiusImageView avatarViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewSmall == null) {
        break missingId;
      }

      id = R.id.backView;
      QSSkinImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnContribution;
      QSSkinButtonView btnContribution = ViewBindings.findChildViewById(rootView, id);
      if (btnContribution == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      QSSkinButtonView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnFollowSmall;
      QSSkinButtonView btnFollowSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowSmall == null) {
        break missingId;
      }

      id = R.id.collectCountView;
      TextView collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.followCountView;
      TextView followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layoutConsult;
      FrameLayout layoutConsult = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsult == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      CoordinatorLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNameAndFollow;
      ConstraintLayout layoutNameAndFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndFollow == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layoutTopView;
      ConstraintLayout layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }

      id = R.id.markView;
      QSSkinView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.shareView;
      QSSkinImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusColumnInfo;
      StatusView statusColumnInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusColumnInfo == null) {
        break missingId;
      }

      id = R.id.topBarBackgroundView;
      ImageView topBarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackgroundView == null) {
        break missingId;
      }

      id = R.id.topSpaceView;
      LinearLayout topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      QSStatusBar topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvColumnDesc;
      QMUIQQFaceView tvColumnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnDesc == null) {
        break missingId;
      }

      id = R.id.tvColumnName;
      AppCompatTextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tvColumnNameSmall;
      AppCompatTextView tvColumnNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnNameSmall == null) {
        break missingId;
      }

      id = R.id.vpColumn;
      ViewPager2 vpColumn = ViewBindings.findChildViewById(rootView, id);
      if (vpColumn == null) {
        break missingId;
      }

      // The cast of rootView runs only after all 28 lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new JdHomeActivityColumnInfoBinding((ConstraintLayout) rootView, appBarLayout,
          avatarMarkView, avatarView, avatarViewSmall, backView, btnContribution, btnFollow,
          btnFollowSmall, collectCountView, followCountView, headerLayout, ivBackground,
          layoutConsult, layoutContent, layoutNameAndFollow, layoutTopBar, layoutTopView, markView,
          shareView, statusBar, statusColumnInfo, topBarBackgroundView, topSpaceView, topStatusBar,
          tvColumnDesc, tvColumnName, tvColumnNameSmall, vpColumn);
    }
    // The full resource name, such as com.valneno.smileback:id/vpColumn, points the message
    // at the layout entry. The exception is a NullPointerException, so handlers for other
    // exception types will not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
