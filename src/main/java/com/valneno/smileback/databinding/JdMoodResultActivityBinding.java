/*
 * Binds the result screen layout, whose root is a skin-aware constraint layout holding title and
 * status bars, date and calendar views, four RecyclerViews, an integral view and several text and
 * image views. inflate builds the tree from the layout resource and passes the root to bind. bind
 * makes nineteen id lookups, stopping at the first one that returns null, and reuses the root
 * itself as bgView. The private constructor then stores all twenty views in public final fields,
 * while getRoot returns the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.integral.common.JDIntegralCommonReceiveSmallView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMoodResultActivityBinding implements ViewBinding {
  /**
   * The same object as bgView; getRoot returns it typed as QSSkinConstraintLayout, so callers need
   * no cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final TextView articleTitleView;

  @NonNull
  public final ImageView backView;

  /**
   * Not a child view: bind fills this field with the root itself, so anything applied through
   * bgView applies to the whole root.
   */
  @NonNull
  public final QSSkinConstraintLayout bgView;

  @NonNull
  public final ImageView calendarView;

  @NonNull
  public final TextView closeRecommendView;

  @NonNull
  public final QSSkinLinearLayout consultantLayout;

  @NonNull
  public final RecyclerView consultantRecyclerView;

  @NonNull
  public final TextView consultantTitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView imageView;

  /**
   * Its type comes from the com.valneno.module.integral package; bind throws ClassCastException if
   * the view under this id is of another class.
   */
  @NonNull
  public final JDIntegralCommonReceiveSmallView integralView;

  @NonNull
  public final TextView moreConsultantView;

  @NonNull
  public final TextView nextView;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final RecyclerView tagEventRecyclerView;

  @NonNull
  public final RecyclerView tagMoodRecyclerView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the root and all twenty fields in the order bind passes them. Several arguments share a
   * type, with four RecyclerViews, seven TextViews and three ImageViews, so swapping two of them
   * would still compile.
   */
  private JdMoodResultActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView articleRecyclerView, @NonNull TextView articleTitleView,
      @NonNull ImageView backView, @NonNull QSSkinConstraintLayout bgView,
      @NonNull ImageView calendarView, @NonNull TextView closeRecommendView,
      @NonNull QSSkinLinearLayout consultantLayout, @NonNull RecyclerView consultantRecyclerView,
      @NonNull TextView consultantTitleView, @NonNull TextView dateView,
      @NonNull ImageView imageView, @NonNull JDIntegralCommonReceiveSmallView integralView,
      @NonNull TextView moreConsultantView, @NonNull TextView nextView,
      @NonNull View placeholderView, @NonNull QSStatusBar statusBar,
      @NonNull RecyclerView tagEventRecyclerView, @NonNull RecyclerView tagMoodRecyclerView,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.articleRecyclerView = articleRecyclerView;
    this.articleTitleView = articleTitleView;
    this.backView = backView;
    this.bgView = bgView;
    this.calendarView = calendarView;
    this.closeRecommendView = closeRecommendView;
    this.consultantLayout = consultantLayout;
    this.consultantRecyclerView = consultantRecyclerView;
    this.consultantTitleView = consultantTitleView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.integralView = integralView;
    this.moreConsultantView = moreConsultantView;
    this.nextView = nextView;
    this.placeholderView = placeholderView;
    this.statusBar = statusBar;
    this.tagEventRecyclerView = tagEventRecyclerView;
    this.tagMoodRecyclerView = tagMoodRecyclerView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns root itself, and the addView below attaches it
    // only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.jd_mood_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodResultActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so if both articleRecyclerView and titleView are
      // missing, the message names articleRecyclerView.
      id = R.id.articleRecyclerView;
      RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecyclerView == null) {
        break missingId;
      }

      id = R.id.articleTitleView;
      TextView articleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The root doubles as bgView, so there is no lookup or null check here and id still holds
      // R.id.backView. A failed cast here throws ClassCastException, which the missing-id message
      // does not cover.
      QSSkinConstraintLayout bgView = (QSSkinConstraintLayout) rootView;

      id = R.id.calendarView;
      ImageView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeRecommendView;
      TextView closeRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (closeRecommendView == null) {
        break missingId;
      }

      id = R.id.consultantLayout;
      QSSkinLinearLayout consultantLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultantLayout == null) {
        break missingId;
      }

      id = R.id.consultantRecyclerView;
      RecyclerView consultantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consultantRecyclerView == null) {
        break missingId;
      }

      id = R.id.consultantTitleView;
      TextView consultantTitleView = ViewBindings.findChildViewById(rootView, id);
      if (consultantTitleView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.integralView;
      // A view under this id of any other class throws ClassCastException from this assignment and
      // never reaches the missing-id message.
      JDIntegralCommonReceiveSmallView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.moreConsultantView;
      TextView moreConsultantView = ViewBindings.findChildViewById(rootView, id);
      if (moreConsultantView == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tagEventRecyclerView;
      RecyclerView tagEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagMoodRecyclerView;
      RecyclerView tagMoodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagMoodRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is a second cast of the same root; it succeeds whenever the bgView cast above did.
      return new JdMoodResultActivityBinding((QSSkinConstraintLayout) rootView,
          articleRecyclerView, articleTitleView, backView, bgView, calendarView, closeRecommendView,
          consultantLayout, consultantRecyclerView, consultantTitleView, dateView, imageView,
          integralView, moreConsultantView, nextView, placeholderView, statusBar,
          tagEventRecyclerView, tagMoodRecyclerView, titleLayout, titleView);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; the
    // message reads Missing required view with ID: followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
